/*
 * Connects AgentInActivity's @BindView fields and its click handler to the views under a given
 * root. The constructor looks up each required id, stores the view on the target, and routes
 * clicks on search, iv_delete, top_back_tv and top_right_tv to onViewClicked. unbind reverses this
 * by clearing the target's fields and detaching every listener, and it can run only once.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AgentInActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes any second unbind call throw.
   */
  private AgentInActivity target;

  /**
   * Keeps each clicked view so unbind can detach its listener; for top_back_tv and top_right_tv
   * the binding sets no target field, so these references are the only handle unbind has.
   */
  private View view2131231600;

  private View view2131231197;

  private View view2131231717;

  private View view2131231722;

  public AgentInActivity_ViewBinding(AgentInActivity target) {
    // Uses the window's decor view as the root, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public AgentInActivity_ViewBinding(final AgentInActivity target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the lookup fails with an error that quotes this description.
    target.mRlInTime = Utils.findRequiredViewAsType(source, R.id.rl_in_time, "field 'mRlInTime'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'mSearch' and method 'onViewClicked'");
    target.mSearch = Utils.castView(view, R.id.search, "field 'mSearch'", TextView.class);
    view2131231600 = view;
    // The debouncing listener ignores repeat clicks that arrive before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlNone = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLlNone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.top_back_tv, "method 'onViewClicked'");
    view2131231717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_tv, "method 'onViewClicked'");
    view2131231722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AgentInActivity target = this.target;
    // Guards against a second unbind after the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlInTime = null;
    target.mSearch = null;
    target.mIvDelete = null;
    target.mLlNone = null;

    // The listeners are removed so the views no longer call back into the activity after
    // unbinding.
    view2131231600.setOnClickListener(null);
    view2131231600 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
    view2131231717.setOnClickListener(null);
    view2131231717 = null;
    view2131231722.setOnClickListener(null);
    view2131231722 = null;
  }
}
