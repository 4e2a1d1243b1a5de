/*
 * Binds BusinessManageActivity's toolbar, lists, text views and input fields to the activity's
 * fields, and routes clicks on ten of those views to its single onViewClicked method, which
 * receives the clicked View. The constructor searches one root view and requires every id to exist
 * and to match the field's type. For each clickable view it also saves the View in a private
 * field. unbind reverses this: it nulls the activity's fields, then detaches the ten listeners
 * through the saved references, and it refuses a second call.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.DockingExpandableListView;

public class BusinessManageActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets this to null, and a null value here makes any later unbind
   * throw.
   */
  private BusinessManageActivity target;

  /**
   * This and the nine View fields below mirror the clickable views. unbind needs them because it
   * nulls the activity's fields before it removes the listeners. Once the constructor returns,
   * none of them is null, because any failed lookup throws before an instance exists.
   */
  private View topBackTvView;

  private View topBackBtnView;

  private View topRightBtnView;

  private View smartSelectView;

  private View tvConfirmView;

  private View busiTypeView;

  private View tvAgentView;

  private View tvDataView;

  private View tvEndtimeView;

  private View tvResetView;

  /**
   * Uses the window's decor view as the root, so the layout must already be set on the activity;
   * otherwise the first required lookup throws.
   */
  public BusinessManageActivity_ViewBinding(BusinessManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BusinessManageActivity_ViewBinding(final BusinessManageActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps so that the same View can also be stored for
    // unbind. The quoted text appears in the exception thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // Every handler in this class calls the same onViewClicked with the clicked view p0, so that
    // method must tell the ten sources apart by the view itself.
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
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // Uses the same id as mTopRightBtn on the check screen, but here it is bound to the field
    // named top_right_btn and is clickable, and the error text uses that name.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'onViewClicked'");
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    topRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // castView throws if the view at business_list is not a DockingExpandableListView, so the
    // layout and the field type must agree.
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", DockingExpandableListView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    // mViewMong, and mBottomMong below, are bound as plain View with no cast, so any view class at
    // these ids is accepted.
    target.mViewMong = Utils.findRequiredView(source, R.id.view_mong, "field 'mViewMong'");
    // The smart_select and tv_confirm views become clickable here, after the list and the two
    // containers above are already bound.
    view = Utils.findRequiredView(source, R.id.smart_select, "field 'mSmartSelect' and method 'onViewClicked'");
    target.mSmartSelect = Utils.castView(view, R.id.smart_select, "field 'mSmartSelect'", TextView.class);
    smartSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBottomMong = Utils.findRequiredView(source, R.id.bottom_mong, "field 'mBottomMong'");
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    // From here on, clickable and plain views alternate. Each clickable one reuses the local
    // variable view, so every saved field must be assigned before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.busi_type, "field 'mBusiType' and method 'onViewClicked'");
    target.mBusiType = Utils.castView(view, R.id.busi_type, "field 'mBusiType'", TextView.class);
    busiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'mLlFlDown'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTvData' and method 'onViewClicked'");
    target.mTvData = Utils.castView(view, R.id.tv_data, "field 'mTvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'mTvEndtime' and method 'onViewClicked'");
    target.mTvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both inputs must be EditText views; a plain TextView at busi_num or busi_name would fail the
    // cast.
    target.mBusiNum = Utils.findRequiredViewAsType(source, R.id.busi_num, "field 'mBusiNum'", EditText.class);
    target.mBusiName = Utils.findRequiredViewAsType(source, R.id.busi_name, "field 'mBusiName'", EditText.class);
    // The last clickable view. The error text here uses the field name tvReset rather than the
    // m-prefixed form.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessManageActivity target = this.target;
    // A second call, or a call after the target was cleared, fails here before any field is
    // touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view, including the non-clickable ones, so
    // the activity no longer reaches them through these fields.
    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.top_right_btn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mBusinessList = null;
    target.mLlSearch = null;
    target.mViewMong = null;
    target.mSmartSelect = null;
    target.mTvConfirm = null;
    target.mBottomMong = null;
    target.mTvTotal = null;
    target.mTvCollect = null;
    target.mTvCommon = null;
    target.mTvOther = null;
    target.mBusiType = null;
    target.mTreeList = null;
    target.mTvAgent = null;
    target.mLlFlDown = null;
    target.mTvData = null;
    target.mTvEndtime = null;
    target.mBusiNum = null;
    target.mBusiName = null;
    target.tvReset = null;

    // Each listener is cleared before its saved reference is dropped; after this, clicks on these
    // views no longer reach the activity.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    topRightBtnView.setOnClickListener(null);
    topRightBtnView = null;
    smartSelectView.setOnClickListener(null);
    smartSelectView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    busiTypeView.setOnClickListener(null);
    busiTypeView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
  }
}
