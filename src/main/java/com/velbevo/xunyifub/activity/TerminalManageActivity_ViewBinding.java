/*
 * Binds the terminal-management screen's views to fields of TerminalManageActivity through Butter
 * Knife: the toolbar, the summary counters, the filter panel, the agent tree and the business
 * list. Clicks from twenty views all go to the activity's one onViewClicked(View). Each required
 * view is looked up by id under the source view, and a missing id or a view of another class stops
 * construction with an exception that names the field. The twenty clickable views are also kept in
 * this object, so unbind() can detach their listeners after it nulls the activity's thirty-four
 * view fields; unbind() may run only once.
 */
package com.velbevo.xunyifub.activity;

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
import com.velbevo.xunyifub.view.DockingExpandableListView;

public class TerminalManageActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null, which makes any later unbind() throw.
   */
  private TerminalManageActivity target;

  /**
   * One field per clickable view, including the two date views that have no matching field in the
   * activity. unbind() uses these to remove the listeners.
   */
  private View topBackBtnView;
  private View topBackTvView;
  private View topRightBtnView;
  private View rlZdrkView;
  private View rlRkcxView;
  private View rlZdckView;
  private View rlCxcxView;
  private View tvConfirmView;
  private View tvActiveStartView;
  private View tvActiveEndView;
  private View activeTypeView;
  private View tvAgentView;
  private View terminalStatusView;
  private View busiTypeView;
  private View terminalTypeView;
  private View agentTypeView;
  private View smartSelectView;
  private View tvResetView;
  private View tvInStartView;
  private View tvInEndView;

  public TerminalManageActivity_ViewBinding(TerminalManageActivity target) {
    // Binds against the window's decor view, so setContentView must have run and every id below
    // must exist somewhere in that hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public TerminalManageActivity_ViewBinding(final TerminalManageActivity target, View source) {
    // Views are bound in the order listed. The first missing or mistyped view aborts with an
    // exception, and the fields already assigned stay set on the target with their listeners
    // attached.
    this.target = target;

    View view;
    // A view that is both a field and a click source is found once and then cast. The same View
    // instance therefore lands in the activity field and in this object's listener field.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // Debouncing drops repeat taps that arrive before the previous click has been handled. Every
    // listener here calls the same onViewClicked, so the activity must branch on the clicked view,
    // for example on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use the one-step typed lookup and are not kept in this object.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'top_right_btn' and method 'onViewClicked'");
    // The activity field is named top_right_btn. Renaming it there means renaming it here and in
    // unbind() too.
    target.top_right_btn = Utils.castView(view, R.id.top_right_btn, "field 'top_right_btn'", ImageView.class);
    topRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // Each of the four RelativeLayout rows gets its own listener, yet all four report to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_zdrk, "field 'rlZdrk' and method 'onViewClicked'");
    target.rlZdrk = Utils.castView(view, R.id.rl_zdrk, "field 'rlZdrk'", RelativeLayout.class);
    rlZdrkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_rkcx, "field 'rlRkcx' and method 'onViewClicked'");
    target.rlRkcx = Utils.castView(view, R.id.rl_rkcx, "field 'rlRkcx'", RelativeLayout.class);
    rlRkcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_zdck, "field 'rlZdck' and method 'onViewClicked'");
    target.rlZdck = Utils.castView(view, R.id.rl_zdck, "field 'rlZdck'", RelativeLayout.class);
    rlZdckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cxcx, "field 'rlCxcx' and method 'onViewClicked'");
    target.rlCxcx = Utils.castView(view, R.id.rl_cxcx, "field 'rlCxcx'", RelativeLayout.class);
    rlCxcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Six plain TextViews that the activity fills in; only their references are bound.
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'mTvOther'", TextView.class);
    target.mTvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'mTvCollect'", TextView.class);
    target.mTvCommon = Utils.findRequiredViewAsType(source, R.id.tv_common, "field 'mTvCommon'", TextView.class);
    target.mTvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'mTvData'", TextView.class);
    target.mTvEndtime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'mTvEndtime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onViewClicked'");
    target.mTvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'mTvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mViewMong and mBottomMong are bound as plain View, so any view class in the layout is
    // accepted for these ids.
    target.mViewMong = Utils.findRequiredView(source, R.id.view_mong, "field 'mViewMong'");
    // The view at this id must be the project's DockingExpandableListView; any other class fails
    // the type check and throws.
    target.mBusinessList = Utils.findRequiredViewAsType(source, R.id.business_list, "field 'mBusinessList'", DockingExpandableListView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
    target.mBottomMong = Utils.findRequiredView(source, R.id.view_bottom_mong, "field 'mBottomMong'");
    // The filter panel's controls follow. Each is a TextView field that also forwards its clicks.
    view = Utils.findRequiredView(source, R.id.tv_active_start, "field 'tvActiveStart' and method 'onViewClicked'");
    target.tvActiveStart = Utils.castView(view, R.id.tv_active_start, "field 'tvActiveStart'", TextView.class);
    tvActiveStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_active_end, "field 'tvActiveEnd' and method 'onViewClicked'");
    target.tvActiveEnd = Utils.castView(view, R.id.tv_active_end, "field 'tvActiveEnd'", TextView.class);
    tvActiveEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.active_type, "field 'mActiveType' and method 'onViewClicked'");
    target.mActiveType = Utils.castView(view, R.id.active_type, "field 'mActiveType'", TextView.class);
    activeTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent, "field 'mTvAgent' and method 'onViewClicked'");
    target.mTvAgent = Utils.castView(view, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
    tvAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_status, "field 'mTerminalStatus' and method 'onViewClicked'");
    target.mTerminalStatus = Utils.castView(view, R.id.terminal_status, "field 'mTerminalStatus'", TextView.class);
    terminalStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.busi_type, "field 'busiType' and method 'onViewClicked'");
    target.busiType = Utils.castView(view, R.id.busi_type, "field 'busiType'", TextView.class);
    busiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.terminal_type, "field 'terminalType' and method 'onViewClicked'");
    target.terminalType = Utils.castView(view, R.id.terminal_type, "field 'terminalType'", TextView.class);
    terminalTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agent_type, "field 'agentType' and method 'onViewClicked'");
    target.agentType = Utils.castView(view, R.id.agent_type, "field 'agentType'", TextView.class);
    agentTypeView = view;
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
    // tvReset shares the handler with the other filter controls, and the activity can distinguish
    // it only by the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mTvSn is typed as EditText, so the activity can read the text the user enters.
    target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", EditText.class);
    target.mLlFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'mLlFlDown'", LinearLayout.class);
    // Only the RecyclerView reference is bound; setting its adapter and layout manager is left to
    // the activity.
    target.mTreeList = Utils.findRequiredViewAsType(source, R.id.tree_list, "field 'mTreeList'", RecyclerView.class);
    // tv_in_start and tv_in_end only forward clicks. The activity has no fields for them, so they
    // are never cast, and unbind() clears only their listeners.
    view = Utils.findRequiredView(source, R.id.tv_in_start, "method 'onViewClicked'");
    tvInStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_in_end, "method 'onViewClicked'");
    tvInEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target into a local before clearing the field, so the rest of the method can
    // still null the activity's references.
    TerminalManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind() sees null and throws instead of repeating the work.
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity keeps no references to
    // its views after unbinding.
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopBackTv = null;
    target.mTopRightTv = null;
    target.top_right_btn = null;
    target.mToolbar = null;
    target.rlZdrk = null;
    target.rlRkcx = null;
    target.rlZdck = null;
    target.rlCxcx = null;
    target.mTvTotal = null;
    target.mTvOther = null;
    target.mTvCollect = null;
    target.mTvCommon = null;
    target.mTvData = null;
    target.mTvEndtime = null;
    target.mTvConfirm = null;
    target.mViewMong = null;
    target.mBusinessList = null;
    target.mLlSearch = null;
    target.mBottomMong = null;
    target.tvActiveStart = null;
    target.tvActiveEnd = null;
    target.mActiveType = null;
    target.mTvAgent = null;
    target.mTerminalStatus = null;
    target.busiType = null;
    target.terminalType = null;
    target.agentType = null;
    target.mSmartSelect = null;
    target.tvReset = null;
    target.mTvSn = null;
    target.mLlFlDown = null;
    target.mTreeList = null;

    // Each anonymous listener captured the activity. Detaching the listeners before dropping these
    // references stops a view that outlives the activity from keeping it reachable.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topRightBtnView.setOnClickListener(null);
    topRightBtnView = null;
    rlZdrkView.setOnClickListener(null);
    rlZdrkView = null;
    rlRkcxView.setOnClickListener(null);
    rlRkcxView = null;
    rlZdckView.setOnClickListener(null);
    rlZdckView = null;
    rlCxcxView.setOnClickListener(null);
    rlCxcxView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvActiveStartView.setOnClickListener(null);
    tvActiveStartView = null;
    tvActiveEndView.setOnClickListener(null);
    tvActiveEndView = null;
    activeTypeView.setOnClickListener(null);
    activeTypeView = null;
    tvAgentView.setOnClickListener(null);
    tvAgentView = null;
    terminalStatusView.setOnClickListener(null);
    terminalStatusView = null;
    busiTypeView.setOnClickListener(null);
    busiTypeView = null;
    terminalTypeView.setOnClickListener(null);
    terminalTypeView = null;
    agentTypeView.setOnClickListener(null);
    agentTypeView = null;
    smartSelectView.setOnClickListener(null);
    smartSelectView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvInStartView.setOnClickListener(null);
    tvInStartView = null;
    tvInEndView.setOnClickListener(null);
    tvInEndView = null;
  }
}
