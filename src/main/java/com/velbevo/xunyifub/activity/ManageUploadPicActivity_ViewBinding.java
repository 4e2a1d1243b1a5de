/*
 * Binds ManageUploadPicActivity's 22 view fields under a root view and routes taps on eleven of
 * them to onViewClicked. Slots one and two each offer an image, an add icon and a delete icon as
 * click targets. Slots three and four offer only an image and a delete icon, and iv_confirm is the
 * eleventh. Each click target is cast into its activity field and also kept in a private View
 * field, because unbind nulls every activity field before it detaches the listeners through those
 * copies.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ManageUploadPicActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the binding is spent.
   */
  private ManageUploadPicActivity target;

  /**
   * Eleven private copies, one per click target; slots three and four have no add icon, so there
   * is no add copy for them.
   */
  private View ivImageOneView;
  private View ivAddOneView;
  private View ivDeleteOneView;
  private View ivImageTwoView;
  private View ivAddTwoView;
  private View ivDeleteTwoView;
  private View ivImageThreeView;
  private View ivDeleteThreeView;
  private View ivImageFourView;
  private View ivDeleteFourView;
  private View ivConfirmView;

  public ManageUploadPicActivity_ViewBinding(ManageUploadPicActivity target) {
    // The decor view holds these ids only after setContentView, so construct this after it.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The parameter is final because each anonymous listener below captures it.
   */
  public ManageUploadPicActivity_ViewBinding(final ManageUploadPicActivity target, View source) {
    this.target = target;

    View view;
    // topTitle and tvOne use camelCase ids while the image ids use underscores; a lookup fails
    // with IllegalStateException quoting the field if the spelling differs from the layout.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.topTitle, "field 'mTopTitle'", TextView.class);
    target.mTvOne = Utils.findRequiredViewAsType(source, R.id.tvOne, "field 'mTvOne'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_one, "field 'mIvImageOne' and method 'onViewClicked'");
    target.mIvImageOne = Utils.castView(view, R.id.iv_image_one, "field 'mIvImageOne'", ImageView.class);
    ivImageOneView = view;
    // Debounced: once one tap is handled, further taps on any debounced view are dropped until the
    // main thread re-enables clicks, so a double tap on an image runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The add and delete icons of a slot and the slot's image all call the same onViewClicked;
    // only the passed view's id tells them apart.
    view = Utils.findRequiredView(source, R.id.iv_add_one, "field 'mIvAddOne' and method 'onViewClicked'");
    target.mIvAddOne = Utils.castView(view, R.id.iv_add_one, "field 'mIvAddOne'", ImageView.class);
    ivAddOneView = view;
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
    target.mTvTwo = Utils.findRequiredViewAsType(source, R.id.tvTwo, "field 'mTvTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_two, "field 'mIvImageTwo' and method 'onViewClicked'");
    target.mIvImageTwo = Utils.castView(view, R.id.iv_image_two, "field 'mIvImageTwo'", ImageView.class);
    ivImageTwoView = view;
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
    view = Utils.findRequiredView(source, R.id.iv_delete_two, "field 'mIvDeleteTwo' and method 'onViewClicked'");
    target.mIvDeleteTwo = Utils.castView(view, R.id.iv_delete_two, "field 'mIvDeleteTwo'", ImageView.class);
    ivDeleteTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field mCardTwo is bound from id infoTwo, so an error reports 'mCardTwo' while the layout
    // id to check is infoTwo.
    target.mCardTwo = Utils.findRequiredViewAsType(source, R.id.infoTwo, "field 'mCardTwo'", CardView.class);
    target.mTvThree = Utils.findRequiredViewAsType(source, R.id.tvThree, "field 'mTvThree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_three, "field 'mIvImageThree' and method 'onViewClicked'");
    target.mIvImageThree = Utils.castView(view, R.id.iv_image_three, "field 'mIvImageThree'", ImageView.class);
    ivImageThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This binding attaches no add-icon listener for slot three or slot four, only image and
    // delete.
    view = Utils.findRequiredView(source, R.id.iv_delete_three, "field 'mIvDeleteThree' and method 'onViewClicked'");
    target.mIvDeleteThree = Utils.castView(view, R.id.iv_delete_three, "field 'mIvDeleteThree'", ImageView.class);
    ivDeleteThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mInfoThree and mInfoFour must be CardViews; info_four uses an underscore, unlike infoThree.
    target.mInfoThree = Utils.findRequiredViewAsType(source, R.id.infoThree, "field 'mInfoThree'", CardView.class);
    target.mTvFour = Utils.findRequiredViewAsType(source, R.id.tvFour, "field 'mTvFour'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_four, "field 'mIvImageFour' and method 'onViewClicked'");
    target.mIvImageFour = Utils.castView(view, R.id.iv_image_four, "field 'mIvImageFour'", ImageView.class);
    ivImageFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete_four, "field 'mIvDeleteFour' and method 'onViewClicked'");
    target.mIvDeleteFour = Utils.castView(view, R.id.iv_delete_four, "field 'mIvDeleteFour'", ImageView.class);
    ivDeleteFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mInfoFour = Utils.findRequiredViewAsType(source, R.id.info_four, "field 'mInfoFour'", CardView.class);
    // mLlSecondInfo and mLlContent are display-only LinearLayouts with no listener and no private
    // copy.
    target.mLlSecondInfo = Utils.findRequiredViewAsType(source, R.id.ll_second_info, "field 'mLlSecondInfo'", LinearLayout.class);
    target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm, "field 'mIvConfirm' and method 'onViewClicked'");
    // iv_confirm must be a TextView in the layout, or castView throws IllegalStateException naming
    // 'mIvConfirm'.
    target.mIvConfirm = Utils.castView(view, R.id.iv_confirm, "field 'mIvConfirm'", TextView.class);
    ivConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The GridView is bound last and gets no click listener from this binding.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'mGridView'", GridView.class);
  }

  @Override
  public void unbind() {
    ManageUploadPicActivity target = this.target;
    // A second unbind throws instead of dereferencing the nulled copies.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any use of the 22 fields by the activity throws NullPointerException.
    target.mTopTitle = null;
    target.mTvOne = null;
    target.mIvImageOne = null;
    target.mIvAddOne = null;
    target.mIvDeleteOne = null;
    target.mTvTwo = null;
    target.mIvImageTwo = null;
    target.mIvAddTwo = null;
    target.mIvDeleteTwo = null;
    target.mCardTwo = null;
    target.mTvThree = null;
    target.mIvImageThree = null;
    target.mIvDeleteThree = null;
    target.mInfoThree = null;
    target.mTvFour = null;
    target.mIvImageFour = null;
    target.mIvDeleteFour = null;
    target.mInfoFour = null;
    target.mLlSecondInfo = null;
    target.mLlContent = null;
    target.mIvConfirm = null;
    target.mGridView = null;

    // Listeners are removed through the private copies, since the activity fields are already
    // null; this also drops the captured target.
    ivImageOneView.setOnClickListener(null);
    ivImageOneView = null;
    ivAddOneView.setOnClickListener(null);
    ivAddOneView = null;
    ivDeleteOneView.setOnClickListener(null);
    ivDeleteOneView = null;
    ivImageTwoView.setOnClickListener(null);
    ivImageTwoView = null;
    ivAddTwoView.setOnClickListener(null);
    ivAddTwoView = null;
    ivDeleteTwoView.setOnClickListener(null);
    ivDeleteTwoView = null;
    ivImageThreeView.setOnClickListener(null);
    ivImageThreeView = null;
    ivDeleteThreeView.setOnClickListener(null);
    ivDeleteThreeView = null;
    ivImageFourView.setOnClickListener(null);
    ivImageFourView = null;
    ivDeleteFourView.setOnClickListener(null);
    ivDeleteFourView = null;
    ivConfirmView.setOnClickListener(null);
    ivConfirmView = null;
  }
}
