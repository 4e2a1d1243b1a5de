/*
 * Connects AgentPriceActivity's annotated fields to views found under the activity's decor view or
 * a given root. Clicks on the question and detail icons are routed to onViewClicked through
 * debouncing listeners. Every lookup is required, so a missing id or a wrong view type throws
 * while binding. unbind clears each field and removes both listeners, and it can succeed only
 * once.
 */
package com.velbevo.xunyifub.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.velbevo.xunyifub.R;

public class AgentPriceActivity_ViewBinding implements Unbinder {
  private AgentPriceActivity target;

  /**
   * Kept so that unbind can remove the click listener from the question icon.
   */
  private View view2131231508;

  /**
   * Kept so that unbind can remove the click listener from the detail icon.
   */
  private View view2131230968;

  @UiThread
  public AgentPriceActivity_ViewBinding(AgentPriceActivity target) {
    // Searches from the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentPriceActivity_ViewBinding(final AgentPriceActivity target, View source) {
    this.target = target;

    View view;
    // The back icon is bound as a field only. Its container's click is wired in initView instead.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.question, "field 'mQuestion' and method 'onViewClicked'");
    target.mQuestion = Utils.castView(view, R.id.question, "field 'mQuestion'", ImageView.class);
    view2131231508 = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the view, and
    // onViewClicked then switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'mDetail' and method 'onViewClicked'");
    target.mDetail = Utils.castView(view, R.id.detail, "field 'mDetail'", ImageView.class);
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", QMUITabSegment.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'mOrderPager'", ViewPager.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentPriceActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mQuestion = null;
    target.mDetail = null;
    target.mToolbar = null;
    target.tabs = null;
    target.mOrderPager = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;

    // Detaching the listeners drops the anonymous classes that hold a reference to the activity.
    view2131231508.setOnClickListener(null);
    view2131231508 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
  }
}
