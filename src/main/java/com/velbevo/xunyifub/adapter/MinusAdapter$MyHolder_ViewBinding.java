/*
 * Fills the view fields of a MinusAdapter.MyHolder from one inflated row and clears them again.
 * The constructor looks up each widget by id inside the given source view and casts it to the
 * field's type. Utils.findRequiredViewAsType throws if an id is absent or the widget has another
 * type, and its message uses the quoted field name. unbind nulls the same fourteen fields so the
 * holder stops referencing the row's views.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class MinusAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields were filled; it stays set until unbind, and null afterwards marks the
   * bindings as cleared.
   */
  private MinusAdapter.MyHolder target;

  /**
   * All fourteen lookups run at construction time, so a row layout missing any of these ids fails
   * here, not later during binding.
   */
  public MinusAdapter$MyHolder_ViewBinding(MinusAdapter.MyHolder target, View source) {
    this.target = target;

    target.mMinusBg = Utils.findRequiredViewAsType(source, R.id.minus_bg, "field 'mMinusBg'", ImageView.class);
    target.mMinusTitle = Utils.findRequiredViewAsType(source, R.id.minus_title, "field 'mMinusTitle'", TextView.class);
    target.mMinusShop = Utils.findRequiredViewAsType(source, R.id.minus_shop, "field 'mMinusShop'", TextView.class);
    target.mT1J = Utils.findRequiredViewAsType(source, R.id.t1_j, "field 'mT1J'", TextView.class);
    target.mT1D = Utils.findRequiredViewAsType(source, R.id.t1_d, "field 'mT1D'", TextView.class);
    target.mLlMinus = Utils.findRequiredViewAsType(source, R.id.ll_minus, "field 'mLlMinus'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
    target.mMoveT1 = Utils.findRequiredViewAsType(source, R.id.move_t1, "field 'mMoveT1'", TextView.class);
    target.mLlT1 = Utils.findRequiredViewAsType(source, R.id.ll_t1, "field 'mLlT1'", LinearLayout.class);
    target.mLlD1 = Utils.findRequiredViewAsType(source, R.id.ll_d1, "field 'mLlD1'", LinearLayout.class);
    target.mLlMove = Utils.findRequiredViewAsType(source, R.id.ll_move, "field 'mLlMove'", LinearLayout.class);
    target.mIvChange = Utils.findRequiredViewAsType(source, R.id.iv_change, "field 'mIvChange'", ImageView.class);
    target.mTitleType = Utils.findRequiredViewAsType(source, R.id.title_type, "field 'mTitleType'", TextView.class);
  }

  @Override
  public void unbind() {
    MinusAdapter.MyHolder target = this.target;
    // A second unbind throws instead of passing silently. The target is copied to a local and the
    // field is cleared before the views are nulled, so the object is marked cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMinusBg = null;
    target.mMinusTitle = null;
    target.mMinusShop = null;
    target.mT1J = null;
    target.mT1D = null;
    target.mLlMinus = null;
    target.mTvType = null;
    target.mLlType = null;
    target.mMoveT1 = null;
    target.mLlT1 = null;
    target.mLlD1 = null;
    target.mLlMove = null;
    target.mIvChange = null;
    target.mTitleType = null;
  }
}
