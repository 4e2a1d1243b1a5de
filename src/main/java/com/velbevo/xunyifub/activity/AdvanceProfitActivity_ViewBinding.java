/*
 * Connects the views of an AdvanceProfitActivity layout to the activity's fields and sends clicks
 * on four of them to its onViewClicked method. The constructor looks up each required view by id
 * under a root view, casts it to the field's type, and keeps each clickable view in a field of its
 * own. unbind later uses those fields to detach the listeners and clears the activity's view
 * fields. A binding can be unbound only once, because a second call throws IllegalStateException.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AdvanceProfitActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, which also marks the binding as
   * cleared.
   */
  private AdvanceProfitActivity target;

  /**
   * Holds the top_right_btn view so unbind can remove its click listener.
   */
  private View view2131231721;

  private View view2131231716;

  private View view2131230852;

  private View view2131231722;

  /**
   * Uses the window's decor view as the lookup root, so every view in the activity's content can
   * be found; setContentView must already have run.
   */
  public AdvanceProfitActivity_ViewBinding(AdvanceProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceProfitActivity_ViewBinding(final AdvanceProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming this field and method if the id is absent,
    // so a layout without the view stops binding here rather than leaving a null field.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'onViewClicked'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    view2131231721 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views are only assigned to fields and get no click handling.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mSymble = Utils.findRequiredViewAsType(source, R.id.symble, "field 'mSymble'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_advance, "field 'mBtAdvance' and method 'onViewClicked'");
    target.mBtAdvance = Utils.castView(view, R.id.bt_advance, "field 'mBtAdvance'", Button.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTitleProduct = Utils.findRequiredViewAsType(source, R.id.title_product, "field 'mTitleProduct'", TextView.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mEtMoney'", TextView.class);
    // top_right_tv is only a click source, so it is kept in a binding field but never stored on
    // the activity.
    view = Utils.findRequiredView(source, R.id.top_right_tv, "method 'onViewClicked'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceProfitActivity target = this.target;
    // Fails on a repeated unbind, because the target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_right_btn = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mSymble = null;
    target.mBtAdvance = null;
    target.mTitleProduct = null;
    target.mEtMoney = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    view2131231721.setOnClickListener(null);
    view2131231721 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
