/*
 * Ties a MainFragment layout to the fragment as a ButterKnife Unbinder. The constructor first
 * stores nine views on the target: a ViewPager, a RecyclerView, a MarqueTextView, an ImageView and
 * several LinearLayouts. It then attaches a click listener to eighteen more views, all calling
 * target.onViewClicked. Those eighteen are kept only in this class's private fields, never on the
 * fragment, so unbind is the one place that can remove their listeners. unbind nulls the nine
 * target fields, clears the listeners and throws if run twice.
 */
package com.velbevo.xunyifub.fragment;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.utils.MarqueTextView;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means the bindings are already gone.
   */
  private MainFragment target;

  /**
   * Click-only views: the fragment has no field for them, so these references exist just so unbind
   * can detach their listeners.
   */
  private View ivMessageView;
  private View llYwshView;
  private View llShzjView;
  private View llBusinessManageView;
  private View llDzjhdView;
  private View llAgentManageView;
  private View llDdcxView;
  private View llProfitManageView;
  private View llTerminalManageView;
  private View llVideoView;
  private View tvMoreView;
  private View llZdfbView;
  private View llZdxzView;
  private View llShrwView;
  private View llDlrwView;
  private View llJhrwView;
  private View llTbqgdView;
  private View llFrtxView;

  /**
   * Each id below must exist in source with the expected type, or Utils throws
   * IllegalStateException naming the field or method from the description string.
   */
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // The nine plain bindings come first and need no listener; findRequiredViewAsType finds and
    // casts in one step.
    target.mMainVp = Utils.findRequiredViewAsType(source, R.id.main_vp, "field 'mMainVp'", ViewPager.class);
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mIvDotNow = Utils.findRequiredViewAsType(source, R.id.iv_dot_now, "field 'mIvDotNow'", ImageView.class);
    // tv_top must be the app's MarqueTextView in the layout, or this cast fails.
    target.tvTop = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tvTop'", MarqueTextView.class);
    target.llNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'llNone'", LinearLayout.class);
    target.mRlMainBusiness = Utils.findRequiredViewAsType(source, R.id.rl_main_business, "field 'mRlMainBusiness'", RecyclerView.class);
    target.column1 = Utils.findRequiredViewAsType(source, R.id.column1, "field 'column1'", LinearLayout.class);
    target.column2 = Utils.findRequiredViewAsType(source, R.id.column2, "field 'column2'", LinearLayout.class);
    target.column3 = Utils.findRequiredViewAsType(source, R.id.column3, "field 'column3'", LinearLayout.class);
    // From here on, views are found without a cast, because only setOnClickListener is needed and
    // every View has it; the description therefore names just the method.
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    // The listener holds the constructor's target parameter, not this.target, so it would keep
    // calling the fragment after this.target is cleared; unbind removes it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eighteen click targets share this handler, so onViewClicked must switch on
        // p0.getId(); adding a clickable view needs a case there as well as a block here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ywsh, "method 'onViewClicked'");
    llYwshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shzj, "method 'onViewClicked'");
    llShzjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_business_manage, "method 'onViewClicked'");
    llBusinessManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dzjhd, "method 'onViewClicked'");
    llDzjhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agent_manage, "method 'onViewClicked'");
    llAgentManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ddcx, "method 'onViewClicked'");
    llDdcxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_profit_manage, "method 'onViewClicked'");
    llProfitManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_terminal_manage, "method 'onViewClicked'");
    llTerminalManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_video, "method 'onViewClicked'");
    llVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_more is handled like the LinearLayout entries: only its click is bound, so the fragment
    // never holds it as a TextView.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdfb, "method 'onViewClicked'");
    llZdfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zdxz, "method 'onViewClicked'");
    llZdxzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shrw, "method 'onViewClicked'");
    llShrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dlrw, "method 'onViewClicked'");
    llDlrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_jhrw, "method 'onViewClicked'");
    llJhrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tbqgd, "method 'onViewClicked'");
    llTbqgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_frtx, "method 'onViewClicked'");
    llFrtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, because this.target is cleared next and the local is
    // still needed to null the fragment's fields.
    MainFragment target = this.target;
    // A second unbind finds this.target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine cast views were stored on the fragment, so only they are nulled there.
    target.mMainVp = null;
    target.mLlContainer = null;
    target.mIvDotNow = null;
    target.tvTop = null;
    target.llNone = null;
    target.mRlMainBusiness = null;
    target.column1 = null;
    target.column2 = null;
    target.column3 = null;

    // Listeners are detached one by one before each reference is dropped, so the views no longer
    // forward clicks to a fragment whose view is gone.
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llYwshView.setOnClickListener(null);
    llYwshView = null;
    llShzjView.setOnClickListener(null);
    llShzjView = null;
    llBusinessManageView.setOnClickListener(null);
    llBusinessManageView = null;
    llDzjhdView.setOnClickListener(null);
    llDzjhdView = null;
    llAgentManageView.setOnClickListener(null);
    llAgentManageView = null;
    llDdcxView.setOnClickListener(null);
    llDdcxView = null;
    llProfitManageView.setOnClickListener(null);
    llProfitManageView = null;
    llTerminalManageView.setOnClickListener(null);
    llTerminalManageView = null;
    llVideoView.setOnClickListener(null);
    llVideoView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llZdfbView.setOnClickListener(null);
    llZdfbView = null;
    llZdxzView.setOnClickListener(null);
    llZdxzView = null;
    llShrwView.setOnClickListener(null);
    llShrwView = null;
    llDlrwView.setOnClickListener(null);
    llDlrwView = null;
    llJhrwView.setOnClickListener(null);
    llJhrwView = null;
    llTbqgdView.setOnClickListener(null);
    llTbqgdView = null;
    llFrtxView.setOnClickListener(null);
    llFrtxView = null;
  }
}
