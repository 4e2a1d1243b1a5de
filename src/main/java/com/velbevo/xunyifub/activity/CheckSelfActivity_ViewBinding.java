/*
 * Connects a CheckSelfActivity to its layout. The constructor finds nine views by id and stores
 * them in the activity's fields. It puts click handlers on the back arrow, the back bar and the
 * next button, and each handler calls the activity's onViewClicked with the clicked view. Those
 * three views are also kept here so that unbind can detach their listeners after clearing all
 * fields; unbind may be called only once.
 */
package com.velbevo.xunyifub.activity;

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

public class CheckSelfActivity_ViewBinding implements Unbinder {
  private CheckSelfActivity target;

  private View topBackTvView;
  private View topBackBtnView;
  private View btNextView;

  public CheckSelfActivity_ViewBinding(CheckSelfActivity target) {
    // Searches from the window's decor view, so the activity must have set its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CheckSelfActivity_ViewBinding(final CheckSelfActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing, and castView fails when the view is not an
    // ImageView; both error messages name the quoted field.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
    target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
    topBackTvView = view;
    // Passing the clicked view lets the shared handler switch on its id, matching top_back_tv,
    // top_back_btn or bt_next.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
    target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
    target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
    // The cast is to the support-library Toolbar, so the layout must use that same class or
    // binding throws.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'mBtNext' and method 'onViewClicked'");
    target.mBtNext = Utils.castView(view, R.id.bt_next, "field 'mBtNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CheckSelfActivity target = this.target;
    // A second unbind throws here, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackTv = null;
    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mTopRightBtn = null;
    target.mTopRightTv = null;
    target.mToolbar = null;
    target.mEtName = null;
    target.mEtId = null;
    target.mBtNext = null;

    // Detaching the listeners releases the activity reference that each anonymous listener
    // captured.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
