/*
 * Binds ManageAddActivity's view fields to views found by id under a source view, and routes
 * clicks on the back button, search button and delete icon to onViewClicked. The constructor fills
 * every field and sets the listeners, and unbind reverses this by nulling the fields and detaching
 * the listeners. A binding can be cleared only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.annotation.UiThread;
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

public class ManageAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then finds it null and throws.
   */
  private ManageAddActivity target;

  /**
   * Holds the back button so unbind can remove its click listener.
   */
  private View view2131231716;

  /**
   * Holds the search button so unbind can remove its listener.
   */
  private View view2131230863;

  /**
   * Holds the delete icon so unbind can remove its listener.
   */
  private View view2131231197;

  @UiThread
  public ManageAddActivity_ViewBinding(ManageAddActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set,
    // as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManageAddActivity_ViewBinding(final ManageAddActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field in the message, if the id is absent or the view is not
    // an ImageView.
    target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    // The three clickable views are looked up once, then cast for the field and also kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    view2131231716 = view;
    // The debouncing listener drops further clicks until the first has been handled on the main
    // thread, so a quick double tap posts one search.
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
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
    target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
    view2131230863 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mMercname = Utils.findRequiredViewAsType(source, R.id.mercname, "field 'mMercname'", TextView.class);
    target.mBunissNum = Utils.findRequiredViewAsType(source, R.id.buniss_num, "field 'mBunissNum'", TextView.class);
    target.mSettleName = Utils.findRequiredViewAsType(source, R.id.settle_name, "field 'mSettleName'", TextView.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    target.mAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mAgentNum'", TextView.class);
    target.mAddList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'mAddList'", RecyclerView.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
    target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    view2131231197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ManageAddActivity target = this.target;
    // Guards against clearing twice.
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
    target.mMercname = null;
    target.mBunissNum = null;
    target.mSettleName = null;
    target.mPhone = null;
    target.mAgentNum = null;
    target.mAddList = null;
    target.mLlContent = null;
    target.mIvDelete = null;

    // Detaching the listeners drops the anonymous callbacks, which hold a reference to the
    // activity.
    view2131231716.setOnClickListener(null);
    view2131231716 = null;
    view2131230863.setOnClickListener(null);
    view2131230863 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
