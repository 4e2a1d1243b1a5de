/*
 * Connects SDActivity's layout to its fields. The constructor finds each view by id, checks its
 * type and assigns it to the target, and gives the two back views and the submit button debouncing
 * click listeners that call target.onViewClicked. Those three views are also kept in fields so
 * unbind can detach their listeners. unbind clears every reference and works only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class SDActivity_ViewBinding implements Unbinder {
    private SDActivity target;
    private View view2131231717;
    private View view2131231716;
    private View view2131230864;

    @UiThread
    public SDActivity_ViewBinding(SDActivity target) {
        // The window's decor view is the root, so every id below must be present in the content
        // set by setContentView before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SDActivity_ViewBinding(final SDActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description when the id is missing, and castView
        // fails when the view is not of the given class.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231717 = view;
        // DebouncingOnClickListener drops a click that arrives before clicks are re-enabled after
        // the previous one, so a fast double tap runs onViewClicked once.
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
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mEtWr = Utils.findRequiredViewAsType(source, R.id.et_wr, "field 'mEtWr'", EditText.class);
        target.mEtProfit = Utils.findRequiredViewAsType(source, R.id.et_profit, "field 'mEtProfit'", EditText.class);
        target.mLlType = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'mLlType'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mColdProfit = Utils.findRequiredViewAsType(source, R.id.cold_profit, "field 'mColdProfit'", TextView.class);
        target.mColdFee = Utils.findRequiredViewAsType(source, R.id.cold_fee, "field 'mColdFee'", EditText.class);
    }

    @Override
    public void unbind() {
        SDActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mEtWr = null;
        target.mEtProfit = null;
        target.mLlType = null;
        target.mBtSubmit = null;
        target.mColdProfit = null;
        target.mColdFee = null;

        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
    }
}
