/*
 * Fills StockAdapter.FooterHolder's no-data and loading layouts by id when the holder is built,
 * and nulls them on unbind, which can run only once.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class StockAdapter$FooterHolder_ViewBinding implements Unbinder {
  private StockAdapter.FooterHolder target;

  public StockAdapter$FooterHolder_ViewBinding(StockAdapter.FooterHolder target, View source) {
    this.target = target;

    // Binding fails right away if the footer layout lacks either id or the view has another class.
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
    target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StockAdapter.FooterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlNoData = null;
    target.mRlLoading = null;
  }
}
