/*
 * Binds ManageTerminalFragment's list and empty-state views from its layout and clears them again
 * in unbind, which may run only once.
 */
package com.velbevo.xunyifub.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ManageTerminalFragment_ViewBinding implements Unbinder {
  private ManageTerminalFragment target;

  public ManageTerminalFragment_ViewBinding(ManageTerminalFragment target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing from source or the view is not of the requested
    // class.
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ManageTerminalFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgentList = null;
    target.mLlNone = null;
  }
}
