/*
 * Connects ActiveDetailActivity's view fields to the views with matching ids under a root view.
 * Taps on start_time, end_time and top_back_btn are routed to the activity's onViewClicked. The
 * constructor fills the fields and keeps each tappable view in a field of its own. unbind must
 * come after it, nulls the thirteen activity fields, detaches the three listeners, and may run
 * only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ActiveDetailActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind.
   */
  private ActiveDetailActivity target;

  /**
   * These views are kept only so unbind can remove the listeners set on them.
   */
  private View startTimeView;
  private View endTimeView;
  private View topBackBtnView;

  public ActiveDetailActivity_ViewBinding(ActiveDetailActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's layout must be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ActiveDetailActivity_ViewBinding(final ActiveDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    // findRequiredView fails with the quoted description when the layout lacks the id, so a
    // missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.start_time, "field 'mStartTime' and method 'onViewClicked'");
    target.mStartTime = Utils.castView(view, R.id.start_time, "field 'mStartTime'", TextView.class);
    startTimeView = view;
    // All three listeners call the same onViewClicked with the tapped view, so the activity tells
    // them apart by view id; DebouncingOnClickListener ignores taps that arrive before clicks are
    // re-enabled on the main thread.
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
    target.mProfitAll = Utils.findRequiredViewAsType(source, R.id.profit_all, "field 'mProfitAll'", TextView.class);
    target.mProfitDetailList = Utils.findRequiredViewAsType(source, R.id.profit_detail_list, "field 'mProfitDetailList'", RecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // iv_empty is bound as a LinearLayout, and binding fails here if the layout declares an
    // unrelated view type under that id.
    target.mIvEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvEmpty'", LinearLayout.class);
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
  }

  @Override
  public void unbind() {
    ActiveDetailActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLeft = null;
    target.mStartTime = null;
    target.mEndTime = null;
    target.mProfitAll = null;
    target.mProfitDetailList = null;
    target.mTvTitle = null;
    target.mIvEmpty = null;
    target.mToolbar = null;
    target.mTopBackBtn = null;
    target.mTopBackTv = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;

    // The anonymous listeners capture the activity, so setting them to null stops the views from
    // referencing it after unbind.
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
