/*
 * Binds a BusinessPublicActivity to its layout. Required widgets are found by id, cast and stored
 * on the activity, and eight of them get a debouncing listener that sends each click to the
 * activity's onViewClicked. Those eight views are also held in this object so unbind can clear
 * their listeners and drop the activity reference. Binding must follow setContentView, and a
 * second unbind call throws.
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

public class BusinessPublicActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks a binding that has already been cleared.
   */
  private BusinessPublicActivity target;

  /**
   * Clickable views kept only so unbind can detach their listeners, each of which captures the
   * activity.
   */
  private View view7f0803e5;

  private View view7f0803e4;

  private View view7f0800d4;

  private View view7f08006b;

  private View view7f080082;

  private View view7f08017a;

  private View view7f080090;

  private View view7f080349;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set or the
   * first required lookup throws.
   */
  public BusinessPublicActivity_ViewBinding(BusinessPublicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing under source, or bound to a view of another type, makes this constructor throw
   * IllegalStateException naming the field. No partially bound state reaches the activity's
   * caller.
   */
  public BusinessPublicActivity_ViewBinding(final BusinessPublicActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view7f0803e5 = view;
    // Debounced like every Butter Knife click binding: repeat taps before the listener re-enables
    // on the main thread are dropped, across all bound views at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the eight listeners calls the same method with the clicked view, so the activity
        // must branch on p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view7f0803e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mScanBankCard = Utils.findRequiredViewAsType(source, R.id.scan_bank_card, "field 'mScanBankCard'", ImageView.class);
    target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
    target.mBankNumberTag = Utils.findRequiredViewAsType(source, R.id.bank_number_tag, "field 'mBankNumberTag'", TextView.class);
    target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mPhoneTag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'mPhoneTag'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    target.mCityTag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'mCityTag'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onViewClicked'");
    target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", RelativeLayout.class);
    view7f0800d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mHeadBankTag = Utils.findRequiredViewAsType(source, R.id.head_bank_tag, "field 'mHeadBankTag'", TextView.class);
    target.mTvHeadBank = Utils.findRequiredViewAsType(source, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_select, "field 'mBankSelect' and method 'onViewClicked'");
    target.mBankSelect = Utils.castView(view, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
    view7f08006b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBranchBankTag = Utils.findRequiredViewAsType(source, R.id.branch_bank_tag, "field 'mBranchBankTag'", TextView.class);
    target.mTvBranchBank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.branch_select, "field 'mBranchSelect' and method 'onViewClicked'");
    target.mBranchSelect = Utils.castView(view, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
    view7f080082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCardFront = Utils.findRequiredViewAsType(source, R.id.iv_card_front, "field 'mIvCardFront'", ImageView.class);
    // The field is mFlCardFront but the id looked up is fl_img. The description quotes the field,
    // so a missing fl_img view is reported as mFlCardFront in the exception message.
    view = Utils.findRequiredView(source, R.id.fl_img, "field 'mFlCardFront' and method 'onViewClicked'");
    target.mFlCardFront = Utils.castView(view, R.id.fl_img, "field 'mFlCardFront'", FrameLayout.class);
    view7f08017a = view;
    // Clicks land on the frame around mIvCardFront, so onViewClicked receives the frame's id, not
    // the image's.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
    target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
    view7f080090 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a TextView, so the activity sees only TextView methods on this field unless it
    // casts.
    target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.et_settlementname, "field 'mEtSettlementname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onViewClicked'");
    target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
    view7f080349 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads target into a local and clears the field first, so a repeated call fails fast with
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    BusinessPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding views after teardown; code that
    // touches them after unbind sees null.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mScanBankCard = null;
    target.mBankBianji = null;
    target.mBankNumberTag = null;
    target.mEtBankCardNumber = null;
    target.mPhoneTag = null;
    target.mEtPhone = null;
    target.mTvProvince = null;
    target.mCityTag = null;
    target.mTvCity = null;
    target.mCity = null;
    target.mHeadBankTag = null;
    target.mTvHeadBank = null;
    target.mBankSelect = null;
    target.mBranchBankTag = null;
    target.mTvBranchBank = null;
    target.mBranchSelect = null;
    target.mIvCardFront = null;
    target.mFlCardFront = null;
    target.mBtSubmit = null;
    target.mEtSettlementname = null;
    target.mRlProvince = null;

    // Listeners are detached before each reference is dropped, so no bound view keeps the activity
    // reachable through its click listener.
    view7f0803e5.setOnClickListener(null);
    view7f0803e5 = null;
    view7f0803e4.setOnClickListener(null);
    view7f0803e4 = null;
    view7f0800d4.setOnClickListener(null);
    view7f0800d4 = null;
    view7f08006b.setOnClickListener(null);
    view7f08006b = null;
    view7f080082.setOnClickListener(null);
    view7f080082 = null;
    view7f08017a.setOnClickListener(null);
    view7f08017a = null;
    view7f080090.setOnClickListener(null);
    view7f080090 = null;
    view7f080349.setOnClickListener(null);
    view7f080349 = null;
  }
}
