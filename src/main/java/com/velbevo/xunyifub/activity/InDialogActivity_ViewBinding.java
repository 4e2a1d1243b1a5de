/*
 * Binds the views of InDialogActivity's layout into that activity's fields and sends clicks on
 * eight of them to its single onViewClicked handler, using ButterKnife's runtime helpers. The
 * constructor looks up each id under a root view and casts it to the field's declared type. For
 * each clickable view it also keeps the view in a private field of its own, so that unbind can
 * later detach the listener. unbind nulls every bound field on the activity and removes the eight
 * listeners; a second call throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class InDialogActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can clear the activity's fields; it is set to null there, and that null is
   * how a repeated unbind is detected.
   */
  private InDialogActivity target;

  /**
   * Clickable views are kept here as well as on the target, because unbind nulls the target's
   * fields before it removes the listeners.
   */
  private View viewTopBackTv;

  private View viewTopBackBtn;

  private View viewAgentChang;

  private View viewAgentType;

  private View viewTvZdss;

  private View viewRlHdlx;

  private View viewBtYes;

  private View viewSimIsCharges;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise the required lookups below throw.
   */
  public InDialogActivity_ViewBinding(InDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InDialogActivity_ViewBinding(final InDialogActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    // castView throws if the found view is not of the given class, so the layout widget type must
    // match the field type.
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    viewTopBackTv = view;
    // All eight listeners call the same onViewClicked, so that method must tell the views apart by
    // the id of v; ButterKnife's debouncing drops rapid repeat clicks across these bound views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one step, and no reference is kept
    // because there is no listener to remove later.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.agent_chang, "field 'mAgentChang' and method 'onViewClicked'");
    target.mAgentChang = Utils.castView(view, R.id.agent_chang, "field 'mAgentChang'", TextView.class);
    viewAgentChang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_type, "field 'mAgentType' and method 'onViewClicked'");
    target.mAgentType = Utils.castView(view, R.id.agent_type, "field 'mAgentType'", TextView.class);
    viewAgentType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zdss, "field 'mTvZdss' and method 'onViewClicked'");
    target.mTvZdss = Utils.castView(view, R.id.tv_zdss, "field 'mTvZdss'", TextView.class);
    viewTvZdss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the enclosing rl_hdlx row gets the click listener; this text view inside it is bound as
    // a plain field.
    target.mTvHdlx = Utils.findRequiredViewAsType(source, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_hdlx, "field 'mRlHdlx' and method 'onViewClicked'");
    target.mRlHdlx = Utils.castView(view, R.id.rl_hdlx, "field 'mRlHdlx'", RelativeLayout.class);
    viewRlHdlx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBusinessRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.business_registration_number, "field 'mBusinessRegistrationNumber'", TextView.class);
    target.mAgentBelong = Utils.findRequiredViewAsType(source, R.id.agent_belong, "field 'mAgentBelong'", TextView.class);
    // These two inputs are bound as EditText, unlike the surrounding TextView fields.
    target.mAgentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'mAgentSn'", EditText.class);
    target.mAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mAgentNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_yes, "field 'mBtYes' and method 'onViewClicked'");
    target.mBtYes = Utils.castView(view, R.id.bt_yes, "field 'mBtYes'", Button.class);
    viewBtYes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et_sim_amount = Utils.findRequiredViewAsType(source, R.id.et_sim_amount, "field 'et_sim_amount'", EditText.class);
    target.et_sim_date = Utils.findRequiredViewAsType(source, R.id.et_sim_date, "field 'et_sim_date'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sim_is_charges, "field 'sim_is_charges' and method 'onViewClicked'");
    target.sim_is_charges = Utils.castView(view, R.id.sim_is_charges, "field 'sim_is_charges'", TextView.class);
    viewSimIsCharges = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the statements below can
    // still reach the activity.
    InDialogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mAgentChang = null;
    target.mAgentType = null;
    target.mTvZdss = null;
    target.mTvHdlx = null;
    target.mRlHdlx = null;
    target.mBusinessRegistrationNumber = null;
    target.mAgentBelong = null;
    target.mAgentSn = null;
    target.mAgentNum = null;
    target.mBtYes = null;
    target.et_sim_amount = null;
    target.et_sim_date = null;
    target.sim_is_charges = null;

    // Removing each listener drops the anonymous listener's hold on the activity; the private view
    // fields are still set here even though the target's fields are already null.
    viewTopBackTv.setOnClickListener(null);
    viewTopBackTv = null;
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
    viewAgentChang.setOnClickListener(null);
    viewAgentChang = null;
    viewAgentType.setOnClickListener(null);
    viewAgentType = null;
    viewTvZdss.setOnClickListener(null);
    viewTvZdss = null;
    viewRlHdlx.setOnClickListener(null);
    viewRlHdlx = null;
    viewBtYes.setOnClickListener(null);
    viewBtYes = null;
    viewSimIsCharges.setOnClickListener(null);
    viewSimIsCharges = null;
  }
}
