package com.velbevo.xunyifub.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wingsofts.dragphotoview.DragPhotoView;
import com.velbevo.xunyifub.R;

/**
 * Binds PhotoActivity's mIv field to the required DragPhotoView with id iv under a root view, by
 * default the decor view. unbind() clears it, may run once, and throws on a repeat call.
 */
public class PhotoActivity_ViewBinding implements Unbinder {
  private PhotoActivity target;

  public PhotoActivity_ViewBinding(PhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PhotoActivity_ViewBinding(PhotoActivity target, View source) {
    this.target = target;

    target.mIv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'mIv'", DragPhotoView.class);
  }

  @Override
  public void unbind() {
    PhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIv = null;
  }
}
