/*
 * Wires a ManageDetailInfoFragment to its inflated layout. The constructor looks up 50 views by id
 * and casts each one to the type of the fragment field it fills. For 14 of those views it also
 * attaches a debounced click listener that forwards to the fragment's single onViewClicked(View)
 * method. Those 14 views are kept in private fields of this class because unbind needs them again
 * to detach the listeners. The constructor runs once after inflation and unbind at most once after
 * that; unbind nulls every fragment field it set, so the fragment must not touch these views after
 * that call.
 */
package com.velbevo.xunyifub.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.ReboundScrollView;

public class ManageDetailInfoFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind. Unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  private ManageDetailInfoFragment target;

  /**
   * This field and the 13 below keep each clickable view that got a listener, only so unbind can
   * call setOnClickListener(null) on it. The fragment's own fields for these views are nulled
   * separately.
   */
  private View view2131230910;

  private View view2131231832;

  private View view2131231763;

  private View view2131231788;

  private View view2131231754;

  private View view2131231599;

  private View view2131231805;

  private View view2131231806;

  private View view2131231777;

  private View view2131230985;

  private View view2131231413;

  private View view2131230802;

  private View view2131231947;

  private View view2131231698;

  /**
   * source is the root of the inflated layout, and every id is searched under it. Each
   * findRequired call throws IllegalStateException, quoting the given description string, when the
   * id is absent or the view is not of the requested class. A layout change that drops or retypes
   * any of these views therefore fails here at bind time, not later with a null field.
   */
  public ManageDetailInfoFragment_ViewBinding(final ManageDetailInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs one lookup but two uses: the cast field and the
    // listener.
    View view;
    // Plain bindings only assign a fragment field; no listener and no private copy are kept for
    // them.
    target.mIvUploadBusiness = Utils.findRequiredViewAsType(source, R.id.iv_upload_business, "field 'mIvUploadBusiness'", ImageView.class);
    target.mBusinessNumber = Utils.findRequiredViewAsType(source, R.id.business_number, "field 'mBusinessNumber'", TextView.class);
    target.mBusinessName = Utils.findRequiredViewAsType(source, R.id.business_name, "field 'mBusinessName'", EditText.class);
    target.mBusinessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'mBusinessPhone'", EditText.class);
    target.mBusinessPersonName = Utils.findRequiredViewAsType(source, R.id.business_person_name, "field 'mBusinessPersonName'", TextView.class);
    target.mBusinessIdCard = Utils.findRequiredViewAsType(source, R.id.business_id_card, "field 'mBusinessIdCard'", TextView.class);
    // For clickable views the lookup and the cast are split, so the same View instance is stored
    // in the fragment field, stored in the private field for unbind, and given the listener. The
    // description names both the field and the method, so an error message points at either one.
    view = Utils.findRequiredView(source, R.id.card_set, "field 'mCardSet' and method 'onViewClicked'");
    target.mCardSet = Utils.castView(view, R.id.card_set, "field 'mCardSet'", ImageView.class);
    view2131230910 = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances and
    // re-enables it with a posted runnable. After one click is handled, a second click on any of
    // these 14 views is dropped until that runnable runs. Example: tapping card_set and then
    // tv_province before the runnable runs calls onViewClicked only for card_set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same method with the clicked view, so the fragment has to tell
        // them apart by v, for example by its id.
        target.onViewClicked(v);
      }
    });
    target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
    target.mCardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'mCardName'", TextView.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
    // The province, city, head bank and branch bank views below follow the same find, cast, store
    // and listen steps.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    view2131231832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    view2131231763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'mTvHeadBank' and method 'onViewClicked'");
    target.mTvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'mTvBranchBank' and method 'onViewClicked'");
    target.mTvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBranchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.sd_set, "field 'mSdSet' and method 'onViewClicked'");
    target.mSdSet = Utils.castView(view, R.id.sd_set, "field 'mSdSet'", ImageView.class);
    view2131231599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // From here to tv_jjk there are only plain lookups. Their requested classes must match the
    // layout; for example, rela_huodong_type is requested as a TextView, not a RelativeLayout.
    target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
    target.mLiquidationType = Utils.findRequiredViewAsType(source, R.id.liquidation_type, "field 'mLiquidationType'", TextView.class);
    target.mTvLiquidationType = Utils.findRequiredViewAsType(source, R.id.tv_liquidation_type, "field 'mTvLiquidationType'", TextView.class);
    target.mRelaLiquidationType = Utils.findRequiredViewAsType(source, R.id.rela_liquidation_type, "field 'mRelaLiquidationType'", RelativeLayout.class);
    target.mIndustryNumber = Utils.findRequiredViewAsType(source, R.id.industry_number, "field 'mIndustryNumber'", TextView.class);
    target.mEtIndustryNumber = Utils.findRequiredViewAsType(source, R.id.et_industry_number, "field 'mEtIndustryNumber'", TextView.class);
    target.mRelaIndustryNumber = Utils.findRequiredViewAsType(source, R.id.rela_industry_number, "field 'mRelaIndustryNumber'", RelativeLayout.class);
    target.mCategoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'mCategoryType'", TextView.class);
    target.mTvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'mTvCategoryType'", TextView.class);
    target.mRelaCategoryType = Utils.findRequiredViewAsType(source, R.id.rela_category_type, "field 'mRelaCategoryType'", RelativeLayout.class);
    target.mTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'mTag'", TextView.class);
    target.mRelaHuodongType = Utils.findRequiredViewAsType(source, R.id.rela_huodong_type, "field 'mRelaHuodongType'", TextView.class);
    target.mRelaBType = Utils.findRequiredViewAsType(source, R.id.rela_b_type, "field 'mRelaBType'", RelativeLayout.class);
    target.mDebitCardFees = Utils.findRequiredViewAsType(source, R.id.debit_card_fees, "field 'mDebitCardFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'mTvJjk' and method 'onViewClicked'");
    target.mTvJjk = Utils.castView(view, R.id.tv_jjk, "field 'mTvJjk'", TextView.class);
    view2131231805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_jjk and tv_jjk_top are separate views with separate listeners and stored fields, and both
    // end in the same onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'mTvJjkTop' and method 'onViewClicked'");
    target.mTvJjkTop = Utils.castView(view, R.id.tv_jjk_top, "field 'mTvJjkTop'", TextView.class);
    view2131231806 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDebitCardsFees = Utils.findRequiredViewAsType(source, R.id.debit_cards_fees, "field 'mDebitCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'mTvDjk' and method 'onViewClicked'");
    target.mTvDjk = Utils.castView(view, R.id.tv_djk, "field 'mTvDjk'", TextView.class);
    view2131231777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mUseCost = Utils.findRequiredViewAsType(source, R.id.use_cost, "field 'mUseCost'", TextView.class);
    target.mEtUseCost = Utils.findRequiredViewAsType(source, R.id.et_use_cost, "field 'mEtUseCost'", TextView.class);
    target.mRelaTO = Utils.findRequiredViewAsType(source, R.id.rela_TO, "field 'mRelaTO'", RelativeLayout.class);
    target.mDCardsFees = Utils.findRequiredViewAsType(source, R.id.d_cards_fees, "field 'mDCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.double_cards_fees, "field 'mDoubleCardsFees' and method 'onViewClicked'");
    target.mDoubleCardsFees = Utils.castView(view, R.id.double_cards_fees, "field 'mDoubleCardsFees'", TextView.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlQianyueContent = Utils.findRequiredViewAsType(source, R.id.ll_qianyue_content, "field 'mLlQianyueContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mobile_set, "field 'mMobileSet' and method 'onViewClicked'");
    target.mMobileSet = Utils.castView(view, R.id.mobile_set, "field 'mMobileSet'", ImageView.class);
    view2131231413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
    // ReboundScrollView is a project class, so the fast_scrllview element in the layout must be
    // that class or a subclass for the cast to pass.
    target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
    view = Utils.findRequiredView(source, R.id.alipay, "field 'mAlipay' and method 'onViewClicked'");
    target.mAlipay = Utils.castView(view, R.id.alipay, "field 'mAlipay'", TextView.class);
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wechat, "field 'mWechat' and method 'onViewClicked'");
    target.mWechat = Utils.castView(view, R.id.wechat, "field 'mWechat'", TextView.class);
    view2131231947 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.thunderpay, "field 'mThunderpay' and method 'onViewClicked'");
    target.mThunderpay = Utils.castView(view, R.id.thunderpay, "field 'mThunderpay'", TextView.class);
    view2131231698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This is the last plain binding; mLlMobile gets no listener.
    target.mLlMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'mLlMobile'", LinearLayout.class);
  }

  /**
   * Reads target into a local and nulls this.target before any other work, so a repeated unbind
   * throws at the check below instead of clearing the fields twice. The local keeps the fragment
   * reachable for the nulling that follows.
   */
  @Override
  public void unbind() {
    ManageDetailInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 50 fragment fields that the constructor set, so the fragment no longer holds views
    // from the destroyed layout. Any later use of them in the fragment throws
    // NullPointerException.
    target.mIvUploadBusiness = null;
    target.mBusinessNumber = null;
    target.mBusinessName = null;
    target.mBusinessPhone = null;
    target.mBusinessPersonName = null;
    target.mBusinessIdCard = null;
    target.mCardSet = null;
    target.mCardBianji = null;
    target.mCardName = null;
    target.mCardNumber = null;
    target.mTvProvince = null;
    target.mProvince = null;
    target.mTvCity = null;
    target.mCity = null;
    target.mTvHeadBank = null;
    target.mBankSelect = null;
    target.mTvBranchBank = null;
    target.mBranchSelect = null;
    target.mSdSet = null;
    target.mBankBianji = null;
    target.mLiquidationType = null;
    target.mTvLiquidationType = null;
    target.mRelaLiquidationType = null;
    target.mIndustryNumber = null;
    target.mEtIndustryNumber = null;
    target.mRelaIndustryNumber = null;
    target.mCategoryType = null;
    target.mTvCategoryType = null;
    target.mRelaCategoryType = null;
    target.mTag = null;
    target.mRelaHuodongType = null;
    target.mRelaBType = null;
    target.mDebitCardFees = null;
    target.mTvJjk = null;
    target.mTvJjkTop = null;
    target.mDebitCardsFees = null;
    target.mTvDjk = null;
    target.mUseCost = null;
    target.mEtUseCost = null;
    target.mRelaTO = null;
    target.mDCardsFees = null;
    target.mDoubleCardsFees = null;
    target.mLlQianyueContent = null;
    target.mMobileSet = null;
    target.mLlChecked = null;
    target.mFastScrllview = null;
    target.mAlipay = null;
    target.mWechat = null;
    target.mThunderpay = null;
    target.mLlMobile = null;

    // Each anonymous listener captured target, so detaching it removes the view's reference to the
    // fragment, and the private field is then cleared too. None of these 14 stored views is null
    // here, because a constructed binding has set all of them.
    view2131230910.setOnClickListener(null);
    view2131230910 = null;
    view2131231832.setOnClickListener(null);
    view2131231832 = null;
    view2131231763.setOnClickListener(null);
    view2131231763 = null;
    view2131231788.setOnClickListener(null);
    view2131231788 = null;
    view2131231754.setOnClickListener(null);
    view2131231754 = null;
    view2131231599.setOnClickListener(null);
    view2131231599 = null;
    view2131231805.setOnClickListener(null);
    view2131231805 = null;
    view2131231806.setOnClickListener(null);
    view2131231806 = null;
    view2131231777.setOnClickListener(null);
    view2131231777 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131231413.setOnClickListener(null);
    view2131231413 = null;
    view2131230802.setOnClickListener(null);
    view2131230802 = null;
    view2131231947.setOnClickListener(null);
    view2131231947 = null;
    view2131231698.setOnClickListener(null);
    view2131231698 = null;
  }
}
