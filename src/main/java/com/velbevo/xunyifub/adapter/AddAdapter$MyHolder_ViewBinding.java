/*
 * Binds the six view fields of an AddAdapter.MyHolder, including the FSwitchButton, to views
 * looked up by id under the row's root, and nulls them again on unbind. Lookup fails with the
 * field's name when an id is absent or holds another view type.
 */
package com.velbevo.xunyifub.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fanwe.lib.switchbutton.FSwitchButton;
import com.velbevo.xunyifub.R;

public class AddAdapter$MyHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws.
   */
  private AddAdapter.MyHolder target;

  @UiThread
  public AddAdapter$MyHolder_ViewBinding(AddAdapter.MyHolder target, View source) {
    this.target = target;

    target.mNumber = Utils.findRequiredViewAsType(source, R.id.number, "field 'mNumber'", TextView.class);
    target.mInfo = Utils.findRequiredViewAsType(source, R.id.info, "field 'mInfo'", TextView.class);
    target.mBi = Utils.findRequiredViewAsType(source, R.id.bi, "field 'mBi'", TextView.class);
    target.mDay = Utils.findRequiredViewAsType(source, R.id.day, "field 'mDay'", TextView.class);
    target.bt_add = Utils.findRequiredViewAsType(source, R.id.bt_add, "field 'bt_add'", Button.class);
    target.mSwitch = Utils.findRequiredViewAsType(source, R.id.fswitch, "field 'mSwitch'", FSwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAdapter.MyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on the holder's fields are nulled, so the row views are no longer reachable
    // through them.
    this.target = null;

    target.mNumber = null;
    target.mInfo = null;
    target.mBi = null;
    target.mDay = null;
    target.bt_add = null;
    target.mSwitch = null;
  }
}
