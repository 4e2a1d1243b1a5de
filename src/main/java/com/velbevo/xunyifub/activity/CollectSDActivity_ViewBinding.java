/*
 * Wires a CollectSDActivity to its layout. The constructor looks up each view by id, casts it to
 * the declared widget type and stores it in the activity's field. For eleven of these views it
 * also installs a click listener that forwards to onViewClicked. Those eleven views are kept in
 * private fields so unbind can detach their listeners and clear every activity field. The
 * constructor must run after the layout exists, because every lookup here is required and fails
 * when the id is absent.
 */
package com.velbevo.xunyifub.activity;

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

/**
 * Binds the views of a CollectSDActivity layout to its fields and routes clicks on eleven views to
 * onViewClicked. unbind undoes both and may run only once.
 */
public class CollectSDActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets this to null, which also marks the binding as
   * spent.
   */
  private CollectSDActivity target;

  /**
   * Each ...ViewSource field holds a clickable view found in the constructor, so unbind can later
   * remove its listener. These fields are non-null from construction until unbind.
   */
  private View topBackTvViewSource;

  private View topBackBtnViewSource;

  private View rlQingsuanViewSource;

  private View relaIndustryNumberViewSource;

  private View relaBTypeViewSource;

  private View tvDjkViewSource;

  private View tvJjkTopViewSource;

  private View tvJjkViewSource;

  private View etDoubleDaijikaViewSource;

  private View btSubmitViewSource;

  private View relaCategoryTypeViewSource;

  /**
   * Searches the activity's window decor view, so the content view must already be set when this
   * runs, otherwise the required lookups throw.
   */
  public CollectSDActivity_ViewBinding(CollectSDActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final so the anonymous listeners below can
   * capture it.
   */
  public CollectSDActivity_ViewBinding(final CollectSDActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the quoted field and method when the id
    // is missing, and castView throws when the view is not of the given class. A layout change
    // therefore shows up as a crash here rather than as a null field later.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvViewSource = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next main-thread frame. That
    // gate is shared by all such listeners, so two taps in the same frame, even on different
    // views, reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and cast in
    // one step and keeps no local reference for unbind.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mLiquidationType = Utils.findRequiredViewAsType(source, R.id.liquidation_type, "field 'mLiquidationType'", TextView.class);
    target.mTvLiquidationType = Utils.findRequiredViewAsType(source, R.id.tv_liquidation_type, "field 'mTvLiquidationType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_qingsuan, "field 'mRlQingsuan' and method 'onViewClicked'");
    target.mRlQingsuan = Utils.castView(view, R.id.rl_qingsuan, "field 'mRlQingsuan'", RelativeLayout.class);
    rlQingsuanViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mIndustryNumber = Utils.findRequiredViewAsType(source, R.id.industry_number, "field 'mIndustryNumber'", TextView.class);
    target.mEtIndustryNumber = Utils.findRequiredViewAsType(source, R.id.et_industry_number, "field 'mEtIndustryNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_industry_number, "field 'mRelaIndustryNumber' and method 'onViewClicked'");
    target.mRelaIndustryNumber = Utils.castView(view, R.id.rela_industry_number, "field 'mRelaIndustryNumber'", RelativeLayout.class);
    relaIndustryNumberViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlQianyueContent = Utils.findRequiredViewAsType(source, R.id.ll_qianyue_content, "field 'mLlQianyueContent'", LinearLayout.class);
    target.mCategoryType = Utils.findRequiredViewAsType(source, R.id.category_type, "field 'mCategoryType'", TextView.class);
    target.mTvCategoryType = Utils.findRequiredViewAsType(source, R.id.tv_category_type, "field 'mTvCategoryType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_category_type, "field 'mRelaCategoryType' and method 'onViewClicked'");
    target.mRelaCategoryType = Utils.castView(view, R.id.rela_category_type, "field 'mRelaCategoryType'", RelativeLayout.class);
    relaCategoryTypeViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRelaHuodongType = Utils.findRequiredViewAsType(source, R.id.rela_huodong_type, "field 'mRelaHuodongType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rela_b_type, "field 'mRelaBType' and method 'onViewClicked'");
    target.mRelaBType = Utils.castView(view, R.id.rela_b_type, "field 'mRelaBType'", RelativeLayout.class);
    relaBTypeViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDebitCardsFees = Utils.findRequiredViewAsType(source, R.id.debit_cards_fees, "field 'mDebitCardsFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'tv_djk' and method 'onViewClicked'");
    target.tv_djk = Utils.castView(view, R.id.tv_djk, "field 'tv_djk'", TextView.class);
    tvDjkViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'tv_jjk_top' and method 'onViewClicked'");
    target.tv_jjk_top = Utils.castView(view, R.id.tv_jjk_top, "field 'tv_jjk_top'", TextView.class);
    tvJjkTopViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDebitCardFees = Utils.findRequiredViewAsType(source, R.id.debit_card_fees, "field 'mDebitCardFees'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'tv_jjk' and method 'onViewClicked'");
    target.tv_jjk = Utils.castView(view, R.id.tv_jjk, "field 'tv_jjk'", TextView.class);
    tvJjkViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFujiafei = Utils.findRequiredViewAsType(source, R.id.fujiafei, "field 'mFujiafei'", TextView.class);
    target.mEtFujiefei = Utils.findRequiredViewAsType(source, R.id.et_fujiefei, "field 'mEtFujiefei'", EditText.class);
    target.mRlFujiafei = Utils.findRequiredViewAsType(source, R.id.rl_fujiafei, "field 'mRlFujiafei'", RelativeLayout.class);
    // mViewDaij is declared as a plain View, so it is looked up without any cast.
    target.mViewDaij = Utils.findRequiredView(source, R.id.view_daij, "field 'mViewDaij'");
    view = Utils.findRequiredView(source, R.id.et_double_daijika, "field 'mEtDoubleDaijika' and method 'onViewClicked'");
    target.mEtDoubleDaijika = Utils.castView(view, R.id.et_double_daijika, "field 'mEtDoubleDaijika'", TextView.class);
    etDoubleDaijikaViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mEtDoubleJiejikaTop = Utils.findRequiredViewAsType(source, R.id.et_double_jiejika_top, "field 'mEtDoubleJiejikaTop'", TextView.class);
    target.mDoubleJiejika = Utils.findRequiredViewAsType(source, R.id.double_jiejika, "field 'mDoubleJiejika'", TextView.class);
    target.mDoubleUseCost = Utils.findRequiredViewAsType(source, R.id.double_use_cost, "field 'mDoubleUseCost'", TextView.class);
    target.mDoubleRlT0 = Utils.findRequiredViewAsType(source, R.id.double_rl_t0, "field 'mDoubleRlT0'", RelativeLayout.class);
    target.mLlFeilv = Utils.findRequiredViewAsType(source, R.id.ll_feilv, "field 'mLlFeilv'", LinearLayout.class);
    // The submit button gets a listener but no activity field. Only btSubmitViewSource refers to
    // it, and unbind clears nothing on the activity for it.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onViewClicked'");
    btSubmitViewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local first lets the method clear this.target before it touches the
    // activity's fields.
    CollectSDActivity target = this.target;
    // A second call finds target already null and throws, instead of dereferencing the view-source
    // fields that the first call set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field the constructor set drops the activity's references to the view tree,
    // so later code in the activity sees null rather than stale views.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mLiquidationType = null;
    target.mTvLiquidationType = null;
    target.mRlQingsuan = null;
    target.mIndustryNumber = null;
    target.mEtIndustryNumber = null;
    target.mRelaIndustryNumber = null;
    target.mLlQianyueContent = null;
    target.mCategoryType = null;
    target.mTvCategoryType = null;
    target.mRelaCategoryType = null;
    target.mRelaHuodongType = null;
    target.mRelaBType = null;
    target.mDebitCardsFees = null;
    target.tv_djk = null;
    target.tv_jjk_top = null;
    target.mDebitCardFees = null;
    target.tv_jjk = null;
    target.mFujiafei = null;
    target.mEtFujiefei = null;
    target.mRlFujiafei = null;
    target.mViewDaij = null;
    target.mEtDoubleDaijika = null;
    target.mEtDoubleJiejikaTop = null;
    target.mDoubleJiejika = null;
    target.mDoubleUseCost = null;
    target.mDoubleRlT0 = null;
    target.mLlFeilv = null;

    // Detaching each listener removes the path from the view back to the activity through the
    // captured target, and the view reference is then dropped as well. The order here does not
    // matter; each of the eleven must be cleared.
    topBackTvViewSource.setOnClickListener(null);
    topBackTvViewSource = null;
    topBackBtnViewSource.setOnClickListener(null);
    topBackBtnViewSource = null;
    rlQingsuanViewSource.setOnClickListener(null);
    rlQingsuanViewSource = null;
    relaIndustryNumberViewSource.setOnClickListener(null);
    relaIndustryNumberViewSource = null;
    relaBTypeViewSource.setOnClickListener(null);
    relaBTypeViewSource = null;
    tvDjkViewSource.setOnClickListener(null);
    tvDjkViewSource = null;
    tvJjkTopViewSource.setOnClickListener(null);
    tvJjkTopViewSource = null;
    tvJjkViewSource.setOnClickListener(null);
    tvJjkViewSource = null;
    etDoubleDaijikaViewSource.setOnClickListener(null);
    etDoubleDaijikaViewSource = null;
    btSubmitViewSource.setOnClickListener(null);
    btSubmitViewSource = null;
    relaCategoryTypeViewSource.setOnClickListener(null);
    relaCategoryTypeViewSource = null;
  }
}
