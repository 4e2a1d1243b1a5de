/*
 * ButterKnife binding for AllSearchFragmet: the constructor finds the search field, delete icon,
 * list and empty-state layout in the inflated view and assigns them to the fragment, and unbind
 * sets those four fields back to null.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AllSearchFragmet_ViewBinding implements Unbinder {
  private AllSearchFragmet target;

  @UiThread
  public AllSearchFragmet_ViewBinding(AllSearchFragmet target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing any of these ids fails here with the quoted
    // field name in the error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mAllList = Utils.findRequiredViewAsType(source, R.id.all_list, "field 'mAllList'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AllSearchFragmet target = this.target;
    // Because target is cleared on the first call, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mAllList = null;
    target.mLlNone = null;
  }
}
