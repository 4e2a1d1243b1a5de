/*
 * Fills the five view fields of ProfitAdapter.MyHolder with views found by id in the row passed
 * in, and nulls them again on unbind. The constructor runs through ButterKnife.bind from
 * MyHolder's constructor.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ProfitAdapter$MyHolder_ViewBinding implements Unbinder {
  private ProfitAdapter.MyHolder target;

  public ProfitAdapter$MyHolder_ViewBinding(ProfitAdapter.MyHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class fails here, and the quoted field name goes into
    // the error message.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
    target.mMoneyCount = Utils.findRequiredViewAsType(source, R.id.tv_money_count, "field 'mMoneyCount'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfit'", TextView.class);
    target.mNo_more = Utils.findRequiredViewAsType(source, R.id.no_more, "field 'mNo_more'", TextView.class);
    target.mFooter = Utils.findRequiredView(source, R.id.footer, "field 'mFooter'");
  }

  @Override
  public void unbind() {
    ProfitAdapter.MyHolder target = this.target;
    // The target is dropped after the first unbind, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTime = null;
    target.mMoneyCount = null;
    target.mProfit = null;
    target.mNo_more = null;
    target.mFooter = null;
  }
}
