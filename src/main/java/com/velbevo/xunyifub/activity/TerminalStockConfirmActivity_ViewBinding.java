/*
 * Connects TerminalStockConfirmActivity to its layout. The constructor looks up each view by id in
 * the given root and stores it in the matching field. It gives the back button, the agent field
 * and the submit button a click listener that calls onViewClicked. The one-argument constructor
 * uses the activity window's decor view as that root. unbind reverses this by nulling every field
 * and detaching the three listeners, and it can succeed only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class TerminalStockConfirmActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and that null is how a second unbind call is detected and rejected.
   */
  private TerminalStockConfirmActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View topBackBtnView;
  private View tvAgentView;
  private View btSubmitView;

  public TerminalStockConfirmActivity_ViewBinding(TerminalStockConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TerminalStockConfirmActivity_ViewBinding(final TerminalStockConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the layout has no view with that id or the
    // view has another type. The layout therefore has to contain every one of these ids.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // Views that also get a listener are found as a plain View first and then cast, because the
    // same untyped reference is stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // A debounced listener ignores clicks that come too close together. All three clickable views
    // route to the same onViewClicked, which switches on the id.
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
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    btSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", ListView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvTerminalChang = Utils.findRequiredViewAsType(source, R.id.tv_terminal_chang, "field 'tvTerminalChang'", TextView.class);
    target.tvTerminalType = Utils.findRequiredViewAsType(source, R.id.tv_terminal_type, "field 'tvTerminalType'", TextView.class);
    target.tvTerminalSn = Utils.findRequiredViewAsType(source, R.id.tv_terminal_sn, "field 'tvTerminalSn'", TextView.class);
    target.tvActiveType = Utils.findRequiredViewAsType(source, R.id.tv_active_type, "field 'tvActiveType'", TextView.class);
    target.rlActive = Utils.findRequiredViewAsType(source, R.id.rl_active, "field 'rlActive'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TerminalStockConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mTvAgent = null;
    target.mBtSubmit = null;
    target.mAgentList = null;
    target.mIvArrow = null;
    target.tvTime = null;
    target.tvTerminalChang = null;
    target.tvTerminalType = null;
    target.tvTerminalSn = null;
    target.tvActiveType = null;
    target.rlActive = null;

    // Clearing each listener drops the anonymous listener that holds the final target reference.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    btSubmitView.setOnClickListener(null);
    btSubmitView = null;
  }
}
