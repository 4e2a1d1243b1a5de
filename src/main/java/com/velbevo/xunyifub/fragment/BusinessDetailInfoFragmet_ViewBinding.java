/*
 * Connects one fragment to the views of its inflated layout: the constructor looks up every view
 * by id, stores it in the matching fragment field, and gives eleven of them a click listener that
 * calls the fragment's onViewClicked. The clickable views are also kept in fields here, because
 * unbind needs them to remove those listeners. The constructor must run first, while the layout
 * exists. unbind then clears the fragment fields and the listeners, and the null target field is
 * what stops a second unbind.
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

/**
 * Links the views under one layout root to the fields of a BusinessDetailInfoFragmet and sends eleven
 * views' clicks to its onViewClicked. One instance serves one binding, and unbind may run only
 * once.
 */
public class BusinessDetailInfoFragmet_ViewBinding implements Unbinder {
  /**
   * Set to null as the first step of unbind, so a null value here means the bindings are already
   * cleared.
   */
  private BusinessDetailInfoFragmet target;

  /**
   * Each field keeps one view that got a click listener. unbind sets the fragment's own fields to
   * null before it removes the listeners, so these separate references are what it still uses to
   * reach the views.
   */
  private View boundUploadBusinessView;
  private View boundSelectBusinessAreaView;
  private View boundPersonSaveView;
  private View boundValidKaishiView;
  private View boundValidJieshuView;
  private View boundProvinceView;
  private View boundCityView;
  private View boundHeadBankView;
  private View boundBranchBankView;
  private View boundCardSaveView;
  private View boundRelaSfzFanView;

  /**
   * source is the root view searched for every id. Butter Knife's Utils throws
   * IllegalStateException when an id is missing or the view has a different type. The description
   * string only names the field in that message, so one absent view fails the whole binding.
   */
  public BusinessDetailInfoFragmet_ViewBinding(final BusinessDetailInfoFragmet target,
      View source) {
    this.target = target;

    // One local variable is reused for each clickable view. The steps are always find, cast into
    // the fragment field, remember in a bound field, then attach the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_upload_business, "field 'iv_upload_business' and method 'onViewClicked'");
    target.iv_upload_business = Utils.castView(view, R.id.iv_upload_business, "field 'iv_upload_business'", ImageView.class);
    boundUploadBusinessView = view;
    // Butter Knife's debouncing listener drops further clicks until the main thread has handled
    // the first one, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method and pass the clicked view, so onViewClicked
        // has to tell the sources apart from that argument.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one call. They are not kept here,
    // since unbind has no listener to remove from them.
    target.mEtShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'mEtShortName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_business_area, "field 'mSelectBusinessArea' and method 'onViewClicked'");
    target.mSelectBusinessArea = Utils.castView(view, R.id.select_business_area, "field 'mSelectBusinessArea'", TextView.class);
    boundSelectBusinessAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'mEtAreaDetail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_person_save, "field 'mIvPersonSave' and method 'onViewClicked'");
    target.mIvPersonSave = Utils.castView(view, R.id.iv_person_save, "field 'mIvPersonSave'", ImageView.class);
    boundPersonSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.valid_kaishi, "field 'mValidKaishi' and method 'onViewClicked'");
    target.mValidKaishi = Utils.castView(view, R.id.valid_kaishi, "field 'mValidKaishi'", TextView.class);
    boundValidKaishiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.valid_jieshu, "field 'mValidJieshu' and method 'onViewClicked'");
    target.mValidJieshu = Utils.castView(view, R.id.valid_jieshu, "field 'mValidJieshu'", TextView.class);
    boundValidJieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_sfz_fan, "field 'mRelaSfzFan' and method 'onViewClicked'");
    target.mRelaSfzFan = Utils.castView(view, R.id.rela_sfz_fan, "field 'mRelaSfzFan'", RelativeLayout.class);
    boundRelaSfzFanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mShipinText = Utils.findRequiredViewAsType(source, R.id.shipin_text, "field 'mShipinText'", TextView.class);
    target.mBankBianji = Utils.findRequiredViewAsType(source, R.id.bank_bianji, "field 'mBankBianji'", TextView.class);
    target.mEtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'mEtBankCardNumber'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'mTvProvince' and method 'onViewClicked'");
    target.mTvProvince = Utils.castView(view, R.id.tv_province, "field 'mTvProvince'", TextView.class);
    boundProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mProvince = Utils.findRequiredViewAsType(source, R.id.province, "field 'mProvince'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'mTvCity' and method 'onViewClicked'");
    target.mTvCity = Utils.castView(view, R.id.tv_city, "field 'mTvCity'", TextView.class);
    boundCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'mTvHeadBank' and method 'onViewClicked'");
    target.mTvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'mTvHeadBank'", TextView.class);
    boundHeadBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'mBankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'mTvBranchBank' and method 'onViewClicked'");
    target.mTvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    boundBranchBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBranchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'mBranchSelect'", RelativeLayout.class);
    target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
    // The cast targets the project's ReboundScrollView class, so the layout must declare that
    // class at this id and not a plain scroll view, or the lookup throws.
    target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
    target.mEtContectPeople = Utils.findRequiredViewAsType(source, R.id.et_contect_people, "field 'mEtContectPeople'", EditText.class);
    target.mEtContectPhone = Utils.findRequiredViewAsType(source, R.id.et_contect_phone, "field 'mEtContectPhone'", EditText.class);
    // Here the field name and the id differ, and the error message names the field, not the id
    // bank_card_name.
    target.mEtSettlementname = Utils.findRequiredViewAsType(source, R.id.bank_card_name, "field 'mEtSettlementname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_card_save, "field 'mIvCardSave' and method 'onViewClicked'");
    target.mIvCardSave = Utils.castView(view, R.id.iv_card_save, "field 'mIvCardSave'", ImageView.class);
    boundCardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases what the constructor attached, so the layout's views are no longer reachable through
   * the fragment.
   */
  @Override
  public void unbind() {
    BusinessDetailInfoFragmet target = this.target;
    // Throws IllegalStateException when called a second time, because target is already null.
    // Callers must unbind exactly once for each binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so the guard above works even if a later line throws partway
    // through.
    this.target = null;

    // After these assignments the fragment's view fields read null. Any fragment code that runs
    // after unbind and touches them without a check gets a NullPointerException.
    target.iv_upload_business = null;
    target.mEtShortName = null;
    target.mSelectBusinessArea = null;
    target.mEtAreaDetail = null;
    target.mIvPersonSave = null;
    target.mCardBianji = null;
    target.mEtIdNumber = null;
    target.mEtName = null;
    target.mValidKaishi = null;
    target.mValidJieshu = null;
    target.mLinearLayout = null;
    target.mRelaSfzFan = null;
    target.mShipinText = null;
    target.mBankBianji = null;
    target.mEtBankCardNumber = null;
    target.mEtPhone = null;
    target.mTvProvince = null;
    target.mProvince = null;
    target.mTvCity = null;
    target.mCity = null;
    target.mTvHeadBank = null;
    target.mBankSelect = null;
    target.mTvBranchBank = null;
    target.mBranchSelect = null;
    target.mLlChecked = null;
    target.mFastScrllview = null;
    target.mEtContectPeople = null;
    target.mEtContectPhone = null;
    target.mEtSettlementname = null;
    target.mIvCardSave = null;

    // Each anonymous listener holds the final target parameter, so a view that outlives the
    // binding would keep the fragment reachable until its listener is set to null.
    boundUploadBusinessView.setOnClickListener(null);
    boundUploadBusinessView = null;
    boundSelectBusinessAreaView.setOnClickListener(null);
    boundSelectBusinessAreaView = null;
    boundPersonSaveView.setOnClickListener(null);
    boundPersonSaveView = null;
    boundValidKaishiView.setOnClickListener(null);
    boundValidKaishiView = null;
    boundValidJieshuView.setOnClickListener(null);
    boundValidJieshuView = null;
    boundProvinceView.setOnClickListener(null);
    boundProvinceView = null;
    boundCityView.setOnClickListener(null);
    boundCityView = null;
    boundHeadBankView.setOnClickListener(null);
    boundHeadBankView = null;
    boundBranchBankView.setOnClickListener(null);
    boundBranchBankView = null;
    boundCardSaveView.setOnClickListener(null);
    boundCardSaveView = null;
    // This view was bound sixth but is released last. Each pair of lines only touches its own
    // view, so the order of these releases does not change the result.
    boundRelaSfzFanView.setOnClickListener(null);
    boundRelaSfzFanView = null;
  }
}
