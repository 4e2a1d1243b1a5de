/*
 * Links the six TextView fields of an AgentShowAdapter.MyHolder to the views of one row and later
 * clears them. The constructor finds each view by id inside the given source view and stores it on
 * the holder. unbind drops the holder reference and nulls every field, so a second unbind finds no
 * target and throws.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AgentShowAdapter$MyHolder_ViewBinding implements Unbinder {
    private AgentShowAdapter.MyHolder target;

    public AgentShowAdapter$MyHolder_ViewBinding(AgentShowAdapter.MyHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails at bind time if the id is absent or the view is not a
        // TextView, and the quoted field name appears in that error.
        target.mIn = Utils.findRequiredViewAsType(source, R.id.in, "field 'mIn'", TextView.class);
        target.mJihuo = Utils.findRequiredViewAsType(source, R.id.jihuo, "field 'mJihuo'", TextView.class);
        target.mJihuoRate = Utils.findRequiredViewAsType(source, R.id.jihuo_rate, "field 'mJihuoRate'", TextView.class);
        target.mInNum = Utils.findRequiredViewAsType(source, R.id.in_num, "field 'mInNum'", TextView.class);
        target.mMonthTotal = Utils.findRequiredViewAsType(source, R.id.month_total, "field 'mMonthTotal'", TextView.class);
        target.mTaiTotal = Utils.findRequiredViewAsType(source, R.id.tai_total, "field 'mTaiTotal'", TextView.class);
    }

    @Override
    public void unbind() {
        AgentShowAdapter.MyHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIn = null;
        target.mJihuo = null;
        target.mJihuoRate = null;
        target.mInNum = null;
        target.mMonthTotal = null;
        target.mTaiTotal = null;
    }
}
