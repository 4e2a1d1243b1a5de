/*
 * Fills the five view fields of a FeeListAdapter ViewHolder from its row view: the event name text
 * and four editable fee fields, each found by id and checked for type. unbind nulls the same five
 * fields and drops the holder, and a second unbind throws IllegalStateException.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class FeeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FeeListAdapter.ViewHolder target;

    public FeeListAdapter$ViewHolder_ViewBinding(FeeListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, naming the field
        // in the message.
        target.tv_event_name = Utils.findRequiredViewAsType(source, R.id.tv_event_name, "field 'tv_event_name'", TextView.class);
        target.fee_jjk = Utils.findRequiredViewAsType(source, R.id.fee_jjk, "field 'fee_jjk'", EditText.class);
        target.fee_jjk_top = Utils.findRequiredViewAsType(source, R.id.fee_jjk_top, "field 'fee_jjk_top'", EditText.class);
        target.fee_djk = Utils.findRequiredViewAsType(source, R.id.fee_djk, "field 'fee_djk'", EditText.class);
        target.fee_profit = Utils.findRequiredViewAsType(source, R.id.fee_profit, "field 'fee_profit'", EditText.class);
    }

    @Override
    public void unbind() {
        FeeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_event_name = null;
        target.fee_jjk = null;
        target.fee_jjk_top = null;
        target.fee_djk = null;
        target.fee_profit = null;
    }
}
