/*
 * Connects AgentMinusProfitActivity's view fields and back-button clicks to its layout. The
 * constructor looks up each view by id under the given root and assigns it to the activity's
 * field. It routes clicks on the two back views to onViewClicked. unbind later clears those fields
 * and detaches the listeners. An instance can be unbound only once.
 */
package com.velbevo.xunyifub.activity;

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

public class AgentMinusProfitActivity_ViewBinding implements Unbinder {
  private AgentMinusProfitActivity target;

  private View topBackTvView;
  private View topBackBtnView;

  public AgentMinusProfitActivity_ViewBinding(AgentMinusProfitActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public AgentMinusProfitActivity_ViewBinding(final AgentMinusProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and its message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // The view is kept so that unbind can remove its listener.
    topBackTvView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are found and cast in one step.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mMinusList = Utils.findRequiredViewAsType(source, R.id.minus_list, "field 'mMinusList'", ViewPager.class);
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", QMUITabSegment.class);
  }

  @Override
  public void unbind() {
    AgentMinusProfitActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mMinusList = null;
    target.mTabs = null;

    // The listeners are detached so the views no longer reference the activity.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
