/*
 * Generated ButterKnife binding that finds the fragment's views by id in the inflated layout,
 * stores them in its fields, and routes clicks on tv_select_all and rl_confirm to onViewClicked.
 * unbind reverses all of this and may run only once.
 */
package com.velbevo.xunyifub.fragment;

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

public class StockSelfTwoFragmet_ViewBinding implements Unbinder {
  private StockSelfTwoFragmet target;

  /**
   * Kept only so that unbind can remove the listeners it attached.
   */
  private View tvSelectAllView;
  private View rlConfirmView;

  public StockSelfTwoFragmet_ViewBinding(final StockSelfTwoFragmet target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view has another class, so a mismatched
    // layout fails at bind time. iv_delete gets a field here but no listener.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    target.mStockList = Utils.findRequiredViewAsType(source, R.id.stock_list, "field 'mStockList'", RecyclerView.class);
    // Clickable views are looked up untyped, then cast, so the same View both fills the field and
    // receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_select_all, "field 'mTvSelectAll' and method 'onViewClicked'");
    target.mTvSelectAll = Utils.castView(view, R.id.tv_select_all, "field 'mTvSelectAll'", TextView.class);
    tvSelectAllView = view;
    // The debouncing listener ignores a click that arrives while the previous one is still being
    // dispatched, and passes the clicked view on so onViewClicked can switch on its id.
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
    StockSelfTwoFragmet target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mStockList = null;
    target.mTvSelectAll = null;
    target.mTvSelectNum = null;
    target.mRlConfirm = null;
    target.mLlNone = null;

    // Detaching the listeners drops their captured reference to the fragment.
    tvSelectAllView.setOnClickListener(null);
    tvSelectAllView = null;
    rlConfirmView.setOnClickListener(null);
    rlConfirmView = null;
  }
}
