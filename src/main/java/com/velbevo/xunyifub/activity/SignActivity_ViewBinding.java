/*
 * Binds SignActivity's fifteen view fields and connects the back button, the search button and the
 * delete icon to its onViewClicked. Each lookup throws if the id is missing or the view has
 * another type, so a layout change that drops or retypes one of these views fails at bind time,
 * not later. The three clickable views are kept so that unbind can clear their listeners. unbind
 * may run only once and leaves every field null.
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

public class SignActivity_ViewBinding implements Unbinder {
  private SignActivity target;

  private View topBackBtnView;
  private View btSearchView;
  private View ivDeleteView;

  /**
   * Uses the window's decor view as the root, so ids anywhere in the activity's content can be
   * found.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // The view is kept untyped because it serves as both the field and the click target; castView
    // checks the LinearLayout type separately.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    // This view is only looked up; unlike the three views routed to onViewClicked, it gets no
    // click listener.
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    btSearchView = view;
    // Every wrapped listener forwards to the same onViewClicked, which tells the views apart by
    // their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mBunissNum = Utils.findRequiredViewAsType(source, R.id.buniss_num, "field 'mBunissNum'", TextView.class);
    target.mercname = Utils.findRequiredViewAsType(source, R.id.mercname, "field 'mercname'", TextView.class);
    target.mAgentName = Utils.findRequiredViewAsType(source, R.id.agent_name, "field 'mAgentName'", TextView.class);
    target.mAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mAgentNum'", TextView.class);
    target.mSignList = Utils.findRequiredViewAsType(source, R.id.sign_list, "field 'mSignList'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    // The delete icon gets a click listener here, but SignActivity's TextWatcher controls whether
    // it is visible.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    // target is cleared before the fields, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mEtSearch = null;
    target.mBtSearch = null;
    target.mBunissNum = null;
    target.mercname = null;
    target.mAgentName = null;
    target.mAgentNum = null;
    target.mSignList = null;
    target.mLlContent = null;
    target.mIvDelete = null;

    // Removing the listeners drops the references these views hold to the activity through the
    // captured target.
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
