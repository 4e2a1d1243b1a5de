/*
 * Connects a MyHolder to its row: the constructor finds R.id.rl_item in the source view as a
 * RelativeLayout and stores it in rl_item, and unbind later clears that field and the held target.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class BusinessManageAdapter$ChildAdapter$MyHolder_ViewBinding implements Unbinder {
    private BusinessManageAdapter.ChildAdapter.MyHolder target;

    public BusinessManageAdapter$ChildAdapter$MyHolder_ViewBinding(BusinessManageAdapter.ChildAdapter.MyHolder target, View source) {
        this.target = target;

        target.rl_item = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rl_item'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BusinessManageAdapter.ChildAdapter.MyHolder target = this.target;
        // Calling unbind twice fails here, since the first call left target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_item = null;
    }
}
