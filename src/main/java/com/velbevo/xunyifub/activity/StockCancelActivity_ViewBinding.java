/*
 * Connects StockCancelActivity's view fields to the views in its layout and routes clicks on
 * top_back_tv, top_back_btn and bt_submit to onViewClicked. The constructor looks up each id under
 * source and writes the matching field on target. The three clickable views are also kept in
 * fields of their own so that unbind can remove their listeners. unbind nulls all of these and
 * works once: a second call throws IllegalStateException.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class StockCancelActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null is how unbind tells that the bindings are
     * already cleared.
     */
    private StockCancelActivity target;

    /**
     * Each of these holds one clickable view (top_back_tv, top_back_btn, bt_submit) so unbind can
     * detach its listener after the target fields are gone.
     */
    private View view2131231717;
    private View view2131231716;
    private View view2131230864;

    public StockCancelActivity_ViewBinding(StockCancelActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public StockCancelActivity_ViewBinding(final StockCancelActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method for the error raised when the id is
        // not found under source.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView before it is stored in the field.
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231717 = view;
        // ButterKnife's debouncing listener ignores repeat clicks in quick succession and forwards
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
        target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        view2131231716 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handling are looked up and cast in one call and are not kept in this
        // class.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mTvInTime = Utils.findRequiredViewAsType(source, R.id.tv_in_time, "field 'mTvInTime'", TextView.class);
        target.mTvFrim = Utils.findRequiredViewAsType(source, R.id.tv_frim, "field 'mTvFrim'", TextView.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'mTvModel'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
        target.mTvActive = Utils.findRequiredViewAsType(source, R.id.tv_active, "field 'mTvActive'", TextView.class);
        target.mTvAgent = Utils.findRequiredViewAsType(source, R.id.tv_agent, "field 'mTvAgent'", TextView.class);
        target.mStockCheck = Utils.findRequiredViewAsType(source, R.id.stock_check, "field 'mStockCheck'", CheckBox.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        target.mRlHuodong = Utils.findRequiredViewAsType(source, R.id.rl_huodong, "field 'mRlHuodong'", RelativeLayout.class);
        target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    }

    @Override
    public void unbind() {
        StockCancelActivity target = this.target;
        // Guards against a second unbind, which would otherwise clear fields that belong to
        // nobody.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped first, so any later unbind hits the guard above.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mBtSubmit = null;
        target.mToolbar = null;
        target.mTvInTime = null;
        target.mTvFrim = null;
        target.mTvModel = null;
        target.mTvSn = null;
        target.mTvType = null;
        target.mTvActive = null;
        target.mTvAgent = null;
        target.mStockCheck = null;
        target.mTvStatus = null;
        target.mLlContent = null;
        target.mRlHuodong = null;
        target.mTvHint = null;

        // Removing the listeners drops their references to the activity from views that may
        // outlive it.
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
