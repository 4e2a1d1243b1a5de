/*
 * Connects a TransBusinessDetailActivity to the views of its layout and later disconnects them.
 * The constructor looks up each required view by ID inside source, checks its type, and stores it
 * in a field of the target. The back button also gets a click listener that forwards to
 * target.onViewClicked. unbind reverses that work and may run only once per binding, because the
 * target reference it clears is what it checks on the next call.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class TransBusinessDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null here means the bindings were already
   * cleared.
   */
  private TransBusinessDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener from the back button after the target's
   * fields have been nulled.
   */
  private View topBackBtnView;

  /**
   * Uses the window's decor view as the search root, so every ID must already exist in the
   * activity's content view when this runs.
   */
  public TransBusinessDetailActivity_ViewBinding(TransBusinessDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransBusinessDetailActivity_ViewBinding(final TransBusinessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // Looked up as a plain View first so the same reference can be cast into the field and also
    // given the listener; the description string names both the field and the method in the
    // failure message if the ID is missing.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // The debouncing listener lets a quick double tap call onViewClicked only once.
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
    target.mMercName = Utils.findRequiredViewAsType(source, R.id.merc_name, "field 'mMercName'", TextView.class);
    target.mMercNum = Utils.findRequiredViewAsType(source, R.id.merc_num, "field 'mMercNum'", TextView.class);
    target.mAgentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'mAgentSn'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", TextView.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mCardType = Utils.findRequiredViewAsType(source, R.id.card_type, "field 'mCardType'", TextView.class);
    target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'mTvOrder'", TextView.class);
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mTransMoney = Utils.findRequiredViewAsType(source, R.id.trans_money, "field 'mTransMoney'", TextView.class);
    target.mTransStatus = Utils.findRequiredViewAsType(source, R.id.trans_status, "field 'mTransStatus'", TextView.class);
    target.mPayStatus = Utils.findRequiredViewAsType(source, R.id.pay_status, "field 'mPayStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reads and clears the target before any other work, so a second call sees null and throws
    // instead of touching the views again.
    TransBusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mMercName = null;
    target.mMercNum = null;
    target.mAgentSn = null;
    target.mCardNumber = null;
    target.mBankName = null;
    target.mCardType = null;
    target.mTvOrder = null;
    target.mTime = null;
    target.mTransMoney = null;
    target.mTransStatus = null;
    target.mPayStatus = null;

    // Detached after the fields are cleared, so the view no longer holds a listener that
    // references the target.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
