/*
 * Connects the five TextView fields of a TransDetailAdapter row holder to their views. The
 * constructor finds name, num, trans_count, profit and join in the source view by id and expected
 * type and stores them on the holder. unbind nulls all five and drops the holder. A binding can be
 * cleared only once; a repeat call finds target null and throws IllegalStateException.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class TransDetailAdapter$MyHolder_ViewBinding implements Unbinder {
  private TransDetailAdapter.MyHolder target;

  public TransDetailAdapter$MyHolder_ViewBinding(TransDetailAdapter.MyHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", TextView.class);
    target.mNum = Utils.findRequiredViewAsType(source, R.id.num, "field 'mNum'", TextView.class);
    target.mTransCount = Utils.findRequiredViewAsType(source, R.id.trans_count, "field 'mTransCount'", TextView.class);
    target.mProfit = Utils.findRequiredViewAsType(source, R.id.profit, "field 'mProfit'", TextView.class);
    target.mJoin = Utils.findRequiredViewAsType(source, R.id.join, "field 'mJoin'", TextView.class);
  }

  @Override
  public void unbind() {
    TransDetailAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mNum = null;
    target.mTransCount = null;
    target.mProfit = null;
    target.mJoin = null;
  }
}
