/*
 * Links the twenty-one view fields of a BusinessCheckAdapter.MyViewHolder to the views of one
 * check row and clears them again. The constructor resolves each field by its id within the source
 * view and checks that the view has the declared class. That class is TextView for the shown
 * values, RelativeLayout for the layouts, LinearLayout for the item and Button for the reject and
 * pass actions. unbind nulls the holder reference before the fields, so a second call finds null
 * and throws instead of clearing twice.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class BusinessCheckAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private BusinessCheckAdapter.MyViewHolder target;

    public BusinessCheckAdapter$MyViewHolder_ViewBinding(BusinessCheckAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the id is missing from the row layout or the view has
        // another class, with the quoted field name in the error. A layout change therefore shows
        // up on the first bind instead of later as a null field.
        target.mTvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'mTvCs'", TextView.class);
        target.mRlCs = Utils.findRequiredViewAsType(source, R.id.rl_cs, "field 'mRlCs'", RelativeLayout.class);
        target.mTvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'mTvXh'", TextView.class);
        target.mRlXh = Utils.findRequiredViewAsType(source, R.id.rl_xh, "field 'mRlXh'", RelativeLayout.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
        target.mRlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'mRlSn'", RelativeLayout.class);
        target.mTvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'mTvSblx'", TextView.class);
        target.mRlSb = Utils.findRequiredViewAsType(source, R.id.rl_sb, "field 'mRlSb'", RelativeLayout.class);
        target.mTvHdlx = Utils.findRequiredViewAsType(source, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
        target.mRlHd = Utils.findRequiredViewAsType(source, R.id.rl_hd, "field 'mRlHd'", RelativeLayout.class);
        // The status text and its layout are shown or hidden by onBindViewHolder according to the
        // entry's origin and activation status.
        target.mTvJhzt = Utils.findRequiredViewAsType(source, R.id.tv_jhzt, "field 'mTvJhzt'", TextView.class);
        target.mRlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'mRlStatus'", RelativeLayout.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
        target.mTvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'mTvJg'", TextView.class);
        target.mRlZh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'mRlZh'", RelativeLayout.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
        // The adapter attaches click listeners to these two buttons on every bind, so both fields
        // must be set before onBindViewHolder runs.
        target.mBtReject = Utils.findRequiredViewAsType(source, R.id.bt_reject, "field 'mBtReject'", Button.class);
        target.mBtPass = Utils.findRequiredViewAsType(source, R.id.bt_pass, "field 'mBtPass'", Button.class);
        // rl_join and tv_join keep their underscore names here because the holder declares them
        // that way. The adapter shows rl_join only for entries whose status is not "false".
        target.rl_join = Utils.findRequiredViewAsType(source, R.id.rl_join, "field 'rl_join'", RelativeLayout.class);
        target.tv_join = Utils.findRequiredViewAsType(source, R.id.tv_join, "field 'tv_join'", TextView.class);
    }

    @Override
    public void unbind() {
        BusinessCheckAdapter.MyViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvCs = null;
        target.mRlCs = null;
        target.mTvXh = null;
        target.mRlXh = null;
        target.mTvSn = null;
        target.mRlSn = null;
        target.mTvSblx = null;
        target.mRlSb = null;
        target.mTvHdlx = null;
        target.mRlHd = null;
        target.mTvJhzt = null;
        target.mRlStatus = null;
        target.mTvTime = null;
        target.mRlTime = null;
        target.mTvJg = null;
        target.mRlZh = null;
        target.mLlItem = null;
        target.mBtReject = null;
        target.mBtPass = null;
        target.rl_join = null;
        target.tv_join = null;
    }
}
