/*
 * Binds the ll_item RelativeLayout of a ChildAdapter row holder and later clears it. The
 * constructor looks up R.id.ll_item in the source view and stores it on the holder. unbind nulls
 * that field and forgets the holder, so it may run only once per binding.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class TerminalManageAdapter$ChildAdapter$MyHolder_ViewBinding implements Unbinder {
  private TerminalManageAdapter.ChildAdapter.MyHolder target;

  public TerminalManageAdapter$ChildAdapter$MyHolder_ViewBinding(TerminalManageAdapter.ChildAdapter.MyHolder target,
      View source) {
    this.target = target;

    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TerminalManageAdapter.ChildAdapter.MyHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_item = null;
  }
}
