/*
 * Connects the widgets of one new-order row to the fields of NewOrderAdapter.MyHolder and later
 * disconnects them. The constructor finds each widget by id under the source view, including the
 * project's ColorProgressBar. It casts each widget to its field's type and fails with the quoted
 * field name if an id is missing or the type does not match. unbind sets the same twelve fields
 * back to null.
 */
package com.velbevo.xunyifub.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.ColorProgressBar;

public class NewOrderAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses null to detect a repeated
   * call.
   */
  private NewOrderAdapter.MyHolder target;

  /**
   * Every lookup happens eagerly, so a row layout that lacks one of these ids fails when the
   * holder is created.
   */
  public NewOrderAdapter$MyHolder_ViewBinding(NewOrderAdapter.MyHolder target, View source) {
    this.target = target;

    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'mIvArrow'", ImageView.class);
    target.mTvRkzd = Utils.findRequiredViewAsType(source, R.id.tv_rkzd, "field 'mTvRkzd'", TextView.class);
    target.mTvJhzd = Utils.findRequiredViewAsType(source, R.id.tv_jhzd, "field 'mTvJhzd'", TextView.class);
    target.mTvZdjhl = Utils.findRequiredViewAsType(source, R.id.tv_zdjhl, "field 'mTvZdjhl'", TextView.class);
    target.mProgressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'mProgressbar1'", ColorProgressBar.class);
    target.mHdsj = Utils.findRequiredViewAsType(source, R.id.hdsj, "field 'mHdsj'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.ll_item = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'll_item'", LinearLayout.class);
    target.mRlAgentShow = Utils.findRequiredViewAsType(source, R.id.rl_agent_show, "field 'mRlAgentShow'", RelativeLayout.class);
    target.mRlBunissShow = Utils.findRequiredViewAsType(source, R.id.rl_buniss_show, "field 'mRlBunissShow'", RelativeLayout.class);
    target.mRlPriceShow = Utils.findRequiredViewAsType(source, R.id.rl_price_show, "field 'mRlPriceShow'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    NewOrderAdapter.MyHolder target = this.target;
    // Calling unbind twice is an error. The field is cleared before the views are released, which
    // makes the holder count as unbound even if later lines are reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvArrow = null;
    target.mTvRkzd = null;
    target.mTvJhzd = null;
    target.mTvZdjhl = null;
    target.mProgressbar1 = null;
    target.mHdsj = null;
    target.tv_fee = null;
    target.ll_item = null;
    target.mRlAgentShow = null;
    target.mRlBunissShow = null;
    target.mRlPriceShow = null;
    target.mTvTitle = null;
  }
}
