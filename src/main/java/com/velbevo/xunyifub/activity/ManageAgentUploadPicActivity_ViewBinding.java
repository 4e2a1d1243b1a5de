/*
 * Binds ManageAgentUploadPicActivity's twelve view fields under a root view and routes taps on
 * seven of them to onViewClicked. These are the image, delete icon and add icon of each of two
 * picture slots, plus the iv_confirm TextView. Every click target is stored both in its activity
 * field and in a private View field here, so unbind can null the activity fields and still detach
 * each listener afterwards. A binding serves one unbind; the second throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ManageAgentUploadPicActivity_ViewBinding implements Unbinder {
  private ManageAgentUploadPicActivity target;

  /**
   * One private copy per click target; these hold only what unbind needs to remove listeners.
   */
  private View ivImageOneView;
  private View ivDeleteOneView;
  private View ivAddOneView;
  private View ivConfirmView;
  private View ivImageTwoView;
  private View ivDeleteTwoView;
  private View ivAddTwoView;

  public ManageAgentUploadPicActivity_ViewBinding(ManageAgentUploadPicActivity target) {
    // The root is the window's decor view, so construct this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * final lets each anonymous listener call target.onViewClicked.
   */
  public ManageAgentUploadPicActivity_ViewBinding(final ManageAgentUploadPicActivity target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // onViewClicked gets the tapped view, so the image, delete and add icons of one slot, and the
    // same icons of the other slot, are told apart only by id.
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'mIvImageOne' and method 'onViewClicked'");
    target.mIvImageOne = Utils.castView(view, R.id.iv_image_one, "field 'mIvImageOne'", ImageView.class);
    ivImageOneView = view;
    // DebouncingOnClickListener ignores a tap that comes before the main thread re-enables clicks
    // after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_one, "field 'mIvDeleteOne' and method 'onViewClicked'");
    target.mIvDeleteOne = Utils.castView(view, R.id.iv_delete_one, "field 'mIvDeleteOne'", ImageView.class);
    ivDeleteOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_one, "field 'mIvAddOne' and method 'onViewClicked'");
    target.mIvAddOne = Utils.castView(view, R.id.iv_add_one, "field 'mIvAddOne'", ImageView.class);
    ivAddOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_confirm must be a TextView or a subclass in the layout; otherwise castView throws
    // IllegalStateException naming 'mIvConfirm'.
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
    target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", TextView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are found and cast in one call, with no private copy, since unbind only
    // nulls them.
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'mTvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'mIvImageTwo' and method 'onViewClicked'");
    target.mIvImageTwo = Utils.castView(view, R.id.iv_image_two, "field 'mIvImageTwo'", ImageView.class);
    ivImageTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_two, "field 'mIvDeleteTwo' and method 'onViewClicked'");
    target.mIvDeleteTwo = Utils.castView(view, R.id.iv_delete_two, "field 'mIvDeleteTwo'", ImageView.class);
    ivDeleteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_two, "field 'mIvAddTwo' and method 'onViewClicked'");
    target.mIvAddTwo = Utils.castView(view, R.id.iv_add_two, "field 'mIvAddTwo'", ImageView.class);
    ivAddTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'mTvTwo'", TextView.class);
    // mCardTwo is bound from the id cardTwo, unlike the underscore ids above, so a rename in the
    // layout must match this exact spelling.
    target.mCardTwo = Utils.findRequiredViewAsType(source, R.id.cardTwo, "field 'mCardTwo'", CardView.class);
  }

  @Override
  public void unbind() {
    ManageAgentUploadPicActivity target = this.target;
    // Throws on a repeat call instead of reaching the nulled private views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are nulled, any further use of the fields by the activity throws
    // NullPointerException.
    target.mTopTitle = null;
    target.mIvImageOne = null;
    target.mIvDeleteOne = null;
    target.mIvAddOne = null;
    target.mIvConfirm = null;
    target.mLlContent = null;
    target.mTvOne = null;
    target.mIvImageTwo = null;
    target.mIvDeleteTwo = null;
    target.mIvAddTwo = null;
    target.mTvTwo = null;
    target.mCardTwo = null;

    // Removing each listener drops the anonymous class and the activity it captured.
    ivImageOneView.setOnClickListener(null);
    ivImageOneView = null;
    ivDeleteOneView.setOnClickListener(null);
    ivDeleteOneView = null;
    ivAddOneView.setOnClickListener(null);
    ivAddOneView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
    ivImageTwoView.setOnClickListener(null);
    ivImageTwoView = null;
    ivDeleteTwoView.setOnClickListener(null);
    ivDeleteTwoView = null;
    ivAddTwoView.setOnClickListener(null);
    ivAddTwoView = null;
  }
}
