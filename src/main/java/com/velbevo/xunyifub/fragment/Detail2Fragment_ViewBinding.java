/*
 * ButterKnife.bind in Detail2Fragment finds this binding class by name. It fills the four views
 * from layout_detail1 and clears them on unbind.
 */
package com.velbevo.xunyifub.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class Detail2Fragment_ViewBinding implements Unbinder {
  private Detail2Fragment target;

  public Detail2Fragment_ViewBinding(Detail2Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is missing or has the
    // wrong view type.
    target.mTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'mTotal'", TextView.class);
    target.mPriceList = Utils.findRequiredViewAsType(source, R.id.price_list, "field 'mPriceList'", ExpandableListView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mLlempty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlempty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Detail2Fragment target = this.target;
    // Nulling target first means a second unbind finds nothing and throws, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mPriceList = null;
    target.mLlContent = null;
    target.mLlempty = null;
  }
}
