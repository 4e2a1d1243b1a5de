/*
 * Binds the nine view fields of ReboundDetailActivity from its layout and wires the two back views
 * to the activity's onViewClicked. The constructor looks up every view from one root. It keeps the
 * two clickable views so unbind can detach their listeners after nulling the activity's fields.
 * Unbinding twice throws.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class ReboundDetailActivity_ViewBinding implements Unbinder {
    private ReboundDetailActivity target;

    /**
     * Only the two back views are stored, since they are the only ones given listeners.
     */
    private View view2131231717;
    private View view2131231716;

    public ReboundDetailActivity_ViewBinding(ReboundDetailActivity target) {
        // Decor view as root requires setContentView to have run first, as
        // ReboundDetailActivity.onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    public ReboundDetailActivity_ViewBinding(final ReboundDetailActivity target, View source) {
        this.target = target;

        View view;
        // A missing id throws with this description; the found view must also be an ImageView or
        // castView throws.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231717 = view;
        // Both back views forward debounced clicks to one method that switches on view id.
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
        // top_right_btn is only looked up here, with no click handler, unlike in the
        // ReboundActivity binding.
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        // rl_list must be a RecyclerView, since the activity installs its adapter and layout
        // manager on it.
        target.mRlList = Utils.findRequiredViewAsType(source, R.id.rl_list, "field 'mRlList'", RecyclerView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
    }

    @Override
    public void unbind() {
        ReboundDetailActivity target = this.target;
        // Clearing target first makes a second unbind fail fast at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mRlList = null;
        target.mEtSearch = null;
        target.mIvDelete = null;

        // Removing the listeners drops their captured reference to the activity.
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
    }
}
