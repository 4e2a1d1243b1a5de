/*
 * Fills a ShareActivity list row holder's cbItem with the cb_item CheckBox from the row view
 * passed in; there is no window-based constructor, because the source is the item view.
 */
package com.velbevo.xunyifub.activity;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ShareActivity$OneAdapter$MyHolder_ViewBinding implements Unbinder {
  private ShareActivity.OneAdapter.MyHolder target;

  public ShareActivity$OneAdapter$MyHolder_ViewBinding(ShareActivity.OneAdapter.MyHolder target, View source) {
    this.target = target;

    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShareActivity.OneAdapter.MyHolder target = this.target;
    // A repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbItem = null;
  }
}
