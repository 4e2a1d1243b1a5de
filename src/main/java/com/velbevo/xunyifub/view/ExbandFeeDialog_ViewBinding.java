/*
 * Finds an ExbandFeeDialog's title text, fee list and layout views by id and assigns them to its
 * fields, throwing if any is missing or of another type. unbind sets them back to null.
 */
package com.velbevo.xunyifub.view;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ExbandFeeDialog_ViewBinding implements Unbinder {
  private ExbandFeeDialog target;

  public ExbandFeeDialog_ViewBinding(ExbandFeeDialog target) {
    // Binds against the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ExbandFeeDialog_ViewBinding(ExbandFeeDialog target, View source) {
    this.target = target;

    target.mFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'mFeeTitle'", TextView.class);
    target.mFeeList = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeList'", ExpandableListView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ExbandFeeDialog target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeTitle = null;
    target.mFeeList = null;
    target.mRl = null;
  }
}
