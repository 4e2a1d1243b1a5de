/*
 * Looks up the activity's views by resource id under one root view, stores them in the activity's
 * fields, and attaches a debounced click listener to each clickable one that forwards the tapped
 * View to the activity's onViewClicked. The constructor must run after the activity's layout is
 * set, since every lookup is required and fails at once if an id is absent or has the wrong type.
 * unbind() clears the activity's fields first and then uses this class's own copies of the
 * clickable views to detach their listeners. unbind() may run only once, and the target field
 * records whether it has.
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

/**
 * Binds every view this activity uses from its layout into the activity's fields, and sends clicks
 * on twenty-three of them to onViewClicked. A new clickable view needs four edits here: a holder
 * field, the lookup, the listener, and its clearing in unbind(). Skipping the last step leaves a
 * listener that still reaches the activity.
 */
public class CollectPersonActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. The constructor sets it and unbind() nulls it, so
   * null means the bindings are already cleared and a second unbind() throws.
   */
  private CollectPersonActivity target;

  /**
   * These hold only the clickable views, one for each listener set below. They are needed because
   * unbind() nulls the activity's own fields before it removes the listeners. Views bound without
   * a listener, such as the title or the edit texts, have no holder.
   */
  private View mTopBackTvView;
  private View mTopBackBtnView;
  private View mFlYyzzView;
  private View mFlSytView;
  private View mFlDpzView;
  private View mRlMtzView;
  private View mRlProvinceView;
  private View mCityView;
  private View mBankSelectView;
  private View mBranchSelectView;
  private View mFlJskView;
  private View mRlWtsView;
  private View mFlWtrFrontView;
  private View mFlWtrBackView;
  private View mFlWtrScView;
  private View mFlSqsView;
  private View mSubmitView;
  private View mScanBusinessLicenseView;
  private View mScanBankCardView;
  private View mHeadBankTagView;
  private View mTvHeadBankView;
  private View mBranchBankTagView;
  private View mTvBranchBankView;

  /**
   * Searches from the window's decor view, so ids are found anywhere in the window, the toolbar
   * included. The activity's content view must already be set, or the first required lookup fails.
   */
  public CollectPersonActivity_ViewBinding(CollectPersonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. findRequiredView throws IllegalStateException when
   * the id is absent under source, and castView throws when the found view is not the stated
   * class. A layout edit that drops or retypes one of these views therefore fails here, not later
   * in the activity.
   */
  public CollectPersonActivity_ViewBinding(final CollectPersonActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup long enough to cast it into the
    // activity field, store it in a holder and attach the listener.
    View view;
    // The third argument is used only in the exception message when the id is missing, naming both
    // the field and the method that expected the view.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // Kept so unbind() can still reach this view after target.mTopBackTv has been set to null.
    mTopBackTvView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's re-enable,
    // posted to the main thread, has run. Its flag is shared by every instance, so two different
    // views here tapped in the same frame produce only one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls through the constructor's final target parameter, not this.target, so nulling
        // this.target in unbind() does not stop these calls; only removing the listener does.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    mTopBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views need a single typed lookup and get no listener or holder.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.scan_business_license, "field 'mScanBusinessLicense' and method 'onViewClicked'");
    target.mScanBusinessLicense = Utils.castView(view, R.id.scan_business_license, "field 'mScanBusinessLicense'", ImageView.class);
    mScanBusinessLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtBusinessRegName = Utils.findRequiredViewAsType(source, R.id.et_business_reg_name, "field 'mEtBusinessRegName'", EditText.class);
    target.mEtBusinessRegNumber = Utils.findRequiredViewAsType(source, R.id.et_business_reg_number, "field 'mEtBusinessRegNumber'", EditText.class);
    target.mIvYyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'mIvYyzz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_yyzz, "field 'mFlYyzz' and method 'onViewClicked'");
    target.mFlYyzz = Utils.castView(view, R.id.fl_yyzz, "field 'mFlYyzz'", FrameLayout.class);
    mFlYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSyt = Utils.findRequiredViewAsType(source, R.id.iv_syt, "field 'mIvSyt'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_syt, "field 'mFlSyt' and method 'onViewClicked'");
    target.mFlSyt = Utils.castView(view, R.id.fl_syt, "field 'mFlSyt'", FrameLayout.class);
    mFlSytView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvDpz = Utils.findRequiredViewAsType(source, R.id.iv_dpz, "field 'mIvDpz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_dpz, "field 'mFlDpz' and method 'onViewClicked'");
    target.mFlDpz = Utils.castView(view, R.id.fl_dpz, "field 'mFlDpz'", FrameLayout.class);
    mFlDpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvMtz = Utils.findRequiredViewAsType(source, R.id.iv_mtz, "field 'mIvMtz'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_mtz, "field 'mRlMtz' and method 'onViewClicked'");
    // The checked type is FrameLayout, as for the other image frames. The activity field and the
    // element the layout inflates for rl_mtz must both match it, or castView throws.
    target.mRlMtz = Utils.castView(view, R.id.rl_mtz, "field 'mRlMtz'", FrameLayout.class);
    mRlMtzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_bank_card, "field 'mScanBankCard' and method 'onViewClicked'");
    target.mScanBankCard = Utils.castView(view, R.id.scan_bank_card, "field 'mScanBankCard'", ImageView.class);
    mScanBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
    target.mBankNumberTag = Utils.findRequiredViewAsType(source, R.id.bank_number_tag, "field 'mBankNumberTag'", TextView.class);
    target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mPhoneTag = Utils.findRequiredViewAsType(source, R.id.phone_tag, "field 'mPhoneTag'", TextView.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    target.mProvinceTag = Utils.findRequiredViewAsType(source, R.id.province_tag, "field 'mProvinceTag'", TextView.class);
    target.mTvProvince = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'mRlProvince' and method 'onViewClicked'");
    target.mRlProvince = Utils.castView(view, R.id.rl_province, "field 'mRlProvince'", RelativeLayout.class);
    mRlProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCityTag = Utils.findRequiredViewAsType(source, R.id.city_tag, "field 'mCityTag'", TextView.class);
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.city, "field 'mCity' and method 'onViewClicked'");
    target.mCity = Utils.castView(view, R.id.city, "field 'mCity'", RelativeLayout.class);
    mCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The head bank label, its value text and the bank_select row each get their own listener. A
    // tap reaches onViewClicked with v set to whichever of them took the touch, so the handler
    // sees three different views for this one row.
    view = Utils.findRequiredView(source, R.id.head_bank_tag, "field 'mHeadBankTag' and method 'onViewClicked'");
    target.mHeadBankTag = Utils.castView(view, R.id.head_bank_tag, "field 'mHeadBankTag'", TextView.class);
    mHeadBankTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'mTvHeadBank' and method 'onViewClicked'");
    target.mTvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
    mTvHeadBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_select, "field 'mBankSelect' and method 'onViewClicked'");
    target.mBankSelect = Utils.castView(view, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
    mBankSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The branch bank label, its value text and the branch_select row follow the same
    // three-listener pattern as the head bank row above.
    view = Utils.findRequiredView(source, R.id.branch_bank_tag, "field 'mBranchBankTag' and method 'onViewClicked'");
    target.mBranchBankTag = Utils.castView(view, R.id.branch_bank_tag, "field 'mBranchBankTag'", TextView.class);
    mBranchBankTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'mTvBranchBank' and method 'onViewClicked'");
    target.mTvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    mTvBranchBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.branch_select, "field 'mBranchSelect' and method 'onViewClicked'");
    target.mBranchSelect = Utils.castView(view, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
    mBranchSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvJsk = Utils.findRequiredViewAsType(source, R.id.iv_jsk, "field 'mIvJsk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_jsk, "field 'mFlJsk' and method 'onViewClicked'");
    target.mFlJsk = Utils.castView(view, R.id.fl_jsk, "field 'mFlJsk'", FrameLayout.class);
    mFlJskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWts = Utils.findRequiredViewAsType(source, R.id.iv_wts, "field 'mIvWts'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wts, "field 'mRlWts' and method 'onViewClicked'");
    target.mRlWts = Utils.castView(view, R.id.rl_wts, "field 'mRlWts'", FrameLayout.class);
    mRlWtsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWtrFront = Utils.findRequiredViewAsType(source, R.id.iv_wtr_front, "field 'mIvWtrFront'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_wtr_front, "field 'mFlWtrFront' and method 'onViewClicked'");
    target.mFlWtrFront = Utils.castView(view, R.id.fl_wtr_front, "field 'mFlWtrFront'", FrameLayout.class);
    mFlWtrFrontView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWtrBack = Utils.findRequiredViewAsType(source, R.id.iv_wtr_back, "field 'mIvWtrBack'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_wtr_back, "field 'mFlWtrBack' and method 'onViewClicked'");
    target.mFlWtrBack = Utils.castView(view, R.id.fl_wtr_back, "field 'mFlWtrBack'", FrameLayout.class);
    mFlWtrBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvWtrSc = Utils.findRequiredViewAsType(source, R.id.iv_wtr_sc, "field 'mIvWtrSc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_wtr_sc, "field 'mFlWtrSc' and method 'onViewClicked'");
    target.mFlWtrSc = Utils.castView(view, R.id.fl_wtr_sc, "field 'mFlWtrSc'", FrameLayout.class);
    mFlWtrScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIvSqs = Utils.findRequiredViewAsType(source, R.id.iv_sqs, "field 'mIvSqs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fl_sqs, "field 'mFlSqs' and method 'onViewClicked'");
    target.mFlSqs = Utils.castView(view, R.id.fl_sqs, "field 'mFlSqs'", FrameLayout.class);
    mFlSqsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is bound like the other clickable views, so onViewClicked handles it too.
    // The shared debounce also limits rapid repeated taps on it.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    mSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound last and without a listener. The lookup order has no effect on the result, because
    // each statement reads only from source.
    target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.et_settlementname, "field 'mEtSettlementname'", EditText.class);
  }

  /**
   * Nulls this.target before clearing anything else, so a second call throws IllegalStateException
   * even if the clearing below fails partway. Afterwards every bound field on the activity is
   * null, so activity code that still reads them, for instance from a late callback, gets a
   * NullPointerException.
   */
  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared two lines down, while the field resets
    // below still need the activity.
    CollectPersonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the references the activity holds; the views themselves stay in their layout.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mScanBusinessLicense = null;
    target.mEtBusinessRegName = null;
    target.mEtBusinessRegNumber = null;
    target.mIvYyzz = null;
    target.mFlYyzz = null;
    target.mIvSyt = null;
    target.mFlSyt = null;
    target.mIvDpz = null;
    target.mFlDpz = null;
    target.mIvMtz = null;
    target.mRlMtz = null;
    target.mScanBankCard = null;
    target.mBankBianji = null;
    target.mBankNumberTag = null;
    target.mEtBankCardNumber = null;
    target.mPhoneTag = null;
    target.mEtPhone = null;
    target.mProvinceTag = null;
    target.mTvProvince = null;
    target.mRlProvince = null;
    target.mCityTag = null;
    target.mTvCity = null;
    target.mCity = null;
    target.mHeadBankTag = null;
    target.mTvHeadBank = null;
    target.mBankSelect = null;
    target.mBranchBankTag = null;
    target.mTvBranchBank = null;
    target.mBranchSelect = null;
    target.mIvJsk = null;
    target.mFlJsk = null;
    target.mIvWts = null;
    target.mRlWts = null;
    target.mIvWtrFront = null;
    target.mFlWtrFront = null;
    target.mIvWtrBack = null;
    target.mFlWtrBack = null;
    target.mIvWtrSc = null;
    target.mFlWtrSc = null;
    target.mIvSqs = null;
    target.mFlSqs = null;
    target.mSubmit = null;
    target.mEtSettlementname = null;

    // Listeners are removed through the holders because the activity fields were just nulled. Each
    // holder is then nulled so this object drops its view references too.
    mTopBackTvView.setOnClickListener(null);
    mTopBackTvView = null;
    mTopBackBtnView.setOnClickListener(null);
    mTopBackBtnView = null;
    mFlYyzzView.setOnClickListener(null);
    mFlYyzzView = null;
    mFlSytView.setOnClickListener(null);
    mFlSytView = null;
    mFlDpzView.setOnClickListener(null);
    mFlDpzView = null;
    mRlMtzView.setOnClickListener(null);
    mRlMtzView = null;
    mRlProvinceView.setOnClickListener(null);
    mRlProvinceView = null;
    mCityView.setOnClickListener(null);
    mCityView = null;
    mBankSelectView.setOnClickListener(null);
    mBankSelectView = null;
    mBranchSelectView.setOnClickListener(null);
    mBranchSelectView = null;
    mFlJskView.setOnClickListener(null);
    mFlJskView = null;
    mRlWtsView.setOnClickListener(null);
    mRlWtsView = null;
    mFlWtrFrontView.setOnClickListener(null);
    mFlWtrFrontView = null;
    mFlWtrBackView.setOnClickListener(null);
    mFlWtrBackView = null;
    mFlWtrScView.setOnClickListener(null);
    mFlWtrScView = null;
    mFlSqsView.setOnClickListener(null);
    mFlSqsView = null;
    mSubmitView.setOnClickListener(null);
    mSubmitView = null;
    // The order here differs from the binding order, which does no harm. Each holder must still
    // appear exactly once: if one is missing, its listener stays set, and if one repeats,
    // setOnClickListener is called on the null left by its first pass.
    mScanBusinessLicenseView.setOnClickListener(null);
    mScanBusinessLicenseView = null;
    mScanBankCardView.setOnClickListener(null);
    mScanBankCardView = null;
    mHeadBankTagView.setOnClickListener(null);
    mHeadBankTagView = null;
    mTvHeadBankView.setOnClickListener(null);
    mTvHeadBankView = null;
    mBranchBankTagView.setOnClickListener(null);
    mBranchBankTagView = null;
    mTvBranchBankView.setOnClickListener(null);
    mTvBranchBankView = null;
  }
}
