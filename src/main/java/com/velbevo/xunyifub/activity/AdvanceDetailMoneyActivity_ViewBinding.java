/*
 * Binds AdvanceDetailMoneyActivity's toolbar views, the labels tv_top_money through tv_checkTime,
 * and the rl_pos_list RecyclerView to the views under a root view. Only the two back views,
 * top_back_btn and top_back_tv, are tappable here. Both call the activity's onViewClicked with the
 * tapped view. unbind may run once; it nulls all sixteen fields and then detaches the two
 * listeners.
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

public class AdvanceDetailMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, and its null state is how a second unbind is detected.
   */
  private AdvanceDetailMoneyActivity target;

  /**
   * Both back views are kept so unbind can remove their listeners.
   */
  private View topBackBtnView;
  private View topBackTvView;

  public AdvanceDetailMoneyActivity_ViewBinding(AdvanceDetailMoneyActivity target) {
    // Resolves views from the window's decor view, which holds the layout only after the content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceDetailMoneyActivity_ViewBinding(final AdvanceDetailMoneyActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of an incompatible type, fails here with the quoted field name in
    // the error.
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on either back view reaches the same onViewClicked, so the activity must handle both
    // ids if both are meant to act.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvTopMoney = Utils.findRequiredViewAsType(source, R.id.tv_top_money, "field 'tvTopMoney'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvRequestTime = Utils.findRequiredViewAsType(source, R.id.tv_request_time, "field 'tvRequestTime'", TextView.class);
    target.tvCard = Utils.findRequiredViewAsType(source, R.id.tv_card, "field 'tvCard'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHeadbank = Utils.findRequiredViewAsType(source, R.id.tv_headbank, "field 'tvHeadbank'", TextView.class);
    target.tvHeadbranch = Utils.findRequiredViewAsType(source, R.id.tv_headbranch, "field 'tvHeadbranch'", TextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", TextView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_checkTime, "field 'tvCheckTime'", TextView.class);
    // Only the list view is bound here; nothing in this binding gives it an adapter or layout
    // manager.
    target.rlPosList = Utils.findRequiredViewAsType(source, R.id.rl_pos_list, "field 'rlPosList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AdvanceDetailMoneyActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw rather than null the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topRightBtn = null;
    target.topRightTv = null;
    target.topBackBtn = null;
    target.topBackTv = null;
    target.topTitle = null;
    target.toolbar = null;
    target.tvTopMoney = null;
    target.tvStatus = null;
    target.tvRequestTime = null;
    target.tvCard = null;
    target.tvName = null;
    target.tvHeadbank = null;
    target.tvHeadbranch = null;
    target.tvResult = null;
    target.tvCheckTime = null;
    target.rlPosList = null;

    // The listener objects reference the activity, so removing them from the views lets the views
    // release it.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
  }
}
