/*
 * Connects CollectJoinActivity's widget fields to the views in its layout and sends clicks on
 * eight of those views to one handler. The constructor looks up each widget by resource id under a
 * root view, casts it to the field's type and stores it on the activity. Each clickable widget
 * also gets a Butter Knife debouncing listener that forwards to target.onViewClicked. The
 * clickable views are kept again in private fields so that unbind can detach their listeners after
 * it has already nulled the activity's fields. Binding must happen after the activity's layout is
 * in place, and unbind may be called only once.
 */
package com.velbevo.xunyifub.activity;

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
import com.velbevo.xunyifub.utils.ReboundScrollView;

public class CollectJoinActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a null value also marks the binding as
   * already cleared.
   */
  private CollectJoinActivity target;

  /**
   * These eight fields keep the clickable widgets as plain Views. unbind nulls the activity's
   * fields before it removes listeners, so it needs these separate references to reach the views.
   */
  private View viewSelectBusinessArea;

  private View viewRlYd;

  private View viewIvSelect;

  private View viewRlBusinessType;

  private View viewRlSd;

  private View viewTopBackTv;

  private View viewTopBackBtn;

  private View viewSubmit;

  public CollectJoinActivity_ViewBinding(CollectJoinActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CollectJoinActivity_ViewBinding(final CollectJoinActivity target, View source) {
    this.target = target;

    // view is reused for each clickable widget. It is found once with findRequiredView, then used
    // for the typed field, the listener field and the listener itself.
    View view;
    // If the id is absent or the view has the wrong type, Butter Knife throws an
    // IllegalStateException whose message includes the quoted field description. One missing
    // widget therefore aborts the whole binding.
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mScanBusinessLicense = Utils.findRequiredViewAsType(source, R.id.scan_business_license, "field 'mScanBusinessLicense'", ImageView.class);
    target.mEtShortNameTag = Utils.findRequiredViewAsType(source, R.id.et_short_name_tag, "field 'mEtShortNameTag'", TextView.class);
    target.mEtShortName = Utils.findRequiredViewAsType(source, R.id.et_short_name, "field 'mEtShortName'", EditText.class);
    target.mBusinessAreaTag = Utils.findRequiredViewAsType(source, R.id.business_area_tag, "field 'mBusinessAreaTag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_business_area, "field 'mSelectBusinessArea' and method 'onViewClicked'");
    target.mSelectBusinessArea = Utils.castView(view, R.id.select_business_area, "field 'mSelectBusinessArea'", TextView.class);
    viewSelectBusinessArea = view;
    // DebouncingOnClickListener ignores clicks that arrive before its posted re-enable runs on the
    // main thread. Two taps in the same frame, even on different bound widgets, therefore produce
    // only one doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell the widgets apart by v's id. The listener captures the final target, not
        // this.target, so clearing the binding field does not disconnect it.
        target.onViewClicked(v);
      }
    });
    target.mEtAreaDetailTag = Utils.findRequiredViewAsType(source, R.id.et_area_detail_tag, "field 'mEtAreaDetailTag'", TextView.class);
    target.mEtAreaDetail = Utils.findRequiredViewAsType(source, R.id.et_area_detail, "field 'mEtAreaDetail'", EditText.class);
    target.mScanId = Utils.findRequiredViewAsType(source, R.id.scan_id, "field 'mScanId'", ImageView.class);
    target.mCardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'mCardBianji'", TextView.class);
    target.mIdNumberTag = Utils.findRequiredViewAsType(source, R.id.id_number_tag, "field 'mIdNumberTag'", TextView.class);
    target.mEtIdNumber = Utils.findRequiredViewAsType(source, R.id.et_id_number, "field 'mEtIdNumber'", EditText.class);
    target.mNameTag = Utils.findRequiredViewAsType(source, R.id.name_tag, "field 'mNameTag'", TextView.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mValidTermTag = Utils.findRequiredViewAsType(source, R.id.valid_term_tag, "field 'mValidTermTag'", TextView.class);
    target.mValidKaishi = Utils.findRequiredViewAsType(source, R.id.valid_kaishi, "field 'mValidKaishi'", TextView.class);
    target.mValidJieshu = Utils.findRequiredViewAsType(source, R.id.valid_jieshu, "field 'mValidJieshu'", TextView.class);
    target.mLinearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'mLinearLayout'", LinearLayout.class);
    target.mIvIdFront = Utils.findRequiredViewAsType(source, R.id.iv_id_front, "field 'mIvIdFront'", ImageView.class);
    target.mFlIdFront = Utils.findRequiredViewAsType(source, R.id.fl_id_front, "field 'mFlIdFront'", FrameLayout.class);
    target.mIvIdBack = Utils.findRequiredViewAsType(source, R.id.iv_id_back, "field 'mIvIdBack'", ImageView.class);
    target.mFlIdBack = Utils.findRequiredViewAsType(source, R.id.fl_id_back, "field 'mFlIdBack'", FrameLayout.class);
    target.mTvBusinessType = Utils.findRequiredViewAsType(source, R.id.tv_business_type, "field 'mTvBusinessType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'mIvSelect' and method 'onViewClicked'");
    // castView reuses the view already found above and only checks and converts its type. The
    // description string is used in its error message.
    target.mIvSelect = Utils.castView(view, R.id.iv_select, "field 'mIvSelect'", ImageView.class);
    viewIvSelect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business_type, "field 'mRlBusinessType' and method 'onViewClicked'");
    target.mRlBusinessType = Utils.castView(view, R.id.rl_business_type, "field 'mRlBusinessType'", RelativeLayout.class);
    viewRlBusinessType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'mRlSd' and method 'onViewClicked'");
    target.mRlSd = Utils.castView(view, R.id.rl_sd, "field 'mRlSd'", RelativeLayout.class);
    viewRlSd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yd, "field 'mRlYd' and method 'onViewClicked'");
    target.mRlYd = Utils.castView(view, R.id.rl_yd, "field 'mRlYd'", RelativeLayout.class);
    viewRlYd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button gets the same debouncing. A rapid second tap that lands before the
    // re-enable is dropped rather than calling onViewClicked again.
    view = Utils.findRequiredView(source, R.id.submit, "field 'mSubmit' and method 'onViewClicked'");
    target.mSubmit = Utils.castView(view, R.id.submit, "field 'mSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'mLlChecked'", LinearLayout.class);
    target.mFastScrllview = Utils.findRequiredViewAsType(source, R.id.fast_scrllview, "field 'mFastScrllview'", ReboundScrollView.class);
    target.mActivityMerchantsJoin = Utils.findRequiredViewAsType(source, R.id.activity_merchants_join, "field 'mActivityMerchantsJoin'", LinearLayout.class);
    target.mEtLinkman = Utils.findRequiredViewAsType(source, R.id.et_linkman, "field 'mEtLinkman'", EditText.class);
    target.mEtLinkphone = Utils.findRequiredViewAsType(source, R.id.et_linkphone, "field 'mEtLinkphone'", EditText.class);
    target.mSdLight = Utils.findRequiredViewAsType(source, R.id.sd_light, "field 'mSdLight'", ImageView.class);
    target.mYdLight = Utils.findRequiredViewAsType(source, R.id.yd_light, "field 'mYdLight'", ImageView.class);
    // This id must resolve to an ImageView in the layout, because the cast is checked against
    // ImageView.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    viewTopBackTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    // A whole LinearLayout is made clickable here, so taps anywhere inside it that its children do
    // not consume reach onViewClicked.
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    viewTopBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // A local copy is needed because the field is cleared on the next lines, while the local is
    // still used to null the activity's widget fields.
    CollectJoinActivity target = this.target;
    // A second unbind call, or a call on a binding whose target was cleared, fails here before it
    // touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first means any later unbind call takes the exception path above.
    this.target = null;

    // Nulling every field drops the activity's references to the views. Any code in the activity
    // that reads these fields after unbinding will see null.
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mScanBusinessLicense = null;
    target.mEtShortNameTag = null;
    target.mEtShortName = null;
    target.mBusinessAreaTag = null;
    target.mSelectBusinessArea = null;
    target.mEtAreaDetailTag = null;
    target.mEtAreaDetail = null;
    target.mScanId = null;
    target.mCardBianji = null;
    target.mIdNumberTag = null;
    target.mEtIdNumber = null;
    target.mNameTag = null;
    target.mEtName = null;
    target.mValidTermTag = null;
    target.mValidKaishi = null;
    target.mValidJieshu = null;
    target.mLinearLayout = null;
    target.mIvIdFront = null;
    target.mFlIdFront = null;
    target.mIvIdBack = null;
    target.mFlIdBack = null;
    target.mTvBusinessType = null;
    target.mIvSelect = null;
    target.mRlBusinessType = null;
    target.mRlSd = null;
    target.mRlYd = null;
    target.mSubmit = null;
    target.mLlChecked = null;
    target.mFastScrllview = null;
    target.mActivityMerchantsJoin = null;
    target.mEtLinkman = null;
    target.mEtLinkphone = null;
    target.mSdLight = null;
    target.mYdLight = null;
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;

    // Removing each listener drops the anonymous listener, and with it the captured activity, from
    // the view. A click that arrives after unbinding therefore no longer reaches onViewClicked.
    // Each view field is nulled only after its listener is detached.
    viewSelectBusinessArea.setOnClickListener(null);
    viewSelectBusinessArea = null;
    viewIvSelect.setOnClickListener(null);
    viewIvSelect = null;
    viewRlBusinessType.setOnClickListener(null);
    viewRlBusinessType = null;
    viewRlSd.setOnClickListener(null);
    viewRlSd = null;
    viewRlYd.setOnClickListener(null);
    viewRlYd = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewTopBackTv.setOnClickListener(null);
    viewTopBackTv = null;
    viewTopBackBtn.setOnClickListener(null);
    viewTopBackBtn = null;
  }
}
