/*
 * Connects a TransDetailActivity to the views of its layout and detaches them again. The
 * constructor finds each required view by ID under source, checks its type and stores it in the
 * matching field of the target. The back button and the delete icon both get listeners that call
 * the same target.onViewClicked, which tells them apart by view ID. unbind nulls those fields,
 * removes both listeners and may run only once.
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

public class TransDetailActivity_ViewBinding implements Unbinder {
  private TransDetailActivity target;

  /**
   * The two clickable views are kept here, apart from the target's fields, so unbind can still
   * reach them to remove their listeners.
   */
  private View topBackBtnView;

  private View ivDeleteView;

  /**
   * Searches from the window's decor view, so it only works after the activity has set its content
   * view.
   */
  public TransDetailActivity_ViewBinding(TransDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransDetailActivity_ViewBinding(final TransDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    // The debouncing listener lets a quick double tap through only once, so finishing or clearing
    // the search runs once per tap.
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
    target.mBusinessLicNameTag = Utils.findRequiredViewAsType(source, R.id.business_lic_name_tag, "field 'mBusinessLicNameTag'", TextView.class);
    target.mEtBusinessRegName = Utils.findRequiredViewAsType(source, R.id.et_business_reg_name, "field 'mEtBusinessRegName'", TextView.class);
    target.mBusinessLicNumTag = Utils.findRequiredViewAsType(source, R.id.business_lic_num_tag, "field 'mBusinessLicNumTag'", TextView.class);
    target.mEtBusinessRegNumber = Utils.findRequiredViewAsType(source, R.id.et_business_reg_number, "field 'mEtBusinessRegNumber'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    // The field mTopCount is filled from the tv_count ID, and mTv_empty below from tv_empty, which
    // is bound as a LinearLayout rather than a text view.
    target.mTopCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTopCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    target.mTv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTv_empty'", LinearLayout.class);
    target.mSearchTop = Utils.findRequiredViewAsType(source, R.id.search_top, "field 'mSearchTop'", LinearLayout.class);
    target.mDetailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mDetailList'", RecyclerView.class);
    // mIvDelete is bound through a plain View first so the same reference can receive the click
    // listener and be kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TransDetailActivity target = this.target;
    // Clearing the target before other work makes a second unbind throw rather than repeat the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mBusinessLicNameTag = null;
    target.mEtBusinessRegName = null;
    target.mBusinessLicNumTag = null;
    target.mEtBusinessRegNumber = null;
    target.mEtSearch = null;
    target.mTopCount = null;
    target.mTvMoney = null;
    target.mTv_empty = null;
    target.mSearchTop = null;
    target.mDetailList = null;
    target.mIvDelete = null;

    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    // Removing the listeners drops the references these views held to the target through their
    // click handlers.
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
  }
}
