/*
 * Binds HelpDetailActivity's seven view fields, including the LinearLayout llDetail, from a root
 * view, and sends taps on topBackTv and topBackBtn to onViewClicked. unbind may run once; it nulls
 * the fields and removes both listeners through private View copies.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class HelpDetailActivity_ViewBinding implements Unbinder {
  private HelpDetailActivity target;

  private View topBackTvView;
  private View topBackBtnView;

  public HelpDetailActivity_ViewBinding(HelpDetailActivity target) {
    // Uses the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HelpDetailActivity_ViewBinding(final HelpDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found once and used for both the field and the listener; a missing or wrongly typed view
    // throws IllegalStateException naming 'topBackTv'.
    view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'topBackTv' and method 'onViewClicked'");
    target.topBackTv = Utils.castView(view, R.id.top_back_tv, "field 'topBackTv'", ImageView.class);
    topBackTvView = view;
    // Debouncing keeps a fast double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'topRightTv'", TextView.class);
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.topRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'topRightBtn'", ImageView.class);
    // Both back controls share onViewClicked, which gets the tapped view and must tell them apart
    // by id.
    view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'topBackBtn' and method 'onViewClicked'");
    target.topBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'topBackBtn'", LinearLayout.class);
    topBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.llDetail = Utils.findRequiredViewAsType(source, R.id.ll_detail, "field 'llDetail'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HelpDetailActivity target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBackTv = null;
    target.topRightTv = null;
    target.topTitle = null;
    target.topRightBtn = null;
    target.topBackBtn = null;
    target.toolbar = null;
    target.llDetail = null;

    // Uses the private copies because topBackTv and topBackBtn on the activity are already null.
    topBackTvView.setOnClickListener(null);
    topBackTvView = null;
    topBackBtnView.setOnClickListener(null);
    topBackBtnView = null;
  }
}
