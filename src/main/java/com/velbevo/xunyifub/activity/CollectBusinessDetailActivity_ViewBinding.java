/*
 * Assigns CollectBusinessDetailActivity's view fields from a source view and sends clicks on the
 * two back views and the submit layout to its onViewClicked. The clickable views are kept in
 * fields so that unbind can remove their listeners later. unbind nulls the target's fields and its
 * own references, and a second call throws IllegalStateException.
 */
package com.velbevo.xunyifub.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class CollectBusinessDetailActivity_ViewBinding implements Unbinder {
  private CollectBusinessDetailActivity target;

  private View topBackTvClick;
  private View topBackBtnClick;
  private View llSubmitClick;

  @UiThread
  public CollectBusinessDetailActivity_ViewBinding(CollectBusinessDetailActivity target) {
    // Uses the window's decor view as the source, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectBusinessDetailActivity_ViewBinding(final CollectBusinessDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the source; the description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvClick = view;
    // Each listener passes the clicked view on, so onViewClicked can tell the three views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mStockPager = Utils.findRequiredViewAsType(source, R.id.stock_pager, "field 'mStockPager'", ViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
    view = Utils.findRequiredView(source, R.id.ll_submit, "field 'mLlSubmit' and method 'onViewClicked'");
    target.mLlSubmit = Utils.castView(view, R.id.ll_submit, "field 'mLlSubmit'", LinearLayout.class);
    llSubmitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectBusinessDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail the null check above instead of touching
    // released views.
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mStockPager = null;
    target.mIndicator = null;
    target.mLlSubmit = null;
    target.mTopRightBtn = null;

    topBackTvClick.setOnClickListener(null);
    topBackTvClick = null;
    topBackBtnClick.setOnClickListener(null);
    topBackBtnClick = null;
    llSubmitClick.setOnClickListener(null);
    llSubmitClick = null;
  }
}
