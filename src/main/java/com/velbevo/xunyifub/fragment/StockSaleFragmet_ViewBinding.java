/*
 * Connects a StockSaleFragmet instance to its inflated layout. The constructor finds each required
 * view in source by id, casts it to the expected widget type and stores it in the target's fields.
 * It also keeps the select-all and confirm views and gives them click listeners that forward to
 * target.onViewClicked. unbind reverses all of this once: it nulls the target's fields, detaches
 * both listeners, and throws if it is called again.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class StockSaleFragmet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private StockSaleFragmet target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View tvSelectAllView;
  private View rlConfirmView;

  @UiThread
  public StockSaleFragmet_ViewBinding(final StockSaleFragmet target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredViewAsType throws when the id is absent or the view has another
    // type; the description string names the field in that error.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mStockList = Utils.findRequiredViewAsType(source, R.id.stock_list, "field 'mStockList'", RecyclerView.class);
    // The view is looked up and cast in two steps so that the same reference can be stored and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick, which forwards
    // to the fragment's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'mTvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_confirm, "field 'mRlConfirm' and method 'onViewClicked'");
    target.mRlConfirm = Utils.castView(view, R.id.rl_confirm, "field 'mRlConfirm'", RelativeLayout.class);
    rlConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StockSaleFragmet target = this.target;
    // The target is read and cleared before any field is touched, so a repeated unbind fails here
    // instead of touching stale views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mStockList = null;
    target.mTvSelectAll = null;
    target.mTvSelectNum = null;
    target.mRlConfirm = null;
    target.mLlNone = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
