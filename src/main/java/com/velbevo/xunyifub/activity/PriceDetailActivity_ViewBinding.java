/*
 * Fills PriceDetailActivity's eleven view fields from a root view, which defaults to the window's
 * decor view. It also connects the back button to onViewClicked(); that method takes no argument,
 * so the clicked view is not passed on. unbind() nulls every field and removes the single
 * listener. It may be called only once, and every lookup throws if its id is missing.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class PriceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated call is detected.
   */
  private PriceDetailActivity target;

  /**
   * Kept only so unbind() can remove its click listener.
   */
  private View topBackBtnView;

  public PriceDetailActivity_ViewBinding(PriceDetailActivity target) {
    // The decor view is searched, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PriceDetailActivity_ViewBinding(final PriceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // Found once and then cast, so the same view serves as field and click source;
    // findRequiredView throws with this description if the id is absent.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // The debouncing base class drops further clicks until the main thread has handled the pending
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mLlDetailBg = Utils.findRequiredViewAsType(source, R.id.ll_detail_bg, "field 'mLlDetailBg'", LinearLayout.class);
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mPriceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceList'", ExpandableListView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // mLlContent and mLlempty are the two layouts the activity toggles between to show content or
    // the empty state.
    target.mLlempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlempty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PriceDetailActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mLlDetailBg = null;
    target.mTotal = null;
    target.tv_title = null;
    target.mPriceList = null;
    target.mLlContent = null;
    target.mLlempty = null;

    // Removing the listener drops the anonymous class that captures the activity.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
