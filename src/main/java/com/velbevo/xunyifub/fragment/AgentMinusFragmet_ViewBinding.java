/*
 * ButterKnife binding for AgentMinusFragmet: the constructor looks up minus_list and ll_none in
 * the inflated view and assigns them to the fragment's fields, and unbind sets those fields back
 * to null.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AgentMinusFragmet_ViewBinding implements Unbinder {
  private AgentMinusFragmet target;

  @UiThread
  public AgentMinusFragmet_ViewBinding(AgentMinusFragmet target, View source) {
    this.target = target;

    target.mMinusList = Utils.findRequiredViewAsType(source, R.id.minus_list, "field 'mMinusList'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentMinusFragmet target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusList = null;
    target.mLlNone = null;
  }
}
