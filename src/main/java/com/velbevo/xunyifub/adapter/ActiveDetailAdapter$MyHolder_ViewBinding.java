/*
 * Wires the seven view fields of an ActiveDetailAdapter.MyHolder to views found by id under the
 * row's root view, and clears them again on unbind. The constructor resolves each id with a
 * checked cast. unbind may run only once per binding, after which every field is null.
 */
package com.velbevo.xunyifub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ActiveDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private ActiveDetailAdapter.MyHolder target;

  @UiThread
  public ActiveDetailAdapter$MyHolder_ViewBinding(ActiveDetailAdapter.MyHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is absent or
    // the view has another type, so the first bad id stops the constructor and leaves later fields
    // unset.
    target.mMercName = Utils.findRequiredViewAsType(source, R.id.merc_name, "field 'mMercName'", TextView.class);
    target.mMercNum = Utils.findRequiredViewAsType(source, R.id.merc_num, "field 'mMercNum'", TextView.class);
    target.mAgentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'mAgentSn'", TextView.class);
    target.mActiveTime = Utils.findRequiredViewAsType(source, R.id.active_time, "field 'mActiveTime'", TextView.class);
    target.mLlStandard = Utils.findRequiredViewAsType(source, R.id.ll_standard, "field 'mLlStandard'", LinearLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.ll_done = Utils.findRequiredViewAsType(source, R.id.ll_done, "field 'll_done'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActiveDetailAdapter.MyHolder target = this.target;
    // A second unbind throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMercName = null;
    target.mMercNum = null;
    target.mAgentSn = null;
    target.mActiveTime = null;
    target.mLlStandard = null;
    target.mTvTitle = null;
    target.ll_done = null;
  }
}
