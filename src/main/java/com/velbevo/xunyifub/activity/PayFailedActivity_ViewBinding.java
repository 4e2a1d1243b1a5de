/*
 * Binds PayFailedActivity's view fields to views found under a root view, and connects four
 * clickable views to its onViewClicked(View) handler. unbind() reverses both steps. Every lookup
 * is required, so a layout without one of these ids throws while the constructor runs instead of
 * leaving a field null. The view references kept in this class exist only so unbind() can later
 * detach the click listeners. unbind() may be called once.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class PayFailedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled; unbind() sets it to null, and that null marks the
   * bindings as already cleared.
   */
  private PayFailedActivity target;

  /**
   * Only views that received a click listener are kept here, so unbind() can remove those
   * listeners afterwards.
   */
  private View tvDataView;
  private View btSearchView;
  private View ivDeleteView;
  private View topBackBtnView;

  public PayFailedActivity_ViewBinding(PayFailedActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public PayFailedActivity_ViewBinding(final PayFailedActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    // A plain lookup followed by castView lets one found view serve both as the mTvData field and
    // as a click source; the description string names both uses in any failure message.
    view = Utils.findRequiredView(source, R.id.tv_data, "field 'mTvData' and method 'onViewClicked'");
    target.mTvData = Utils.castView(view, R.id.tv_data, "field 'mTvData'", TextView.class);
    tvDataView = view;
    // All four listeners pass the clicked view along, so onViewClicked must tell them apart by id.
    // The debouncing base class drops further clicks until the main thread has handled the pending
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWav = Utils.findRequiredViewAsType(source, R.id.tv_wav, "field 'mTvWav'", EditText.class);
    target.mLl_list = Utils.findRequiredViewAsType(source, R.id.ll_list, "field 'mLl_list'", LinearLayout.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    btSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopAccount = Utils.findRequiredViewAsType(source, R.id.top_account, "field 'mTopAccount'", TextView.class);
    target.mTopNum = Utils.findRequiredViewAsType(source, R.id.top_num, "field 'mTopNum'", TextView.class);
    target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'mEmpty'", LinearLayout.class);
    target.mSearchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'mSearchTop'", LinearLayout.class);
    target.mTransList = Utils.findRequiredViewAsType(source, R.id.trans_list, "field 'mTransList'", ExpandableListView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back button is bound only to the handler, so the activity gets no field for it and
    // unbind() only clears its listener.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a second call throw instead of touching
    // views that are already released.
    PayFailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mTvData = null;
    target.mTvWav = null;
    target.mLl_list = null;
    target.mTvType = null;
    target.mBtSearch = null;
    target.mTopAccount = null;
    target.mTopNum = null;
    target.mEmpty = null;
    target.mSearchTop = null;
    target.mTransList = null;
    target.mIvDelete = null;

    // Detaching the listeners releases the anonymous classes that capture the activity, so these
    // views no longer keep it reachable.
    tvDataView.setOnClickListener(null);
    tvDataView = null;
    btSearchView.setOnClickListener(null);
    btSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
