/*
 * Binds AdvanceDetailActivity's fields to the views under a root view. These include an EditText
 * for tv_sn, the time, reset and confirm controls, a RecyclerView, the empty-state views and the
 * toolbar. Six views send their taps to the one onViewClicked, which receives the tapped view and
 * must branch on its id. Each of the six is stored here so unbind can detach its listener. unbind
 * may run only once after construction and nulls all eighteen activity fields before removing the
 * listeners.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AdvanceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it to detect a repeated call.
   */
  private AdvanceDetailActivity target;

  /**
   * Each tappable view is stored only so unbind can reach it; tvSelectView has no matching field
   * on the activity.
   */
  private View startTimeView;
  private View endTimeView;
  private View tvResetView;
  private View tvConfirmView;
  private View topBackBtnView;
  private View tvSelectView;

  public AdvanceDetailActivity_ViewBinding(AdvanceDetailActivity target) {
    // The root is the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceDetailActivity_ViewBinding(final AdvanceDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with the quoted description if the id is missing or holds
    // a view of an incompatible type, so layout mismatches surface here.
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", EditText.class);
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    // Debounced, so a quick second tap on the same control does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time, "field 'mEndTime' and method 'onViewClicked'");
    target.mEndTime = Utils.castView(view, R.id.end_time, "field 'mEndTime'", TextView.class);
    endTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Bound as a plain View, so any view type under view_bg is accepted.
    target.viewMong = Utils.findRequiredView(source, R.id.view_bg, "field 'viewMong'");
    target.mProfitAll = Utils.findRequiredViewAsType(source, R.id.profit_all, "field 'mProfitAll'", TextView.class);
    target.mProfitDetailList = Utils.findRequiredViewAsType(source, R.id.profit_detail_list, "field 'mProfitDetailList'", RecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLvEmpty = Utils.findRequiredViewAsType(source, R.id.lv_empty, "field 'mLvEmpty'", LinearLayout.class);
    target.tvRightHint = Utils.findRequiredViewAsType(source, R.id.tv_right_hint, "field 'tvRightHint'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    // tv_select is bound for its click only; the activity holds no field for it and sees it only
    // as the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_select, "method 'onViewClicked'");
    tvSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceDetailActivity target = this.target;
    // A second unbind throws, since the first already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSn = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.llSearch = null;
    target.viewMong = null;
    target.mProfitAll = null;
    target.mProfitDetailList = null;
    target.mTvEmpty = null;
    target.mLvEmpty = null;
    target.tvRightHint = null;
    target.mToolbar = null;
    target.mTopBackBtn = null;
    target.mTopBackTv = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;

    // The listeners are removed after the fields are nulled; because the anonymous listeners
    // capture the activity, removing them lets the views drop that reference.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    // tv_select's listener is detached like the others, even though no activity field was cleared
    // for it.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
  }
}
