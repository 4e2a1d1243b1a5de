/*
 * Connects AgentShowActivity's view fields to the layout. The constructors look up each id in a
 * source view (the window's decor view by default), assign the result to the target's field, and
 * route clicks on the back button and delete icon to onViewClicked. unbind undoes this by nulling
 * every field and detaching both click listeners, and it may run only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class AgentShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there makes a second call throw IllegalStateException.
   */
  private AgentShowActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131231819;

  /**
   * Holds the delete icon so unbind can remove its click listener.
   */
  private View view2131231213;

  public AgentShowActivity_ViewBinding(AgentShowActivity target) {
    // Using the decor view as the source lets ids anywhere in the activity's window resolve.
    this(target, target.getWindow().getDecorView());
  }

  public AgentShowActivity_ViewBinding(final AgentShowActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field description, if the id is absent or the
    // view is not of the expected class.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231819 = view;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself on a
    // later main-thread post, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mBtSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'mBtSearch'", Button.class);
    target.mAgentIn = Utils.findRequiredViewAsType(source, R.id.agent_in, "field 'mAgentIn'", TextView.class);
    target.mAgentActived = Utils.findRequiredViewAsType(source, R.id.agent_actived, "field 'mAgentActived'", TextView.class);
    target.mAgentRate = Utils.findRequiredViewAsType(source, R.id.agent_rate, "field 'mAgentRate'", TextView.class);
    target.mAgentDone = Utils.findRequiredViewAsType(source, R.id.agent_done, "field 'mAgentDone'", TextView.class);
    target.mAgentTrans = Utils.findRequiredViewAsType(source, R.id.agent_trans, "field 'mAgentTrans'", TextView.class);
    target.mAgentTai = Utils.findRequiredViewAsType(source, R.id.agent_tai, "field 'mAgentTai'", TextView.class);
    target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AgentShowActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields so that any further unbind call fails fast.
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mImageView = null;
    target.mEtSearch = null;
    target.mIvDelete = null;
    target.mBtSearch = null;
    target.mAgentIn = null;
    target.mAgentActived = null;
    target.mAgentRate = null;
    target.mAgentDone = null;
    target.mAgentTrans = null;
    target.mAgentTai = null;
    target.mAgentList = null;

    // Detaching the listeners stops both views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131231819.setOnClickListener(null);
    view2131231819 = null;
    view2131231213.setOnClickListener(null);
    view2131231213 = null;
  }
}
