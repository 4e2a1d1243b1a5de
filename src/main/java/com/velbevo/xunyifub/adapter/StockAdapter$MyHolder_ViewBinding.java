/*
 * Fills the ten view fields of StockAdapter.MyHolder with the stock row's views, looked up by id
 * in the row passed in, and nulls every one of them on unbind. It runs from MyHolder's constructor
 * through ButterKnife.bind. Because the target is dropped on the first unbind, a second unbind
 * throws IllegalStateException.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class StockAdapter$MyHolder_ViewBinding implements Unbinder {
  private StockAdapter.MyHolder target;

  public StockAdapter$MyHolder_ViewBinding(StockAdapter.MyHolder target, View source) {
    this.target = target;

    // Typed lookups check the view class, so a required view missing from the row layout fails
    // here rather than when it is first used.
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
    target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    target.mStockCheck = Utils.findRequiredViewAsType(source, R.id.stock_check, "field 'mStockCheck'", CheckBox.class);
    // mBottomView needs no cast, so it is bound as a plain View.
    target.mBottomView = Utils.findRequiredView(source, R.id.bottom_view, "field 'mBottomView'");
    // This container holds the event text; StockAdapter shows it only when its type is 1.
    target.rl_huodong = Utils.findRequiredViewAsType(source, R.id.rl_huodong, "field 'rl_huodong'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the fields below can still
    // be reset after the guard.
    StockAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvInTime = null;
    target.mTvFrim = null;
    target.mTvModel = null;
    target.mTvSn = null;
    target.mTvType = null;
    target.mTvActive = null;
    target.mTvAgent = null;
    target.mStockCheck = null;
    target.mBottomView = null;
    target.rl_huodong = null;
  }
}
