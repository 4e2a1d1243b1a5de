/*
 * Wires a ChangePwdCodeActivity to its layout. The constructor finds each view by id and stores it
 * in the activity's fields, then attaches click handlers that all forward to the activity's single
 * onViewClicked method, which tells the views apart by id. The views that carry listeners are also
 * kept here so that unbind can detach them later. unbind clears every field and listener, and a
 * second call fails.
 */
package com.velbevo.xunyifub.activity;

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

public class ChangePwdCodeActivity_ViewBinding implements Unbinder {
  private ChangePwdCodeActivity target;

  /**
   * These four hold the clicked views only so that unbind can remove their listeners; each is null
   * once unbound.
   */
  private View btSubmitView;
  private View topBackBtnView;
  private View yanzhengmaView;
  private View tvChangeView;

  public ChangePwdCodeActivity_ViewBinding(ChangePwdCodeActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's layout
    // resolve; the activity's content view must already be set at this point.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdCodeActivity_ViewBinding(final ChangePwdCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view has another type, so a layout change that drops one of these ids breaks binding as
    // soon as the screen opens.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNewPwb = Utils.findRequiredViewAsType(source, R.id.new_pwb, "field 'mNewPwb'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives while a previous one is
    // still being handled; all four listeners route to the same handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mPhoneText = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'mPhoneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yanzhengma, "field 'mYanzhengma' and method 'onViewClicked'");
    target.mYanzhengma = Utils.castView(view, R.id.yanzhengma, "field 'mYanzhengma'", TextView.class);
    yanzhengmaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCaptcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mCaptcha'", EditText.class);
    // tv_change gets only a click handler and no field, so the activity can react to it but holds
    // no reference to it.
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePwdCodeActivity target = this.target;
    // Guards against a second unbind; target is cleared right after, so any later call fails at
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNewPwb = null;
    target.mConfirm = null;
    target.mBtSubmit = null;
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mPhoneText = null;
    target.mYanzhengma = null;
    target.mCaptcha = null;

    // Removing the listeners drops each anonymous class's hold on the activity, which it captured
    // as target.
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    yanzhengmaView.setOnClickListener(null);
    yanzhengmaView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
