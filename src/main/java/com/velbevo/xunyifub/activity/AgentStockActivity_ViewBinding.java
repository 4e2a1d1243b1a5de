/*
 * Finds AgentStockActivity's annotated views under the decor view or a given root. The two back
 * views and the right info icon are wired to onViewClicked through debouncing listeners. A
 * required lookup throws if an id is missing or the view has the wrong type. unbind nulls all
 * eight fields, detaches the three listeners, and throws if called a second time.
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

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

public class AgentStockActivity_ViewBinding implements Unbinder {
  private AgentStockActivity target;

  /**
   * Each of these three fields keeps one clickable view so unbind can detach its listener. This
   * one holds the back icon.
   */
  private View view2131231717;

  /**
   * Holds the back container for listener removal.
   */
  private View view2131231716;

  /**
   * Holds the right info icon for listener removal.
   */
  private View view2131231722;

  @UiThread
  public AgentStockActivity_ViewBinding(AgentStockActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentStockActivity_ViewBinding(final AgentStockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView checks both that the view exists and that it is an ImageView.
    // The same view serves as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two are bound as fields only and get no click listener.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    // The right view is cast to ImageView, matching the field's declared type.
    view = Utils.findRequiredView(source, R.id.top_right_tv, "field 'mTopRightTv' and method 'onViewClicked'");
    target.mTopRightTv = Utils.castView(view, R.id.top_right_tv, "field 'mTopRightTv'", ImageView.class);
    view2131231722 = view;
    // Repeated fast taps are filtered out before onViewClicked opens the sheet, so the sheet is
    // not stacked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mStockPager = Utils.findRequiredViewAsType(source, R.id.stock_pager, "field 'mStockPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentStockActivity target = this.target;
    // Guards against a double unbind, since target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mStockPager = null;
    target.mIndicator = null;

    // Listeners are removed so that the views no longer reference the activity.
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
