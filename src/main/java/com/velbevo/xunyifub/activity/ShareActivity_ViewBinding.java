/*
 * Binds ShareActivity's toolbar, share grid, three RecyclerViews and drawer the way ButterKnife
 * does, and routes clicks on six views to onViewClicked. The constructor stores each looked-up
 * view in an activity field, checks its type, and keeps each clickable view in a private field.
 * unbind clears the activity fields, removes the listeners and drops those references; a further
 * unbind throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  /**
   * Click-target references kept so that unbind can detach their listeners.
   */
  private View topBackTvView;
  private View topBackBtnView;
  private View tvResetView;
  private View tvConfirmView;
  private View rlNewView;
  private View llSelectView;

  public ShareActivity_ViewBinding(ShareActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ShareActivity_ViewBinding(final ShareActivity target, View source) {
    this.target = target;

    View view;
    // top_back_tv is cast to ImageView and top_back_btn below to LinearLayout; if the layout
    // changes these types, the cast fails here with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    topBackTvView = view;
    // All six listeners call the one onViewClicked, which has to branch on the view's id; the
    // debouncing listener drops a click that follows right after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // top_right_btn and top_right_tv are bound as fields but get no listener from this binding.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shareGv = Utils.findRequiredViewAsType(source, R.id.share_gv, "field 'shareGv'", GridView.class);
    // one_list, two_list and three_list are bound as separate RecyclerViews; nothing here attaches
    // adapters to them.
    target.oneList = Utils.findRequiredViewAsType(source, R.id.one_list, "field 'oneList'", RecyclerView.class);
    target.twoList = Utils.findRequiredViewAsType(source, R.id.two_list, "field 'twoList'", RecyclerView.class);
    target.threeList = Utils.findRequiredViewAsType(source, R.id.three_list, "field 'threeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The drawer is bound as a field only and gets no listener here.
    target.dlItem = Utils.findRequiredViewAsType(source, R.id.dl_item, "field 'dlItem'", DrawerLayout.class);
    // rl_new and ll_select get listeners but no activity field, so the activity sees them only
    // through their clicks.
    view = Utils.findRequiredView(source, R.id.rl_new, "method 'onViewClicked'");
    rlNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select, "method 'onViewClicked'");
    llSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShareActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.toolbar = null;
    target.shareGv = null;
    target.oneList = null;
    target.twoList = null;
    target.threeList = null;
    target.tvReset = null;
    target.tvConfirm = null;
    target.dlItem = null;

    // Listeners are detached so the views no longer hold the activity through them.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    rlNewView.setOnClickListener(null);
    rlNewView = null;
    llSelectView.setOnClickListener(null);
    llSelectView = null;
  }
}
