/*
 * Binds Price1Fragment's fields to the inflated layout: the constructor looks up each view that
 * must be present, casts it, assigns it to the fragment and routes clicks on the detail text and
 * the withdraw button to onViewClicked. ButterKnife.bind creates it in onCreateView, and unbind,
 * called from onDestroyView, clears everything it set.
 */
package com.velbevo.xunyifub.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class Price1Fragment_ViewBinding implements Unbinder {
  private Price1Fragment target;

  private View tvDetailView;
  private View btOutView;

  public Price1Fragment_ViewBinding(final Price1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description text names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_detail, "field 'mTvDetail' and method 'onViewClicked'");
    target.mTvDetail = Utils.castView(view, R.id.tv_detail, "field 'mTvDetail'", TextView.class);
    tvDetailView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mCount = Utils.findRequiredViewAsType(source, R.id.count, "field 'mCount'", TextView.class);
    target.mMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'mMoney'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_itle = Utils.findRequiredViewAsType(source, R.id.tv_itle, "field 'tv_itle'", TextView.class);
    target.mMoneyed = Utils.findRequiredViewAsType(source, R.id.moneyed, "field 'mMoneyed'", TextView.class);
    target.mCounted = Utils.findRequiredViewAsType(source, R.id.counted, "field 'mCounted'", TextView.class);
    target.mMoneyti = Utils.findRequiredViewAsType(source, R.id.moneyti, "field 'mMoneyti'", TextView.class);
    target.mCountti = Utils.findRequiredViewAsType(source, R.id.countti, "field 'mCountti'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_out, "field 'mBtOut' and method 'onViewClicked'");
    target.mBtOut = Utils.castView(view, R.id.bt_out, "field 'mBtOut'", Button.class);
    btOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'mLlBg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Price1Fragment target = this.target;
    // target is nulled before any field is cleared, so a second call to unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDetail = null;
    target.mCount = null;
    target.mMoney = null;
    target.tv_fee = null;
    target.tv_itle = null;
    target.mMoneyed = null;
    target.mCounted = null;
    target.mMoneyti = null;
    target.mCountti = null;
    target.mBtOut = null;
    target.mLlBg = null;

    // Removing the listeners stops the views from holding references back to the fragment after
    // unbinding.
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    btOutView.setOnClickListener(null);
    btOutView = null;
  }
}
