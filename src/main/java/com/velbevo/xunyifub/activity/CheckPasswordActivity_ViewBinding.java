/*
 * Fills three CheckPasswordActivity fields (a title TextView and two EditTexts) from views under a
 * root and sends taps on three other views, which get no field of their own, to the activity's
 * single onViewClicked. That method must tell the taps apart by the View it receives. unbind
 * reverses both steps and may run once.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class CheckPasswordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that to refuse a second call.
   */
  private CheckPasswordActivity target;

  private View topBackTvView;
  private View topBackBtnView;
  private View btSubmitView;

  public CheckPasswordActivity_ViewBinding(CheckPasswordActivity target) {
    // The window's decor view holds these ids only after setContentView has run; a missing id
    // makes the lookup throw IllegalStateException quoting the description string.
    this(target, target.getWindow().getDecorView());
  }

  public CheckPasswordActivity_ViewBinding(final CheckPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mNewPwb = Utils.findRequiredViewAsType(source, R.id.new_pwb, "field 'mNewPwb'", EditText.class);
    target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onViewClicked'");
    topBackTvView = view;
    // DebouncingOnClickListener drops a tap that arrives before the main thread re-enables clicks
    // after the previous debounced tap, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mNewPwb = null;
    target.mConfirm = null;

    // Clearing the listener releases the anonymous class and the final target it captured, so the
    // view no longer keeps the activity reachable.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
