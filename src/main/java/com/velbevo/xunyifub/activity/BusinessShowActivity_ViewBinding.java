/*
 * Wires a BusinessShowActivity to its layout. The constructor looks up each required view by id
 * and stores it in the activity's fields. It also gives the back button, search button and delete
 * icon debounced click listeners that all forward to the activity's onViewClicked. Those three
 * clickable views are kept in this object's own fields so unbind can detach their listeners;
 * unbind nulls everything and may run only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class BusinessShowActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private BusinessShowActivity target;

  private View view2131231819;

  private View view2131230875;

  private View view2131231213;

  public BusinessShowActivity_ViewBinding(BusinessShowActivity target) {
    // Searches the window's decor view, so it finds the views only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public BusinessShowActivity_ViewBinding(final BusinessShowActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is absent, and uses the description
    // string to name the field and method in the message.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231819 = view;
    // Debounced so a burst of taps dispatches only one onViewClicked. The clicked view is passed
    // through so the activity can tell the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    view2131230875 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mBunissList = Utils.findRequiredViewAsType(source, R.id.buniss_list, "field 'mBunissList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mEtSearch = null;
    target.mBtSearch = null;
    target.mBunissList = null;
    target.mIvDelete = null;

    // The listeners are removed through these saved references because the activity's own fields
    // were already nulled above.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131230875.setOnClickListener(null);
    view2131230875 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
  }
}
