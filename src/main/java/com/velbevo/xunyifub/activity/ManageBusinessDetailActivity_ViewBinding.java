/*
 * Wires a ManageBusinessDetailActivity to its layout with ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields. It also attaches debounced
 * click listeners that send both the top-right button and the back button to the activity's
 * onViewClicked(View). The two clickable views are also kept in fields here, so unbind() can
 * detach their listeners after the activity's fields are cleared. Each binding can be unbound only
 * once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.SimpleViewpagerIndicator;

public class ManageBusinessDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). A null value is how a second unbind() call is detected.
     */
    private ManageBusinessDetailActivity target;

    private View topRightBtnView;
    private View topBackBtnView;

    public ManageBusinessDetailActivity_ViewBinding(ManageBusinessDetailActivity target) {
        // The window's decor view is the search root, so ids anywhere in the activity's content
        // are found.
        this(target, target.getWindow().getDecorView());
    }

    public ManageBusinessDetailActivity_ViewBinding(final ManageBusinessDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'mTopRightBtn' and method 'onViewClicked'");
        target.mTopRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        topRightBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", SimpleViewpagerIndicator.class);
        target.mDetailPager = Utils.findRequiredViewAsType(source, R.id.detail_pager, "field 'mDetailPager'", ViewPager.class);
        // The back button is bound only for its click. The activity has no field for it, so
        // topBackBtnView is the only reference kept to it.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "method 'onViewClicked'");
        topBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ManageBusinessDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mIndicator = null;
        target.mDetailPager = null;

        // Removing the listeners drops the anonymous DebouncingOnClickListener instances, which
        // capture target, from the views.
        topRightBtnView.setOnClickListener(null);
        topRightBtnView = null;
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
    }
}
