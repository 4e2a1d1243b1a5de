/*
 * Binds MerchantAddActivity's sixteen view fields to its layout with ButterKnife. It attaches
 * debounced click listeners to three of them, the back container, the search button and the delete
 * icon, and each forwards to onViewClicked(View), which tells them apart by id. Every lookup is
 * required, so a missing id or a wrong view type throws while the activity is being bound instead
 * of leaving a null field. The three clickable views are also held here so unbind() can remove
 * their listeners. unbind() nulls the activity's fields and may be called only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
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

public class MerchantAddActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind(). A non-null value means the bindings are live.
     */
    private MerchantAddActivity target;

    /**
     * Kept apart from the activity's fields so listeners can still be removed after those fields
     * are nulled.
     */
    private View topBackBtnView;
    private View searchBtnView;
    private View deleteView;

    public MerchantAddActivity_ViewBinding(MerchantAddActivity target) {
        // Searches from the window's decor view, which covers the activity's whole view hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    public MerchantAddActivity_ViewBinding(final MerchantAddActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        // Clickable views use findRequiredView and then castView, so one lookup fills the field
        // and gets the listener. The description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
        target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        topBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        // The top-right button and text are bound as fields only. No listener is attached, so
        // onViewClicked never sees clicks on them.
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'mBtSearch' and method 'onViewClicked'");
        target.mBtSearch = Utils.castView(view, R.id.bt_search, "field 'mBtSearch'", Button.class);
        searchBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mMercname = Utils.findRequiredViewAsType(source, R.id.mercname, "field 'mMercname'", TextView.class);
        target.mBunissNum = Utils.findRequiredViewAsType(source, R.id.buniss_num, "field 'mBunissNum'", TextView.class);
        target.mSettleName = Utils.findRequiredViewAsType(source, R.id.settle_name, "field 'mSettleName'", TextView.class);
        target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
        target.mAgentNum = Utils.findRequiredViewAsType(source, R.id.agent_num, "field 'mAgentNum'", TextView.class);
        target.mAddList = Utils.findRequiredViewAsType(source, R.id.add_list, "field 'mAddList'", RecyclerView.class);
        target.mLlContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLlContent'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        MerchantAddActivity target = this.target;
        // A second unbind() fails fast instead of touching views that are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mEtSearch = null;
        target.mBtSearch = null;
        target.mMercname = null;
        target.mBunissNum = null;
        target.mSettleName = null;
        target.mPhone = null;
        target.mAgentNum = null;
        target.mAddList = null;
        target.mLlContent = null;
        target.mIvDelete = null;

        // Removing the listeners drops the anonymous classes, which capture target, from the
        // views.
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
        searchBtnView.setOnClickListener(null);
        searchBtnView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
