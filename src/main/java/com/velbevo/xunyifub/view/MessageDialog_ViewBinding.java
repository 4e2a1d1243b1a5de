/*
 * Wires a MessageDialog to its views. The constructor looks up six views by id under the source
 * view and stores them in the dialog's fields, and it routes a debounced click on the confirm
 * button to the dialog's onViewClicked. unbind undoes this once: it nulls every stored field and
 * detaches the click listener, and a second call throws IllegalStateException.
 */
package com.velbevo.xunyifub.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  private View btConfirmView;

  public MessageDialog_ViewBinding(MessageDialog target) {
    // The decor view is the root of the dialog's window, so lookups cover its whole content; the
    // window must exist when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(final MessageDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, and the quoted
    // string names the field in that error.
    target.mFeeTitle = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'mFeeTitle'", TextView.class);
    target.mRl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'mRl'", RelativeLayout.class);
    target.mLlError = Utils.findRequiredViewAsType(source, R.id.ll_error, "field 'mLlError'", LinearLayout.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_confirm, "field 'mBtConfirm' and method 'onViewClicked'");
    target.mBtConfirm = Utils.castView(view, R.id.bt_confirm, "field 'mBtConfirm'", Button.class);
    // Kept so unbind can still reach the button and remove the listener after the dialog's field
    // is cleared.
    btConfirmView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlConfirm = Utils.findRequiredViewAsType(source, R.id.ll_confirm, "field 'mLlConfirm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFeeTitle = null;
    target.mRl = null;
    target.mLlError = null;
    target.mTvContent = null;
    target.mBtConfirm = null;
    target.mLlConfirm = null;

    btConfirmView.setOnClickListener(null);
    btConfirmView = null;
  }
}
