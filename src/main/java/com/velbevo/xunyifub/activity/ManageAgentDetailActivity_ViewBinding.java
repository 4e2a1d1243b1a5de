/*
 * Binds the views of ManageAgentDetailActivity's layout to that activity's fields and routes nine
 * of them to its click handler. The one-argument constructor searches the window's decor view, and
 * the two-argument constructor searches any given root. Each required view is found by id and cast
 * to its field's declared type. Clickable views get a debouncing listener that calls
 * target.onViewClicked, and are also kept in this object's own fields. unbind reverses the work:
 * it nulls every bound field, detaches the nine listeners and may run only once. The activity
 * should bind after its content is set and unbind once it no longer needs the views.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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
import com.velbevo.xunyifub.utils.MarqueTextView;

/**
 * The target reference also serves as the bound/unbound state: it is non-null from construction
 * until unbind, and unbind uses a null value to refuse a second call.
 */
public class ManageAgentDetailActivity_ViewBinding implements Unbinder {
  private ManageAgentDetailActivity target;

  /**
   * Each of these nine View fields holds one view that got a click listener, so that unbind can
   * remove that listener later; they are filled in the constructor in the same order unbind clears
   * them.
   */
  private View view2131231717;

  private View view2131231716;

  private View view2131231721;

  private View view2131231170;

  private View view2131230910;

  private View view2131231832;

  private View view2131231763;

  private View view2131231788;

  private View view2131231754;

  /**
   * Uses the window's decor view as the search root, so the activity must already have its content
   * view set when this runs, or the required lookups below fail.
   */
  public ManageAgentDetailActivity_ViewBinding(ManageAgentDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Looks up every required view under source and assigns it to the target; a missing id or a view
   * of the wrong type throws, and the description string (field and method names) is what appears
   * in that error.
   */
  public ManageAgentDetailActivity_ViewBinding(final ManageAgentDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Views that take a listener are found as a plain View first, then cast for the typed field,
    // and the plain reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    view2131231717 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same onViewClicked and pass the clicked view, so the
        // activity tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    view2131231716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in one step, and no extra reference to them is
    // kept here.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    view2131231721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // infoSet and cardSet are image views that also forward clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.info_set, "field 'infoSet' and method 'onViewClicked'");
    target.infoSet = Utils.castView(view, R.id.info_set, "field 'infoSet'", ImageView.class);
    view2131231170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.businessPersonName = Utils.findRequiredViewAsType(source, R.id.business_person_name, "field 'businessPersonName'", TextView.class);
    target.businessIdCard = Utils.findRequiredViewAsType(source, R.id.business_id_card, "field 'businessIdCard'", TextView.class);
    target.businessPhone = Utils.findRequiredViewAsType(source, R.id.business_phone, "field 'businessPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_set, "field 'cardSet' and method 'onViewClicked'");
    target.cardSet = Utils.castView(view, R.id.card_set, "field 'cardSet'", ImageView.class);
    view2131230910 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardBianji = Utils.findRequiredViewAsType(source, R.id.card_bianji, "field 'cardBianji'", TextView.class);
    target.cardName = Utils.findRequiredViewAsType(source, R.id.card_name, "field 'cardName'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", EditText.class);
    // The province, city, head-bank and branch-bank text views are clickable, while their
    // enclosing RelativeLayouts below are only bound, not given listeners.
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onViewClicked'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view2131231832 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.province = Utils.findRequiredViewAsType(source, R.id.province, "field 'province'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view2131231763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_head_bank, "field 'tvHeadBank' and method 'onViewClicked'");
    target.tvHeadBank = Utils.castView(view, R.id.tv_head_bank, "field 'tvHeadBank'", TextView.class);
    view2131231788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankSelect = Utils.findRequiredViewAsType(source, R.id.bank_select, "field 'bankSelect'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_branch_bank, "field 'tvBranchBank' and method 'onViewClicked'");
    // The branch-bank view is cast to MarqueTextView, so the layout must place that view type at
    // this id and the activity field must accept it.
    target.tvBranchBank = Utils.castView(view, R.id.tv_branch_bank, "field 'tvBranchBank'", MarqueTextView.class);
    view2131231754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.branchSelect = Utils.findRequiredViewAsType(source, R.id.branch_select, "field 'branchSelect'", RelativeLayout.class);
    // From here to the end, every view is only looked up and assigned; none gets a listener, and
    // none of them needs separate cleanup beyond nulling the field.
    target.llCtsd = Utils.findRequiredViewAsType(source, R.id.ll_ctsd, "field 'llCtsd'", LinearLayout.class);
    target.llMobile = Utils.findRequiredViewAsType(source, R.id.ll_mobile, "field 'llMobile'", LinearLayout.class);
    target.cardMobile = Utils.findRequiredViewAsType(source, R.id.card_mobile, "field 'cardMobile'", CardView.class);
    target.llChecked = Utils.findRequiredViewAsType(source, R.id.ll_checked, "field 'llChecked'", LinearLayout.class);
    target.doubleFee = Utils.findRequiredViewAsType(source, R.id.double_fee, "field 'doubleFee'", EditText.class);
    target.doubleProfit = Utils.findRequiredViewAsType(source, R.id.double_profit, "field 'doubleProfit'", EditText.class);
    target.amazeJjk = Utils.findRequiredViewAsType(source, R.id.amaze_jjk, "field 'amazeJjk'", TextView.class);
    target.amazeJjkTop = Utils.findRequiredViewAsType(source, R.id.amaze_jjk_top, "field 'amazeJjkTop'", TextView.class);
    target.amazeDjk = Utils.findRequiredViewAsType(source, R.id.amaze_djk, "field 'amazeDjk'", TextView.class);
    target.amazeProfit = Utils.findRequiredViewAsType(source, R.id.amaze_profit, "field 'amazeProfit'", TextView.class);
    target.hardJjk = Utils.findRequiredViewAsType(source, R.id.hard_jjk, "field 'hardJjk'", TextView.class);
    target.hardJjkTop = Utils.findRequiredViewAsType(source, R.id.hard_jjk_top, "field 'hardJjkTop'", TextView.class);
    target.hardDjk = Utils.findRequiredViewAsType(source, R.id.hard_djk, "field 'hardDjk'", TextView.class);
    target.hardProfit = Utils.findRequiredViewAsType(source, R.id.hard_profit, "field 'hardProfit'", TextView.class);
    target.killJjk = Utils.findRequiredViewAsType(source, R.id.kill_jjk, "field 'killJjk'", TextView.class);
    target.killJjkTop = Utils.findRequiredViewAsType(source, R.id.kill_jjk_top, "field 'killJjkTop'", TextView.class);
    target.killDjk = Utils.findRequiredViewAsType(source, R.id.kill_djk, "field 'killDjk'", TextView.class);
    target.killProfit = Utils.findRequiredViewAsType(source, R.id.kill_profit, "field 'killProfit'", TextView.class);
    target.alipayFee = Utils.findRequiredViewAsType(source, R.id.alipay_fee, "field 'alipayFee'", EditText.class);
    target.wechatFee = Utils.findRequiredViewAsType(source, R.id.wechat_fee, "field 'wechatFee'", EditText.class);
    target.thunderFee = Utils.findRequiredViewAsType(source, R.id.thunder_fee, "field 'thunderFee'", EditText.class);
    target.matchFee = Utils.findRequiredViewAsType(source, R.id.match_fee, "field 'matchFee'", EditText.class);
    target.matchProfit = Utils.findRequiredViewAsType(source, R.id.match_profit, "field 'matchProfit'", EditText.class);
    target.llZfb = Utils.findRequiredViewAsType(source, R.id.ll_zfb, "field 'llZfb'", LinearLayout.class);
    target.llWx = Utils.findRequiredViewAsType(source, R.id.ll_wx, "field 'llWx'", LinearLayout.class);
    target.llThunder = Utils.findRequiredViewAsType(source, R.id.ll_thunder, "field 'llThunder'", LinearLayout.class);
    target.llSmart = Utils.findRequiredViewAsType(source, R.id.ll_smart, "field 'llSmart'", LinearLayout.class);
    target.cardSmart = Utils.findRequiredViewAsType(source, R.id.card_smart, "field 'cardSmart'", CardView.class);
    target.llAmaze = Utils.findRequiredViewAsType(source, R.id.ll_amaze, "field 'llAmaze'", LinearLayout.class);
    target.llHard = Utils.findRequiredViewAsType(source, R.id.ll_hard, "field 'llHard'", LinearLayout.class);
    target.llKill = Utils.findRequiredViewAsType(source, R.id.ll_kill, "field 'llKill'", LinearLayout.class);
    target.llMatch = Utils.findRequiredViewAsType(source, R.id.ll_match, "field 'llMatch'", LinearLayout.class);
    target.cardMatch = Utils.findRequiredViewAsType(source, R.id.card_match, "field 'cardMatch'", CardView.class);
    target.llDuble = Utils.findRequiredViewAsType(source, R.id.ll_duble, "field 'llDuble'", LinearLayout.class);
    target.cardDuble = Utils.findRequiredViewAsType(source, R.id.card_duble, "field 'cardDuble'", CardView.class);
    target.llOneyard = Utils.findRequiredViewAsType(source, R.id.ll_oneyard, "field 'llOneyard'", LinearLayout.class);
    target.llNormal = Utils.findRequiredViewAsType(source, R.id.ll_normal, "field 'llNormal'", LinearLayout.class);
    target.llStand = Utils.findRequiredViewAsType(source, R.id.ll_stand, "field 'llStand'", LinearLayout.class);
    target.cardCtsd = Utils.findRequiredViewAsType(source, R.id.card_ctsd, "field 'cardCtsd'", CardView.class);
    target.mTvAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mTvAgentNum'", TextView.class);
    target.mTvAgentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'mTvAgentName'", TextView.class);
    target.inTime = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'inTime'", TextView.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    // The three RecyclerViews are bound as plain views; nothing here sets their adapters or layout
    // managers.
    target.viewStandList = Utils.findRequiredViewAsType(source, R.id.stand_list, "field 'viewStandList'", RecyclerView.class);
    target.viewPreferList = Utils.findRequiredViewAsType(source, R.id.prefer_list, "field 'viewPreferList'", RecyclerView.class);
    target.viewOneyardList = Utils.findRequiredViewAsType(source, R.id.oneyard_list, "field 'viewOneyardList'", RecyclerView.class);
  }

  /**
   * Releases the activity's views and this binding's hold on the activity; a second call throws
   * IllegalStateException instead of silently succeeding.
   */
  @Override
  public void unbind() {
    ManageAgentDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so this object no longer refers to the activity and any later
    // unbind call hits the check above.
    this.target = null;

    // After this, any code in the activity that reads these fields gets null, so view access must
    // stop once unbind has run.
    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.toolbar = null;
    target.infoSet = null;
    target.businessPersonName = null;
    target.businessIdCard = null;
    target.businessPhone = null;
    target.cardSet = null;
    target.cardBianji = null;
    target.cardName = null;
    target.cardNumber = null;
    target.tvProvince = null;
    target.province = null;
    target.tvCity = null;
    target.city = null;
    target.tvHeadBank = null;
    target.bankSelect = null;
    target.tvBranchBank = null;
    target.branchSelect = null;
    target.llCtsd = null;
    target.llMobile = null;
    target.cardMobile = null;
    target.llChecked = null;
    target.doubleFee = null;
    target.doubleProfit = null;
    target.amazeJjk = null;
    target.amazeJjkTop = null;
    target.amazeDjk = null;
    target.amazeProfit = null;
    target.hardJjk = null;
    target.hardJjkTop = null;
    target.hardDjk = null;
    target.hardProfit = null;
    target.killJjk = null;
    target.killJjkTop = null;
    target.killDjk = null;
    target.killProfit = null;
    target.alipayFee = null;
    target.wechatFee = null;
    target.thunderFee = null;
    target.matchFee = null;
    target.matchProfit = null;
    target.llZfb = null;
    target.llWx = null;
    target.llThunder = null;
    target.llSmart = null;
    target.cardSmart = null;
    target.llAmaze = null;
    target.llHard = null;
    target.llKill = null;
    target.llMatch = null;
    target.cardMatch = null;
    target.llDuble = null;
    target.cardDuble = null;
    target.llOneyard = null;
    target.llNormal = null;
    target.llStand = null;
    target.cardCtsd = null;
    target.mTvAgentNum = null;
    target.mTvAgentName = null;
    target.inTime = null;
    target.llRoot = null;
    target.viewStandList = null;
    target.viewPreferList = null;
    target.viewOneyardList = null;

    // Removing each listener drops the anonymous listener that captures target, and nulling the
    // field drops this object's own reference to the view.
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131231721.setOnClickListener(null);
    view2131231721 = null;
    view2131231170.setOnClickListener(null);
    view2131231170 = null;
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
  }
}
