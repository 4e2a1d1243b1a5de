/*
 * Assigns ChangeFragmet's mChangeList from the R.id.change_list view inside a given root, and is
 * the Unbinder that sets that field back to null.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ChangeFragmet_ViewBinding implements Unbinder {
  private ChangeFragmet target;

  @UiThread
  public ChangeFragmet_ViewBinding(ChangeFragmet target, View source) {
    this.target = target;

    // Fails if the root holds no change_list or it is not a RecyclerView.
    target.mChangeList = Utils.findRequiredViewAsType(source, R.id.change_list, "field 'mChangeList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChangeFragmet target = this.target;
    // A second unbind call throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mChangeList = null;
  }
}
