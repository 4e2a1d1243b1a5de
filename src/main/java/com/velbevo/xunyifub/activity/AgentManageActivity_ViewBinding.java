/*
 * Binds AgentManageActivity's fields to the views under a root view. These include the toolbar,
 * the two RecyclerViews treeList and agent_manage_list, the tv_data and tv_endtime fields, confirm
 * and reset, an EditText for busiType, and the ll_search, ll_fl_down and ll_none layouts. Eight
 * views send their taps to the one onViewClicked, which receives the tapped view and must branch
 * on its id. Each of the eight is stored here so unbind can detach its listener. unbind may run
 * once after construction; it nulls all nineteen activity fields before removing the listeners.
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

public class AgentManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind clears it first.
   */
  private AgentManageActivity target;

  /**
   * One stored view per click handler, in the order the constructor binds them, for unbind to
   * detach.
   */
  private View topBackTvView;
  private View topBackBtnView;
  private View topRightBtnView;
  private View tvDataView;
  private View tvEndtimeView;
  private View tvConfirmView;
  private View tvResetView;
  private View agentBelongView;

  public AgentManageActivity_ViewBinding(AgentManageActivity target) {
    // Takes the decor view as root, so the layout must already be in place before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AgentManageActivity_ViewBinding(final AgentManageActivity target, View source) {
    this.target = target;

    View view;
    // The first lookup: if top_back_tv is missing or is not an ImageView, binding stops here with
    // the quoted description.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    topBackTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    // The right toolbar button is tappable on this screen, unlike the top_right_tv label bound
    // just after it.
    view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'topRightBtn' and method 'onViewClicked'");
    target.topRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    topRightBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.treeList = Utils.findRequiredViewAsType(source, R.id.treeList, "field 'treeList'", RecyclerView.class);
    // tv_data and tv_endtime are both TextViews wired to the same onViewClicked, so the activity
    // can distinguish them only by id.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'tvData' and method 'onViewClicked'");
    target.tvData = Utils.castView(view, R.id.tv_data, "field 'tvData'", TextView.class);
    tvDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime' and method 'onViewClicked'");
    target.tvEndtime = Utils.castView(view, R.id.tv_endtime, "field 'tvEndtime'", TextView.class);
    tvEndtimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llFlDown = Utils.findRequiredViewAsType(source, R.id.ll_fl_down, "field 'llFlDown'", LinearLayout.class);
    target.agentManageList = Utils.findRequiredViewAsType(source, R.id.agent_manage_list, "field 'agentManageList'", RecyclerView.class);
    // agent_belong is the last tappable view bound; its taps reach onViewClicked like those of the
    // other seven.
    view = Utils.findRequiredView(source, R.id.agent_belong, "field 'mAgentBelong' and method 'onViewClicked'");
    target.mAgentBelong = Utils.castView(view, R.id.agent_belong, "field 'mAgentBelong'", TextView.class);
    agentBelongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'tvAgent'", TextView.class);
    // busiType must be declared as an EditText, or a subclass of it, under that id, or binding
    // fails here.
    target.busiType = Utils.findRequiredViewAsType(source, R.id.busiType, "field 'busiType'", EditText.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    // Bound as a plain View, so any view type under bottom_mong is accepted.
    target.mBottomMong = Utils.findRequiredView(source, R.id.bottom_mong, "field 'mBottomMong'");
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AgentManageActivity target = this.target;
    // Throws on a second unbind, since the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.toolbar = null;
    target.treeList = null;
    target.tvData = null;
    target.tvEndtime = null;
    target.tvConfirm = null;
    target.tvReset = null;
    target.llFlDown = null;
    target.agentManageList = null;
    target.mAgentBelong = null;
    target.tvAgent = null;
    target.busiType = null;
    target.llSearch = null;
    target.mBottomMong = null;
    target.llNone = null;

    // Each listener is removed and its view reference dropped; the anonymous listeners capture the
    // activity, so this lets the views release it.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    topRightBtnView.setOnClickListener(null);
    topRightBtnView = null;
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    tvEndtimeView.setOnClickListener(null);
    tvEndtimeView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvResetView.setOnClickListener(null);
    tvResetView = null;
    agentBelongView.setOnClickListener(null);
    agentBelongView = null;
  }
}
