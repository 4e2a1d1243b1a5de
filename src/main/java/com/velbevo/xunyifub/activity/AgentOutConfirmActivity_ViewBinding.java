/*
 * Fills the activity's view fields from a layout and routes clicks on three views to its handler
 * methods. The constructor looks up each required view by id inside a source view, casts it to the
 * field's type and stores it on the target. It also wires debounced click listeners that forward
 * to onViewClicked or submit. The binder keeps its own references to those three clickable views
 * so that unbind can detach their listeners after the activity's fields are already null.
 * Construct it once, after the layout exists, and call unbind at most once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.velbevo.xunyifub.R;

/**
 * Copies this screen's views into the activity's fields and attaches three click handlers; unbind()
 * reverses both. Each instance supports one unbind, and a second call throws.
 */
public class AgentOutConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound flag: non-null from construction until unbind, and null afterwards.
   */
  private AgentOutConfirmActivity target;

  /**
   * Held here rather than read back from the activity, because unbind nulls the activity's fields
   * before removing listeners.
   */
  private View tvMercNumClickView;
  private View tvMercNameClickView;
  private View btSubmitClickView;

  /**
   * Searches the whole window's decor view, so the content view must already be set or every
   * required lookup fails.
   */
  public AgentOutConfirmActivity_ViewBinding(AgentOutConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners below can capture it; source is the root
   * searched for every id.
   */
  public AgentOutConfirmActivity_ViewBinding(final AgentOutConfirmActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested type;
    // the quoted string names the field in that error.
    target.topBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    target.topBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.businessLicNumTag = Utils.findRequiredViewAsType(source, R.id.business_lic_num_tag, "field 'businessLicNumTag'", TextView.class);
    target.businessLicNameTag = Utils.findRequiredViewAsType(source, R.id.business_lic_name_tag, "field 'businessLicNameTag'", TextView.class);
    target.businessRegistrationNumberTag = Utils.findRequiredViewAsType(source, R.id.business_registration_number_tag, "field 'businessRegistrationNumberTag'", TextView.class);
    target.departName = Utils.findRequiredViewAsType(source, R.id.depart_name, "field 'departName'", TextView.class);
    target.regAddrTag = Utils.findRequiredViewAsType(source, R.id.reg_addr_tag, "field 'regAddrTag'", TextView.class);
    target.agentProperty = Utils.findRequiredViewAsType(source, R.id.agent_property, "field 'agentProperty'", TextView.class);
    target.businessAddressTag = Utils.findRequiredViewAsType(source, R.id.business_address_tag, "field 'businessAddressTag'", TextView.class);
    target.machineType = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'machineType'", TextView.class);
    target.tvYwzdh = Utils.findRequiredViewAsType(source, R.id.tv_ywzdh, "field 'tvYwzdh'", TextView.class);
    target.businessSvn = Utils.findRequiredViewAsType(source, R.id.buniss_svn, "field 'businessSvn'", TextView.class);
    target.tvZdcs = Utils.findRequiredViewAsType(source, R.id.tv_zdcs, "field 'tvZdcs'", TextView.class);
    target.agentFirm = Utils.findRequiredViewAsType(source, R.id.agent_firm, "field 'agentFirm'", TextView.class);
    target.tvXzlx = Utils.findRequiredViewAsType(source, R.id.tv_xzlx, "field 'tvXzlx'", TextView.class);
    target.agentType = Utils.findRequiredViewAsType(source, R.id.agent_type, "field 'agentType'", TextView.class);
    target.tvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'tvSblx'", TextView.class);
    target.terminalType = Utils.findRequiredViewAsType(source, R.id.terminal_type, "field 'terminalType'", TextView.class);
    target.tvZdsnh = Utils.findRequiredViewAsType(source, R.id.tv_zdsnh, "field 'tvZdsnh'", TextView.class);
    target.agentSn = Utils.findRequiredViewAsType(source, R.id.agent_sn, "field 'agentSn'", TextView.class);
    target.scan = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scan'", TextView.class);
    target.fswitch = Utils.findRequiredViewAsType(source, R.id.fswitch, "field 'fswitch'", FSwitchButton.class);
    target.rlSwitch = Utils.findRequiredViewAsType(source, R.id.rl_switch, "field 'rlSwitch'", RelativeLayout.class);
    target.tvJjyj = Utils.findRequiredViewAsType(source, R.id.tv_jjyj, "field 'tvJjyj'", TextView.class);
    target.machineDeposit = Utils.findRequiredViewAsType(source, R.id.machine_deposit, "field 'machineDeposit'", TextView.class);
    // Reused for the three clickable views, whose untyped reference is needed both for the cast
    // and for attaching the listener.
    View view;
    // The description names the method too, since a missing view would break both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.tv_merc_num, "field 'tvMercNum' and method 'onViewClicked'");
    target.tvMercNum = Utils.castView(view, R.id.tv_merc_num, "field 'tvMercNum'", TextView.class);
    tvMercNumClickView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it on the next main-thread post. A second tap on any of these three views in that
    // window is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Shares onViewClicked with the merchant-number view, so that handler has to tell the two
    // apart from the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.tv_merc_name, "field 'tvMercName' and method 'onViewClicked'");
    target.tvMercName = Utils.castView(view, R.id.tv_merc_name, "field 'tvMercName'", TextView.class);
    tvMercNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Unlike the other two, this one calls submit, which receives the button itself.
    view = Utils.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'submit'");
    target.btSubmit = Utils.castView(view, R.id.bt_submit, "field 'btSubmit'", Button.class);
    btSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.submit(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first, marking the binder unbound before any
    // field is touched.
    AgentOutConfirmActivity target = this.target;
    // For example, a second unbind call finds the field already null and throws here instead of
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to every bound view, including the three clickable ones.
    target.topBackTv = null;
    target.topBackBtn = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topRightTv = null;
    target.toolbar = null;
    target.businessLicNumTag = null;
    target.businessLicNameTag = null;
    target.businessRegistrationNumberTag = null;
    target.departName = null;
    target.regAddrTag = null;
    target.agentProperty = null;
    target.businessAddressTag = null;
    target.machineType = null;
    target.tvYwzdh = null;
    target.businessSvn = null;
    target.tvZdcs = null;
    target.agentFirm = null;
    target.tvXzlx = null;
    target.agentType = null;
    target.tvSblx = null;
    target.terminalType = null;
    target.tvZdsnh = null;
    target.agentSn = null;
    target.scan = null;
    target.fswitch = null;
    target.rlSwitch = null;
    target.tvJjyj = null;
    target.machineDeposit = null;
    target.btSubmit = null;
    target.tvMercNum = null;
    target.tvMercName = null;

    // Removing each listener drops the view's reference to the anonymous handler, which still
    // captures the activity.
    tvMercNumClickView.setOnClickListener(null);
    tvMercNumClickView = null;
    tvMercNameClickView.setOnClickListener(null);
    tvMercNameClickView = null;
    btSubmitClickView.setOnClickListener(null);
    btSubmitClickView = null;
  }
}
