/*
 * Connects an Activity2Fragment to the views of its layout. Construction looks up four text views,
 * an image and three clickable rows, assigns them straight into the fragment, and has every row
 * click call the fragment's onViewClicked. unbind later clears all of those fields and listeners,
 * and it must not be called twice.
 */
package com.velbevo.xunyifub.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class Activity2Fragment_ViewBinding implements Unbinder {
  private Activity2Fragment target;

  /**
   * With these three references, unbind can detach listeners without reading fields of the
   * fragment it has already nulled.
   */
  private View rlAgentShowView;
  private View rlBunissShowView;
  private View rlPriceShowView;

  /**
   * source must already contain every id used below, and the fragment receives the views through
   * its fields rather than as a return value.
   */
  public Activity2Fragment_ViewBinding(final Activity2Fragment target, View source) {
    this.target = target;

    View view;
    target.mDoneBuniss = Utils.findRequiredViewAsType(source, R.id.done_buniss, "field 'mDoneBuniss'", TextView.class);
    target.mTodayNum = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'mTodayNum'", TextView.class);
    target.mYesterdayMoney = Utils.findRequiredViewAsType(source, R.id.yesterday_money, "field 'mYesterdayMoney'", TextView.class);
    target.mMonthNum = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'mMonthNum'", TextView.class);
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // The untyped lookup is used here because the raw view is needed both for the cast field and
    // for the listener.
    view = Utils.findRequiredView(source, R.id.rl_agent_show, "field 'mRlAgentShow' and method 'onViewClicked'");
    target.mRlAgentShow = Utils.castView(view, R.id.rl_agent_show, "field 'mRlAgentShow'", RelativeLayout.class);
    rlAgentShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Clicks on this row and the two below all reach the same method, and clickedView
        // identifies which row was tapped.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_buniss_show, "field 'mRlBunissShow' and method 'onViewClicked'");
    target.mRlBunissShow = Utils.castView(view, R.id.rl_buniss_show, "field 'mRlBunissShow'", RelativeLayout.class);
    rlBunissShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price_show, "field 'mRlPriceShow' and method 'onViewClicked'");
    target.mRlPriceShow = Utils.castView(view, R.id.rl_price_show, "field 'mRlPriceShow'", RelativeLayout.class);
    rlPriceShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    Activity2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled first, any later call throws just above, so cleanup can never run
    // twice.
    this.target = null;

    target.mDoneBuniss = null;
    target.mTodayNum = null;
    target.mYesterdayMoney = null;
    target.mMonthNum = null;
    target.mImg = null;
    target.mRlAgentShow = null;
    target.mRlBunissShow = null;
    target.mRlPriceShow = null;

    // Removing the listeners releases the anonymous classes, and with them the captured fragment.
    rlAgentShowView.setOnClickListener(null);
    rlAgentShowView = null;
    rlBunissShowView.setOnClickListener(null);
    rlBunissShowView = null;
    rlPriceShowView.setOnClickListener(null);
    rlPriceShowView = null;
  }
}
