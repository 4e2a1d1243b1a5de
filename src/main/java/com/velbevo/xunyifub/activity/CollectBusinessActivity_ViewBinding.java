/*
 * Binds CollectBusinessActivity's 21 view fields from a root view and routes taps on eight of them
 * to onViewClicked. A view that is both a field and a click target is found once with
 * findRequiredView, cast with castView, and also kept in a private View field here. unbind nulls
 * the activity fields first and then uses those private copies to detach the listeners, which is
 * why the copies exist. A binding can be unbound once; a second call throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class CollectBusinessActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a non-null value means the binding is still live.
   */
  private CollectBusinessActivity target;

  private View topBackTvView;
  private View topBackBtnView;
  private View rlTypeView;
  private View submitView;
  private View flYyzzView;
  private View flSytView;
  private View flDpzView;
  private View rlMtzView;

  public CollectBusinessActivity_ViewBinding(CollectBusinessActivity target) {
    // Uses the window's decor view as the search root, so it has to run after setContentView or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous DebouncingOnClickListener below captures it to call
   * onViewClicked.
   */
  public CollectBusinessActivity_ViewBinding(final CollectBusinessActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so if top_back_tv is absent from the
    // layout the IllegalStateException says which binding needed it.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    // castView throws IllegalStateException naming 'mTopBackTv' if the found view is not an
    // ImageView.
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // A second debounced tap, arriving before the main thread has re-enabled clicks, is ignored
    // rather than calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and need no private copy, since unbind
    // only has to null them.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScanBusinessLicense = Utils.findRequiredViewAsType(source, R.id.scan_business_license, "field 'mScanBusinessLicense'", ImageView.class);
    target.mEtBusinessRegNumber = Utils.findRequiredViewAsType(source, R.id.et_business_reg_number, "field 'mEtBusinessRegNumber'", EditText.class);
    target.mEtBusinessRegName = Utils.findRequiredViewAsType(source, R.id.et_business_reg_name, "field 'mEtBusinessRegName'", EditText.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mIvLight = Utils.findRequiredViewAsType(source, R.id.iv_light, "field 'mIvLight'", ImageView.class);
    // onViewClicked receives the rl_type row itself, so the activity's id check has to match
    // rl_type rather than tv_type.
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'mRlType' and method 'onViewClicked'");
    target.mRlType = Utils.castView(view, R.id.rl_type, "field 'mRlType'", RelativeLayout.class);
    rlTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'mIvYyzz'", ImageView.class);
    // Each of the four picture slots pairs an ImageView with no listener and a container that
    // carries the click, so onViewClicked receives fl_yyzz, fl_syt, fl_dpz or rl_mtz rather than
    // the image.
    view = Utils.findRequiredView(source, R.id.fl_yyzz, "field 'mFlYyzz' and method 'onViewClicked'");
    target.mFlYyzz = Utils.castView(view, R.id.fl_yyzz, "field 'mFlYyzz'", FrameLayout.class);
    flYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvSyt = Utils.findRequiredViewAsType(source, R.id.iv_syt, "field 'mIvSyt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_syt, "field 'mFlSyt' and method 'onViewClicked'");
    target.mFlSyt = Utils.castView(view, R.id.fl_syt, "field 'mFlSyt'", FrameLayout.class);
    flSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDpz = Utils.findRequiredViewAsType(source, R.id.iv_dpz, "field 'mIvDpz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_dpz, "field 'mFlDpz' and method 'onViewClicked'");
    target.mFlDpz = Utils.castView(view, R.id.fl_dpz, "field 'mFlDpz'", FrameLayout.class);
    flDpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvMtz = Utils.findRequiredViewAsType(source, R.id.iv_mtz, "field 'mIvMtz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mtz, "field 'mRlMtz' and method 'onViewClicked'");
    // rl_mtz is cast as a FrameLayout, so the layout element must be a FrameLayout or a subclass,
    // or castView throws.
    target.mRlMtz = Utils.castView(view, R.id.rl_mtz, "field 'mRlMtz'", FrameLayout.class);
    rlMtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CollectBusinessActivity target = this.target;
    // Throws on a second unbind instead of reaching the private views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these 21 fields are null, any later use of them in the activity throws
    // NullPointerException, so unbind belongs after the activity stops touching its views.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightTv = null;
    target.mTopRightBtn = null;
    target.mToolbar = null;
    target.mScanBusinessLicense = null;
    target.mEtBusinessRegNumber = null;
    target.mEtBusinessRegName = null;
    target.mTvType = null;
    target.mIvLight = null;
    target.mRlType = null;
    target.mSubmit = null;
    target.mIvYyzz = null;
    target.mFlYyzz = null;
    target.mIvSyt = null;
    target.mFlSyt = null;
    target.mIvDpz = null;
    target.mFlDpz = null;
    target.mIvMtz = null;
    target.mRlMtz = null;

    // Listeners are removed through the private copies, since the matching activity fields were
    // just nulled; this also drops the captured target.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    rlTypeView.setOnClickListener(null);
    rlTypeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    flYyzzView.setOnClickListener(null);
    flYyzzView = null;
    flSytView.setOnClickListener(null);
    flSytView = null;
    flDpzView.setOnClickListener(null);
    flDpzView = null;
    rlMtzView.setOnClickListener(null);
    rlMtzView = null;
  }
}
