/*
 * Connects Price2Fragment's annotated fields to views found by ID in the inflated layout. It
 * attaches debounced click listeners on tv_detail and bt_out that forward to onViewClicked. unbind
 * reverses all of this once, by clearing the fields and listeners.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class Price2Fragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind, where null marks the binding as already cleared.
   */
  private Price2Fragment target;

  /**
   * Kept only so unbind can detach the click listeners from these views.
   */
  private View tvDetailView;
  private View btOutView;

  @UiThread
  public Price2Fragment_ViewBinding(final Price2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using this description, if the layout has no such ID; the message
    // names both the field and the click method bound to it.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.mMoneyed = Utils.findRequiredViewAsType(source, R.id.moneyed, "field 'mMoneyed'", TextView.class);
    target.mCounted = Utils.findRequiredViewAsType(source, R.id.counted, "field 'mCounted'", TextView.class);
    target.mMoneyti = Utils.findRequiredViewAsType(source, R.id.moneyti, "field 'mMoneyti'", TextView.class);
    target.tv_itle = Utils.findRequiredViewAsType(source, R.id.tv_itle, "field 'tv_itle'", TextView.class);
    target.mCountti = Utils.findRequiredViewAsType(source, R.id.countti, "field 'mCountti'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    // bt_out gets the same lookup, cast and listener as tv_detail.
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'mBtOut' and method 'onViewClicked'");
    target.mBtOut = Utils.castView(view, R.id.bt_out, "field 'mBtOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Price2Fragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mCount = null;
    target.mMoney = null;
    target.mMoneyed = null;
    target.mCounted = null;
    target.mMoneyti = null;
    target.tv_itle = null;
    target.mCountti = null;
    target.tv_fee = null;
    target.mBtOut = null;
    target.mLlBg = null;

    // Removing the listeners drops the views' references back to the fragment through the
    // anonymous classes.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    btOutView.setOnClickListener(null);
    btOutView = null;
  }
}
