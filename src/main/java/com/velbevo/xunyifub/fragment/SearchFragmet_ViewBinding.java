/*
 * Binds SearchFragmet's three layout fields by ID, throwing if any is missing from the inflated
 * view. unbind nulls them again and throws if called a second time.
 */
package com.velbevo.xunyifub.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class SearchFragmet_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is what marks the binding as cleared.
   */
  private SearchFragmet target;

  @UiThread
  public SearchFragmet_ViewBinding(SearchFragmet target, View source) {
    this.target = target;

    target.mLl_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLl_content'", LinearLayout.class);
    target.mLl_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLl_none'", LinearLayout.class);
    target.mScroll_content = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScroll_content'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SearchFragmet target = this.target;
    // Guards against a second unbind of the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_content = null;
    target.mLl_none = null;
    target.mScroll_content = null;
  }
}
