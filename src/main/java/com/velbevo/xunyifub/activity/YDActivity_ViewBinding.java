/*
 * Connects the views of the activity_yd layout to YDActivity's fields and routes clicks on the
 * back icon, back button and submit button to onViewClicked. The constructor looks up every view,
 * throwing if a required one is absent. unbind reverses this by clearing the fields and removing
 * the three click listeners, and it may run only once per binding.
 */
package com.velbevo.xunyifub.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class YDActivity_ViewBinding implements Unbinder {
  private YDActivity target;

  /**
   * Views that received click listeners are kept so unbind can detach them; the other bound views
   * need no cleanup beyond nulling the target field.
   */
  private View topBackTvView;
  private View topBackBtnView;
  private View btSubmitView;

  @UiThread
  public YDActivity_ViewBinding(YDActivity target) {
    // Binds against the window's decor view, so the lookup covers the whole content set by
    // setContentView, which must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YDActivity_ViewBinding(final YDActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession after one is handled,
    // so a rapid double tap produces one onViewClicked call.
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
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAlipay = Utils.findRequiredViewAsType(source, R.id.alipay, "field 'mAlipay'", EditText.class);
    target.mWechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'mWechat'", EditText.class);
    target.mThunderpay = Utils.findRequiredViewAsType(source, R.id.thunderpay, "field 'mThunderpay'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YDActivity target = this.target;
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mBtSubmit = null;
    target.mAlipay = null;
    target.mWechat = null;
    target.mThunderpay = null;

    // Removing the listeners drops the references that the anonymous callbacks hold from these
    // views back to the activity.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
