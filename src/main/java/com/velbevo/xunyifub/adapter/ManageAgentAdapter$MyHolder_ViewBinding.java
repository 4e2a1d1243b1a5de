/*
 * Connects a ManageAgentAdapter.MyHolder to its row layout by looking up each child view by id and
 * storing it in the matching holder field, and releases those references on unbind. The
 * constructor fills every field at once. Each lookup fails with an exception naming the field if
 * the view is missing or has the wrong type. unbind nulls every field and may run only once per
 * binding.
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

public class ManageAgentAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private ManageAgentAdapter.MyHolder target;

  public ManageAgentAdapter$MyHolder_ViewBinding(ManageAgentAdapter.MyHolder target, View source) {
    this.target = target;

    // The string argument is only the field description used in the error message when the lookup
    // fails.
    target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mDeviceType = Utils.findRequiredViewAsType(source, R.id.device_type, "field 'mDeviceType'", TextView.class);
    target.mSportType = Utils.findRequiredViewAsType(source, R.id.sport_type, "field 'mSportType'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mBtSubmit = Utils.findRequiredViewAsType(source, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.rl_end = Utils.findRequiredViewAsType(source, R.id.rl_end, "field 'rl_end'", RelativeLayout.class);
    target.rl_jihuo = Utils.findRequiredViewAsType(source, R.id.rl_jihuo, "field 'rl_jihuo'", RelativeLayout.class);
    target.rl_huodong = Utils.findRequiredViewAsType(source, R.id.rl_huodong, "field 'rl_huodong'", RelativeLayout.class);
    target.rl_money = Utils.findRequiredViewAsType(source, R.id.rl_money, "field 'rl_money'", RelativeLayout.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageAgentAdapter.MyHolder target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field lets the views be garbage-collected even if the holder object itself is
    // still referenced.
    target.mTvFrim = null;
    target.mTvModel = null;
    target.mTvSn = null;
    target.mDeviceType = null;
    target.mSportType = null;
    target.mTvStatus = null;
    target.mTvEndTime = null;
    target.mBtSubmit = null;
    target.mLlContent = null;
    target.rl_end = null;
    target.rl_jihuo = null;
    target.rl_huodong = null;
    target.rl_money = null;
    target.tv_money = null;
  }
}
