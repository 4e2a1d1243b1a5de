/*
 * Binds SearchProfitActivity's views the way ButterKnife does. The two-argument constructor looks
 * up each required view in the source tree and stores it in the activity's fields with a type
 * check. Each clickable control gets a debouncing listener that forwards to the single
 * onViewClicked. Clickable views are also kept in the private fields below so that unbind can
 * detach their listeners. unbind then nulls the activity's fields and its own. The binding is
 * single use: after unbind the target is gone and a second call throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class SearchProfitActivity_ViewBinding implements Unbinder {
  private SearchProfitActivity target;

  /**
   * One reference per view that received a click listener. iv_cha has a listener but no field on
   * the activity, so it is tracked only here.
   */
  private View topBackBtnView;
  private View llLeftView;
  private View llRightView;
  private View ivSelectView;
  private View tvAgentView;
  private View btSearchView;
  private View startDataView;
  private View endtDataView;
  private View tvTypeView;
  private View smartSelectView;
  private View tvPayTypeView;
  private View ivChaView;

  public SearchProfitActivity_ViewBinding(SearchProfitActivity target) {
    // Searches the activity's decor view, so setContentView must have run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  public SearchProfitActivity_ViewBinding(final SearchProfitActivity target, View source) {
    this.target = target;

    View view;
    // Views that are both fields and click targets are found once, then cast. A missing view, or a
    // view of another type, fails here with an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", ImageView.class);
    topBackBtnView = view;
    // Every listener calls the same onViewClicked, so that method must branch on the clicked
    // view's id; the debouncing listener drops a click that arrives straight after one just
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are fetched and typed in one call and get no listener.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "field 'mLlRight' and method 'onViewClicked'");
    target.mLlRight = Utils.castView(view, R.id.ll_right, "field 'mLlRight'", LinearLayout.class);
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The top content, profit and summary views are looked up without listeners.
    target.llTopContent = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'llTopContent'", LinearLayout.class);
    target.mTvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'mTvProfit'", TextView.class);
    target.mAdvanceProfit = Utils.findRequiredViewAsType(source, R.id.advance_profit, "field 'mAdvanceProfit'", TextView.class);
    target.mPutProfit = Utils.findRequiredViewAsType(source, R.id.put_profit, "field 'mPutProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain RecyclerView lookups; no adapter or layout manager is set here.
    target.mProfit_list = Utils.findRequiredViewAsType(source, R.id.profit_list, "field 'mProfit_list'", RecyclerView.class);
    target.llTopInfo = Utils.findRequiredViewAsType(source, R.id.ll_top_info, "field 'llTopInfo'", LinearLayout.class);
    target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTv_agent' and method 'onViewClicked'");
    target.mTv_agent = Utils.castView(view, R.id.tv_agent, "field 'mTv_agent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    // mBtSearch is typed as Button, so changing that widget's class in the layout makes this cast
    // fail.
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id tv_data fills mStartData, and tv_endtime below fills mEndtData. The field names and
    // ids differ, so search by id when editing the layout.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mStartData' and method 'onViewClicked'");
    target.mStartData = Utils.castView(view, R.id.tv_data, "field 'mStartData'", TextView.class);
    startDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mEndtData' and method 'onViewClicked'");
    target.mEndtData = Utils.castView(view, R.id.tv_endtime, "field 'mEndtData'", TextView.class);
    endtDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_card_type is bound to mTvType.
    view = Utils.findRequiredView(source, R.id.tv_card_type, "field 'mTvType' and method 'onViewClicked'");
    target.mTvType = Utils.castView(view, R.id.tv_card_type, "field 'mTvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'mSmartSelect' and method 'onViewClicked'");
    target.mSmartSelect = Utils.castView(view, R.id.smart_select, "field 'mSmartSelect'", TextView.class);
    smartSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llSearch is layout-only, while tv_pay_type after it is clickable.
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType' and method 'onViewClicked'");
    target.tvPayType = Utils.castView(view, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    tvPayTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_cha gets a listener but no activity field from this binding.
    view = Utils.findRequiredView(source, R.id.iv_cha, "method 'onViewClicked'");
    ivChaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchProfitActivity target = this.target;
    // The target is read into a local and cleared first, so a repeated unbind throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, code in the activity that touches these fields gets null.
    target.topBackBtn = null;
    target.mTopTitle = null;
    target.mLlLeft = null;
    target.mLlRight = null;
    target.llTopContent = null;
    target.mTvProfit = null;
    target.mAdvanceProfit = null;
    target.mPutProfit = null;
    target.ivSelect = null;
    target.mProfit_list = null;
    target.llTopInfo = null;
    target.mTreeList = null;
    target.mTv_agent = null;
    target.tvMoney = null;
    target.tvCount = null;
    target.mBtSearch = null;
    target.mStartData = null;
    target.mEndtData = null;
    target.mTvType = null;
    target.mSmartSelect = null;
    target.llSearch = null;
    target.tvPayType = null;

    // Listeners are removed before the references are dropped, since each listener holds the
    // activity.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    startDataView.setOnClickListener(null);
    startDataView = null;
    endtDataView.setOnClickListener(null);
    endtDataView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    smartSelectView.setOnClickListener(null);
    smartSelectView = null;
    tvPayTypeView.setOnClickListener(null);
    tvPayTypeView = null;
    ivChaView.setOnClickListener(null);
    ivChaView = null;
  }
}
