/*
 * Binds CollectYDActivity's ten view fields under a root view. Six of them are both fields and
 * click targets sending taps to onViewClicked: the two back controls, the TextViews alipay, wechat
 * and thunderpay, and bt_submit. Each click target is also kept in a private View field so unbind,
 * which nulls the activity fields first, can still detach its listener.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class CollectYDActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, marking the binding as spent.
   */
  private CollectYDActivity target;

  private View topBackTvView;
  private View topBackBtnView;
  private View alipayView;
  private View wechatView;
  private View thunderpayView;
  private View btSubmitView;

  public CollectYDActivity_ViewBinding(CollectYDActivity target) {
    // The decor-view root holds these ids only once setContentView has placed the layout in the
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public CollectYDActivity_ViewBinding(final CollectYDActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three payment TextViews share onViewClicked, so the activity distinguishes them by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.alipay, "field 'mAlipay' and method 'onViewClicked'");
    target.mAlipay = Utils.castView(view, R.id.alipay, "field 'mAlipay'", TextView.class);
    alipayView = view;
    // Debounced: a second tap on any debounced view before the main thread re-enables clicks is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", TextView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thunderpay, "field 'mThunderpay' and method 'onViewClicked'");
    target.mThunderpay = Utils.castView(view, R.id.thunderpay, "field 'mThunderpay'", TextView.class);
    thunderpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView throws IllegalStateException naming 'mBtSubmit' if bt_submit is not a Button.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title-bar views are bound after the click targets. A missing id here still aborts the
    // constructor with IllegalStateException, leaving the earlier fields set and their listeners
    // attached.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    CollectYDActivity target = this.target;
    // Calling unbind twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's fields are null, so the activity must not touch them once unbound.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mAlipay = null;
    target.mWechat = null;
    target.mThunderpay = null;
    target.mBtSubmit = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;

    // Detaching each listener also releases the target captured by its anonymous class.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    alipayView.setOnClickListener(null);
    alipayView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    thunderpayView.setOnClickListener(null);
    thunderpayView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
