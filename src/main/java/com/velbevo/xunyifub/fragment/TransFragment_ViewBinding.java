/*
 * Generated ButterKnife binding for TransFragment that finds each required view by id in the
 * source view and stores it in the matching fragment field. It also attaches a debounced click
 * listener to eleven of those views, and every listener forwards to the single onViewClicked
 * method, which must tell the views apart by id. unbind sets every bound field back to null,
 * removes those eleven listeners and throws if called a second time.
 */
package com.velbevo.xunyifub.fragment;

import android.support.v7.widget.RecyclerView;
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

public class TransFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private TransFragment target;

  /**
   * One field per clickable view so unbind can detach its listener. ivSelectView is the only one
   * with no matching field in the fragment.
   */
  private View tvDataView;
  private View tvEndtimeView;
  private View tvTypeView;
  private View smartSelectView;
  private View btSearchView;
  private View ivChaView;
  private View tvAgentView;
  private View tvPayTypeView;
  private View rlAgentView;
  private View rlMercView;
  private View ivSelectView;

  public TransFragment_ViewBinding(final TransFragment target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast into the fragment field,
    // remembered in its own field, then given the listener.
    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view has another class. A layout that lacks any of these ids therefore fails
    // as soon as the binding is constructed.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageView.class);
    target.mTransToday = Utils.findRequiredViewAsType(source, R.id.trans_today, "field 'mTransToday'", TextView.class);
    target.mToday_money = Utils.findRequiredViewAsType(source, R.id.today_monry, "field 'mToday_money'", TextView.class);
    target.mToday_num = Utils.findRequiredViewAsType(source, R.id.today_num, "field 'mToday_num'", TextView.class);
    target.mYesterday_money = Utils.findRequiredViewAsType(source, R.id.yesterday_money, "field 'mYesterday_money'", TextView.class);
    target.mMonth_num = Utils.findRequiredViewAsType(source, R.id.month_num, "field 'mMonth_num'", TextView.class);
    // The description names both the field and the method, so a lookup failure reports both uses
    // of the view.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTv_data' and method 'onViewClicked'");
    target.mTv_data = Utils.castView(view, R.id.tv_data, "field 'mTv_data'", TextView.class);
    tvDataView = view;
    // The listener forwards the clicked view itself, so onViewClicked receives this exact view and
    // can compare its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTv_endtime' and method 'onViewClicked'");
    target.mTv_endtime = Utils.castView(view, R.id.tv_endtime, "field 'mTv_endtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLl_tree is bound as a plain field without a listener, like every field bound through
    // findRequiredViewAsType here.
    target.mLl_tree = Utils.findRequiredViewAsType(source, R.id.ll_tree, "field 'mLl_tree'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'mTv_type' and method 'onViewClicked'");
    target.mTv_type = Utils.castView(view, R.id.tv_type, "field 'mTv_type'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RecyclerViews, trans_list and tree_list, are only bound here; their layout managers
    // and adapters are not set by this class.
    target.mTrans_list = Utils.findRequiredViewAsType(source, R.id.trans_list, "field 'mTrans_list'", RecyclerView.class);
    target.et_business_num = Utils.findRequiredViewAsType(source, R.id.et_business_num, "field 'et_business_num'", EditText.class);
    target.tv_notrans = Utils.findRequiredViewAsType(source, R.id.tv_notrans, "field 'tv_notrans'", TextView.class);
    target.treeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'treeList'", RecyclerView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    // smart_select is both a TextView field and a click target, so the fragment's onViewClicked
    // must handle its id.
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'smartSelect' and method 'onViewClicked'");
    target.smartSelect = Utils.castView(view, R.id.smart_select, "field 'smartSelect'", TextView.class);
    smartSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.et_order, "field 'etOrder'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'btSearch' and method 'onViewClicked'");
    // bt_search is cast to Button; if the layout declares a different class under this id,
    // castView throws at bind time.
    target.btSearch = Utils.castView(view, R.id.bt_search, "field 'btSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    // iv_cha is bound as an ImageView field and, unlike mTopBackBtn and mRefresh, also gets a
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_cha, "field 'ivCha' and method 'onViewClicked'");
    target.ivCha = Utils.castView(view, R.id.iv_cha, "field 'ivCha'", ImageView.class);
    ivChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'tvAgent' and method 'onViewClicked'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgentCount = Utils.findRequiredViewAsType(source, R.id.tv_agent_count, "field 'tvAgentCount'", TextView.class);
    target.tvAgentMoney = Utils.findRequiredViewAsType(source, R.id.tv_agent_money, "field 'tvAgentMoney'", TextView.class);
    target.tvMercCount = Utils.findRequiredViewAsType(source, R.id.tv_merc_count, "field 'tvMercCount'", TextView.class);
    target.tvMercMoney = Utils.findRequiredViewAsType(source, R.id.tv_merc_money, "field 'tvMercMoney'", TextView.class);
    target.llAgentInfo = Utils.findRequiredViewAsType(source, R.id.ll_agent_info, "field 'llAgentInfo'", LinearLayout.class);
    // tv_pay_type, rl_agent and rl_merc follow the same pattern: field assignment, remembered
    // view, then a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_agent, "field 'rlAgent' and method 'onViewClicked'");
    target.rlAgent = Utils.castView(view, R.id.rl_agent, "field 'rlAgent'", RelativeLayout.class);
    rlAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_merc, "field 'rlMerc' and method 'onViewClicked'");
    target.rlMerc = Utils.castView(view, R.id.rl_merc, "field 'rlMerc'", RelativeLayout.class);
    rlMercView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_refresh is bound as a field only and receives no click listener from this binding.
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mRefresh'", ImageView.class);
    // iv_select is looked up only for its click handler. The description names just the method, no
    // fragment field is assigned, and the view is kept only in ivSelectView.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransFragment target = this.target;
    // A second call finds target already null and throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 35 view fields assigned in the constructor are set back to null; the fragment must not
    // touch them after this returns.
    target.mTopTitle = null;
    target.mTopBackBtn = null;
    target.mTransToday = null;
    target.mToday_money = null;
    target.mToday_num = null;
    target.mYesterday_money = null;
    target.mMonth_num = null;
    target.mTv_data = null;
    target.mTv_endtime = null;
    target.mLl_tree = null;
    target.mTv_type = null;
    target.mTrans_list = null;
    target.et_business_num = null;
    target.tv_notrans = null;
    target.treeList = null;
    target.etName = null;
    target.smartSelect = null;
    target.etOrder = null;
    target.btSearch = null;
    target.llSearch = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.llTopInfo = null;
    target.llTopContent = null;
    target.ivCha = null;
    target.tvAgent = null;
    target.tvAgentCount = null;
    target.tvAgentMoney = null;
    target.tvMercCount = null;
    target.tvMercMoney = null;
    target.llAgentInfo = null;
    target.tvPayType = null;
    target.rlAgent = null;
    target.rlMerc = null;
    target.mRefresh = null;

    // Each of the eleven listeners captures target, so detaching them removes the views'
    // references to the fragment; the stored views are then released as well.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    smartSelectView.setOnClickListener(null);
    smartSelectView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivChaView.setOnClickListener(null);
    ivChaView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    rlAgentView.setOnClickListener(null);
    rlAgentView = null;
    rlMercView.setOnClickListener(null);
    rlMercView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
