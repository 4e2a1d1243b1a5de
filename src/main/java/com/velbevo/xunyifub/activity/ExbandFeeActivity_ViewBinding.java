/*
 * Connects ExbandFeeActivity to the views in its layout and sends clicks on the back icon and the
 * back button to the activity's onViewClicked. The constructor fills each view field from the
 * given root, and unbind() later clears those fields and detaches both click listeners. Every
 * lookup here is required and fails when its id is missing, so binding must happen after the
 * activity's content view is set. A binding can be released only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ExbandFeeActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind() can clear the activity's fields; setting it to null marks the binding as
     * released.
     */
    private ExbandFeeActivity target;

    /**
     * Kept only so unbind() can remove the click listener attached to this view.
     */
    private View view2131231717;
    private View view2131231716;

    public ExbandFeeActivity_ViewBinding(ExbandFeeActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public ExbandFeeActivity_ViewBinding(final ExbandFeeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231717 = view;
        // ButterKnife's debouncing listener ignores clicks that arrive in quick succession. Both
        // back views call the same onViewClicked, so that method has to tell them apart by view
        // id.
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
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mFeeList = Utils.findRequiredViewAsType(source, R.id.fee_list, "field 'mFeeList'", ExpandableListView.class);
        target.mLlExband = Utils.findRequiredViewAsType(source, R.id.ll_exband, "field 'mLlExband'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ExbandFeeActivity target = this.target;
        // A second unbind() throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mFeeList = null;
        target.mLlExband = null;

        // Removing the listeners drops the anonymous listeners, which each hold the activity
        // through target.
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
    }
}
