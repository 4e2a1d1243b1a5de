/*
 * Wires the stock-confirm screen's views into fields of StockConfirmActivity through Butter Knife.
 * Clicks on the back button, the agent field and the submit button all go to the activity's single
 * onViewClicked(View). The constructor looks up each view by id under the source view and stops
 * with an exception if one is missing or has the wrong class. unbind() must then be called exactly
 * once, when the views are no longer used, to drop those references and the three click listeners.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class StockConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(), which sets it to null; that null is how a second unbind() is
   * detected.
   */
  private StockConfirmActivity target;

  /**
   * The three clickable views are kept here as well as in the activity, so unbind() can still
   * detach their listeners after the activity's fields are cleared.
   */
  private View topBackBtnView;
  private View tvAgentView;
  private View btSubmitView;

  public StockConfirmActivity_ViewBinding(StockConfirmActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public StockConfirmActivity_ViewBinding(final StockConfirmActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // The debounced listener collapses a burst of taps into one call. All three clickable views
    // reach the same onViewClicked, so the activity tells them apart only by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", ListView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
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
    StockConfirmActivity target = this.target;
    // A repeated call fails here because the first call nulled target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopBackTv = null;
    target.mTopTitle = null;
    target.mTopRightTv = null;
    target.mTopRightBtn = null;
    target.mToolbar = null;
    target.mTvAgent = null;
    target.mIvArrow = null;
    target.mAgentList = null;
    target.mTvNum = null;
    target.mBtSubmit = null;

    // Each anonymous listener holds the activity, so removing them stops a surviving view from
    // keeping the activity reachable.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
