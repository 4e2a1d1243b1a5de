/*
 * Binds CollectSearchActivity's five view fields by id and forwards clicks on its two back views
 * to onViewClicked. The constructor fills the fields and keeps those two views. unbind uses them
 * to detach the listeners, then clears the activity's fields and marks the binding spent, so a
 * second unbind throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

public class CollectSearchActivity_ViewBinding implements Unbinder {
  private CollectSearchActivity target;

  private View topBackTvViewSource;

  private View topBackBtnViewSource;

  /**
   * Uses the window decor view as the search root, so setContentView must already have run.
   */
  public CollectSearchActivity_ViewBinding(CollectSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectSearchActivity_ViewBinding(final CollectSearchActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong widget type throws here with the quoted field name, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvViewSource = view;
    // The debouncing listener drops clicks that arrive before the next main-thread frame, so a
    // fast double tap within one frame calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The pager and indicator have no click handler, so they are bound by lookup and cast alone.
    target.mStockPager = Utils.findRequiredViewAsType(source, R.id.stock_pager, "field 'mStockPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
  }

  @Override
  public void unbind() {
    CollectSearchActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mStockPager = null;
    target.mIndicator = null;

    topBackTvViewSource.setOnClickListener(null);
    topBackTvViewSource = null;
    topBackBtnViewSource.setOnClickListener(null);
    topBackBtnViewSource = null;
  }
}
