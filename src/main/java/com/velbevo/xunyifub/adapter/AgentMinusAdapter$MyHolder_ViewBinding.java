/*
 * Binds the fourteen view fields of an AgentMinusAdapter.MyHolder to views in its row and releases
 * them on unbind. The constructor resolves each id under the source view with a checked cast, so a
 * missing id or a wrong widget type fails the bind with a message naming the field. unbind takes
 * and clears the stored target first, rejecting a repeat call, and then nulls all fourteen fields.
 */
package com.velbevo.xunyifub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AgentMinusAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads it to find the holder to clear.
   */
  private AgentMinusAdapter.MyHolder target;

  @UiThread
  public AgentMinusAdapter$MyHolder_ViewBinding(AgentMinusAdapter.MyHolder target, View source) {
    this.target = target;

    // Fields are assigned in declaration order; the first failing lookup throws out of the
    // constructor and leaves the later fields unset.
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
  @CallSuper
  public void unbind() {
    AgentMinusAdapter.MyHolder target = this.target;
    // Throwing here makes a second unbind fail loudly instead of nulling fields on a holder that
    // was already released.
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
