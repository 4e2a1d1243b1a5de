/*
 * Binds AgentCancelActivity's toolbar, a search EditText with its iv_delete icon, the labels
 * tv_type through tv_hint with the ll_content layout, and a submit button to the views under a
 * root view. Taps on top_back_tv, top_back_btn and bt_submit all go to one onViewClicked, which
 * receives the tapped view and must branch on its id. The three tapped views are stored so unbind
 * can detach their listeners. unbind is allowed once after construction and nulls every activity
 * field first.
 */
package com.velbevo.xunyifub.activity;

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

public class AgentCancelActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private AgentCancelActivity target;

  /**
   * Each stored view carries a listener that unbind must remove.
   */
  private View topBackTvView;
  private View topBackBtnView;
  private View btSubmitView;

  public AgentCancelActivity_ViewBinding(AgentCancelActivity target) {
    // The decor view is the lookup root, so this must follow setting the content view.
    this(target, target.getWindow().getDecorView());
  }

  public AgentCancelActivity_ViewBinding(final AgentCancelActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name when the layout lacks the id or holds an
    // incompatible view type, so a layout change breaks here first.
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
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
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Submit is debounced like the back views, so taps that come before clicks are re-enabled on
    // the main thread are ignored rather than submitting twice.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // iv_delete gets a field but no listener from this binding.
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
    target.mTvInPerson = Utils.findRequiredViewAsType(source, R.id.tv_in_person, "field 'mTvInPerson'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
    target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    AgentCancelActivity target = this.target;
    // A second unbind throws because the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopRightBtn = null;
    target.mTopTitle = null;
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mBtSubmit = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mTvType = null;
    target.mTvInTime = null;
    target.mTvInPerson = null;
    target.mTvStatus = null;
    target.mTvModel = null;
    target.mTvFrim = null;
    target.mLlContent = null;
    target.mTvSn = null;
    target.mTvHint = null;

    // The anonymous listeners hold the activity, so clearing them keeps the views from referencing
    // it after unbind.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
