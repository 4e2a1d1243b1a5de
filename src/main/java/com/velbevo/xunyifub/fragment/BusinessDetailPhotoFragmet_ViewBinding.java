/*
 * Assigns BusinessDetailPhotoFragmet's mGridView from the R.id.grid_view view inside a given root,
 * and is the Unbinder that sets that field back to null.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class BusinessDetailPhotoFragmet_ViewBinding implements Unbinder {
  private BusinessDetailPhotoFragmet target;

  @UiThread
  public BusinessDetailPhotoFragmet_ViewBinding(BusinessDetailPhotoFragmet target, View source) {
    this.target = target;

    // Fails if the root holds no grid_view or it is not a GridView.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    BusinessDetailPhotoFragmet target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
  }
}
