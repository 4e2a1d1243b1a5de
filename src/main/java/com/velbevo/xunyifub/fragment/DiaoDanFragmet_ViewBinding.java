/*
 * ButterKnife.bind in DiaoDanFragmet finds this binding class by name. It fills three views from
 * layout_search and clears them on unbind.
 */
package com.velbevo.xunyifub.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class DiaoDanFragmet_ViewBinding implements Unbinder {
  private DiaoDanFragmet target;

  public DiaoDanFragmet_ViewBinding(DiaoDanFragmet target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is absent or the view
    // has another type.
    target.mLl_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLl_content'", LinearLayout.class);
    target.mLl_none = Utils.findRequiredViewAsType(source, R.id.ll_none, "field 'mLl_none'", LinearLayout.class);
    target.mScroll_content = Utils.findRequiredViewAsType(source, R.id.scroll_content, "field 'mScroll_content'", ScrollView.class);
  }

  @Override
  public void unbind() {
    DiaoDanFragmet target = this.target;
    // Clearing target first makes unbind usable once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLl_content = null;
    target.mLl_none = null;
    target.mScroll_content = null;
  }
}
