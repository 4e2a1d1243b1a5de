/*
 * Connects the views of a BusinessDetailFeeFragmet layout to the fragment's fields and routes
 * their clicks, as a ButterKnife Unbinder. The constructor looks up each id in the source view,
 * casts it and stores it on the target. For sixteen of these views it also keeps the view in a
 * private field and installs a listener that forwards to target.onViewClicked. unbind may run only
 * once: it clears every field it set on the target and detaches each listener it installed, and a
 * second call throws.
 */
package com.velbevo.xunyifub.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class BusinessDetailFeeFragmet_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private BusinessDetailFeeFragmet target;

  /**
   * Each View field below keeps one clickable view so unbind can remove the listener installed on
   * it; views that are bound without a click handler get no such field.
   */
  private View tvQxlxView;
  private View tvHdlxView;
  private View tvHybmView;
  private View tvDjkView;
  private View tvJjkView;
  private View tvJjkTopView;
  private View tvDoubleView;
  private View tvAlipayView;
  private View tvThunderView;
  private View tvWechatView;
  private View rlSdView;
  private View rlYdView;
  private View ivSdView;
  private View ivAlipayView;
  private View ivThunderView;
  private View ivWechatView;

  /**
   * Every id used here must exist in source and be of the cast type, or Utils throws
   * IllegalStateException whose message quotes the description string of that step.
   */
  public BusinessDetailFeeFragmet_ViewBinding(final BusinessDetailFeeFragmet target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the target field, remembered
    // in its own field, then given a listener.
    View view;
    // The description string only feeds the exception text when the id is missing, so it names
    // both the field and the click method this view serves.
    view = Utils.findRequiredView(source, R.id.tv_qxlx, "field 'mTvQxlx' and method 'onViewClicked'");
    // castView fails if the found view is not a TextView; the same view object becomes both the
    // fragment's field and the click source.
    target.mTvQxlx = Utils.castView(view, R.id.tv_qxlx, "field 'mTvQxlx'", TextView.class);
    tvQxlxView = view;
    // The listener captures the constructor's target parameter rather than this.target, so
    // clearing this.target alone would not stop clicks reaching the fragment; unbind detaches the
    // listener for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler, so onViewClicked has to tell them apart by
        // p0's id; a new clickable id needs a case there as well as a block here.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hdlx, "field 'mTvHdlx' and method 'onViewClicked'");
    target.mTvHdlx = Utils.castView(view, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
    tvHdlxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hybm, "field 'mTvHybm' and method 'onViewClicked'");
    target.mTvHybm = Utils.castView(view, R.id.tv_hybm, "field 'mTvHybm'", TextView.class);
    tvHybmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_djk, "field 'mTvDjk' and method 'onViewClicked'");
    target.mTvDjk = Utils.castView(view, R.id.tv_djk, "field 'mTvDjk'", TextView.class);
    tvDjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jjk, "field 'mTvJjk' and method 'onViewClicked'");
    target.mTvJjk = Utils.castView(view, R.id.tv_jjk, "field 'mTvJjk'", TextView.class);
    tvJjkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_jjk_top is a separate view from tv_jjk with its own target field and listener, though
    // both clicks end in the same handler.
    view = Utils.findRequiredView(source, R.id.tv_jjk_top, "field 'mTvJjkTop' and method 'onViewClicked'");
    target.mTvJjkTop = Utils.castView(view, R.id.tv_jjk_top, "field 'mTvJjkTop'", TextView.class);
    tvJjkTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_double, "field 'mTvDouble' and method 'onViewClicked'");
    target.mTvDouble = Utils.castView(view, R.id.tv_double, "field 'mTvDouble'", TextView.class);
    tvDoubleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
    target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thunder, "field 'mTvThunder' and method 'onViewClicked'");
    target.mTvThunder = Utils.castView(view, R.id.tv_thunder, "field 'mTvThunder'", TextView.class);
    tvThunderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_T0 is bound without a listener, so no View field is kept for it and unbind only nulls the
    // target field.
    target.mTvT0 = Utils.findRequiredViewAsType(source, R.id.tv_T0, "field 'mTvT0'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wechat, "field 'mTvWechat' and method 'onViewClicked'");
    target.mTvWechat = Utils.castView(view, R.id.tv_wechat, "field 'mTvWechat'", TextView.class);
    tvWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two RelativeLayouts are click sources themselves; a click on them reaches onViewClicked
    // with the layout's own id as p0.getId().
    view = Utils.findRequiredView(source, R.id.rl_sd, "field 'mRlSd' and method 'onViewClicked'");
    target.mRlSd = Utils.castView(view, R.id.rl_sd, "field 'mRlSd'", RelativeLayout.class);
    rlSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_yd, "field 'mRlYd' and method 'onViewClicked'");
    target.mRlYd = Utils.castView(view, R.id.rl_yd, "field 'mRlYd'", RelativeLayout.class);
    rlYdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ImageViews below are handled like the TextViews above: each is both a target field
    // and a click source with its own kept View.
    view = Utils.findRequiredView(source, R.id.iv_sd, "field 'mIvSd' and method 'onViewClicked'");
    target.mIvSd = Utils.castView(view, R.id.iv_sd, "field 'mIvSd'", ImageView.class);
    ivSdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alipay, "field 'mIvAlipay' and method 'onViewClicked'");
    target.mIvAlipay = Utils.castView(view, R.id.iv_alipay, "field 'mIvAlipay'", ImageView.class);
    ivAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_thunder, "field 'mIvThunder' and method 'onViewClicked'");
    target.mIvThunder = Utils.castView(view, R.id.iv_thunder, "field 'mIvThunder'", ImageView.class);
    ivThunderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat, "field 'mIvWechat' and method 'onViewClicked'");
    target.mIvWechat = Utils.castView(view, R.id.iv_wechat, "field 'mIvWechat'", ImageView.class);
    ivWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These five views are looked up and cast in one call; they get no listener and no View field
    // here.
    target.mSdItem = Utils.findRequiredViewAsType(source, R.id.sd_item, "field 'mSdItem'", CardView.class);
    target.mYdItem = Utils.findRequiredViewAsType(source, R.id.yd_item, "field 'mYdItem'", CardView.class);
    target.mSdArrow = Utils.findRequiredViewAsType(source, R.id.sd_arrow, "field 'mSdArrow'", ImageView.class);
    target.mYdArrow = Utils.findRequiredViewAsType(source, R.id.yd_arrow, "field 'mYdArrow'", ImageView.class);
    target.ll_t0 = Utils.findRequiredViewAsType(source, R.id.ll_t0, "field 'll_t0'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before this.target is cleared, so the following lines can still
    // reach the fragment.
    BusinessDetailFeeFragmet target = this.target;
    // A second call finds this.target already null and throws instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each of the twenty-two view fields the constructor set on the fragment, including the
    // six without listeners, so the fragment stops referencing the old view tree.
    target.mTvQxlx = null;
    target.mTvHdlx = null;
    target.mTvHybm = null;
    target.mTvDjk = null;
    target.mTvJjk = null;
    target.mTvJjkTop = null;
    target.mTvDouble = null;
    target.mTvAlipay = null;
    target.mTvThunder = null;
    target.mTvT0 = null;
    target.mTvWechat = null;
    target.mRlSd = null;
    target.mRlYd = null;
    target.mIvSd = null;
    target.mIvAlipay = null;
    target.mIvThunder = null;
    target.mIvWechat = null;
    target.mSdItem = null;
    target.mYdItem = null;
    target.mSdArrow = null;
    target.mYdArrow = null;
    target.ll_t0 = null;

    // Each listener is removed before its reference is dropped; without this, a view that outlives
    // the unbind would still call onViewClicked on the captured fragment.
    tvQxlxView.setOnClickListener(null);
    tvQxlxView = null;
    tvHdlxView.setOnClickListener(null);
    tvHdlxView = null;
    tvHybmView.setOnClickListener(null);
    tvHybmView = null;
    tvDjkView.setOnClickListener(null);
    tvDjkView = null;
    tvJjkView.setOnClickListener(null);
    tvJjkView = null;
    tvJjkTopView.setOnClickListener(null);
    tvJjkTopView = null;
    tvDoubleView.setOnClickListener(null);
    tvDoubleView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    tvThunderView.setOnClickListener(null);
    tvThunderView = null;
    tvWechatView.setOnClickListener(null);
    tvWechatView = null;
    rlSdView.setOnClickListener(null);
    rlSdView = null;
    rlYdView.setOnClickListener(null);
    rlYdView = null;
    ivSdView.setOnClickListener(null);
    ivSdView = null;
    ivAlipayView.setOnClickListener(null);
    ivAlipayView = null;
    ivThunderView.setOnClickListener(null);
    ivThunderView = null;
    ivWechatView.setOnClickListener(null);
    ivWechatView = null;
  }
}
