/*
 * Looks up the views of a NewBusinessShowActivity layout, stores them in the activity's fields,
 * and sends clicks on five of them to the activity's single onViewClicked method. unbind() undoes
 * this work. Each lookup goes through Utils with a description string naming the field and, for
 * clickable views, the method, so that a missing or wrongly typed view is reported by name. The
 * five clickable views are also kept in this object's own View fields so that unbind can detach
 * their listeners after it clears the activity's fields.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class NewBusinessShowActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind; unbind sets it to null, and a second unbind call then fails its
   * check.
   */
  private NewBusinessShowActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener; the four View fields below
   * serve the same purpose for the other clickable views.
   */
  private View view2131231716;

  private View view2131231197;

  private View view2131231850;

  private View view2131231188;

  private View view2131231851;

  public NewBusinessShowActivity_ViewBinding(NewBusinessShowActivity target) {
    // Uses the window's decor view as the search root, so every id in the window can be found, but
    // only once the activity has set its content view; before that the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessShowActivity_ViewBinding(final NewBusinessShowActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both a field and a click target are found untyped first, so the same object
    // can be cast into the field and also kept for its listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231716 = view;
    // The debouncing listener filters repeated clicks that arrive in quick succession and forwards
    // the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five clickable views call the same method, which has to tell them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handling are found and cast in a single call.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStandardList = Utils.findRequiredViewAsType(source, R.id.standard_list, "field 'mStandardList'", ListView.class);
    // The cast type must match the element in the layout, whatever the field's name suggests, or
    // the lookup fails.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.tv_sn, "field 'mTvSn' and method 'onViewClicked'");
    target.mTvSn = Utils.castView(view, R.id.tv_sn, "field 'mTvSn'", TextView.class);
    view2131231850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_arrow, "field 'mIvArrow' and method 'onViewClicked'");
    target.mIvArrow = Utils.castView(view, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    view2131231188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvRepay = Utils.findRequiredViewAsType(source, R.id.tv_repay, "field 'mTvRepay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_standard, "field 'mTvStandard' and method 'onViewClicked'");
    target.mTvStandard = Utils.castView(view, R.id.tv_standard, "field 'mTvStandard'", TextView.class);
    view2131231851 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mStandardArrow = Utils.findRequiredViewAsType(source, R.id.standard_arrow, "field 'mStandardArrow'", ImageView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'mTvEndTime'", TextView.class);
    target.mTvTarget = Utils.findRequiredViewAsType(source, R.id.tv_target, "field 'mTvTarget'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTvHuodong = Utils.findRequiredViewAsType(source, R.id.tv_huodong, "field 'mTvHuodong'", TextView.class);
    target.mTvDbzt = Utils.findRequiredViewAsType(source, R.id.tv_dbzt, "field 'mTvDbzt'", TextView.class);
    target.mSnList = Utils.findRequiredViewAsType(source, R.id.sn_list, "field 'mSnList'", ListView.class);
    target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    target.mRlStardend = Utils.findRequiredViewAsType(source, R.id.rl_stardend, "field 'mRlStardend'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    NewBusinessShowActivity target = this.target;
    // Calling unbind twice throws instead of silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other work, so even a partly completed unbind counts as
    // done.
    this.target = null;

    // Setting every bound field to null drops the activity's references to its view tree.
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mStandardList = null;
    target.mTopBackTv = null;
    target.mToolbar = null;
    target.mTvSn = null;
    target.mIvArrow = null;
    target.mTvStatus = null;
    target.mTvRepay = null;
    target.mTvStandard = null;
    target.mStandardArrow = null;
    target.mTvStartTime = null;
    target.mTvEndTime = null;
    target.mTvTarget = null;
    target.mTvMoney = null;
    target.mTvHuodong = null;
    target.mTvDbzt = null;
    target.mSnList = null;
    target.mLlItem = null;
    target.mRlStardend = null;

    // Each anonymous listener captures target; removing it stops the view from keeping the
    // activity reachable after unbind.
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231850.setOnClickListener(null);
    view2131231850 = null;
    view2131231188.setOnClickListener(null);
    view2131231188 = null;
    view2131231851.setOnClickListener(null);
    view2131231851 = null;
  }
}
