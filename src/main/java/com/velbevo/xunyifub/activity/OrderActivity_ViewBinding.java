/*
 * Binds an OrderActivity to its layout. The constructor fills the title, pager and three tab
 * fields by id, and gives the tabs and the back button debounced listeners that call the
 * activity's onViewClicked. unbind clears those fields and listeners and may be called only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  /**
   * The four view fields hold the clickable views so unbind can remove their listeners after the
   * activity's own fields are nulled.
   */
  private View view2131231544;

  private View view2131231545;

  private View view2131231546;

  private View view2131231819;

  public OrderActivity_ViewBinding(OrderActivity target) {
    // Searches the decor view, so call it only after the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mOrderPager = Utils.findRequiredViewAsType(source, R.id.order_pager, "field 'mOrderPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.order_tv_1, "field 'mOrderTv1' and method 'onViewClicked'");
    target.mOrderTv1 = Utils.castView(view, R.id.order_tv_1, "field 'mOrderTv1'", TextView.class);
    view2131231544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv_2, "field 'mOrderTv2' and method 'onViewClicked'");
    target.mOrderTv2 = Utils.castView(view, R.id.order_tv_2, "field 'mOrderTv2'", TextView.class);
    view2131231545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tv_3, "field 'mOrderTv3' and method 'onViewClicked'");
    target.mOrderTv3 = Utils.castView(view, R.id.order_tv_3, "field 'mOrderTv3'", TextView.class);
    view2131231546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The back button is needed only as a click source, so it gets no field in the activity, but a
    // missing top_back_btn still throws here.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    view2131231819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mOrderPager = null;
    target.mOrderTv1 = null;
    target.mOrderTv2 = null;
    target.mOrderTv3 = null;

    view2131231544.setOnClickListener(null);
    view2131231544 = null;
    view2131231545.setOnClickListener(null);
    view2131231545 = null;
    view2131231546.setOnClickListener(null);
    view2131231546 = null;
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
  }
}
