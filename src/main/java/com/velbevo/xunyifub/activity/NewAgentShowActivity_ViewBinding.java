/*
 * Binds the views of NewAgentShowActivity's layout to its fields and routes clicks on two of them
 * to the activity. The constructor finds each view by id under a root view, checks its type and
 * stores it in the activity's field. The back button and the delete icon also get click listeners
 * that call target.onViewClicked. unbind() reverses this by nulling every bound field and
 * detaching both listeners, and it may run only once.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class NewAgentShowActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind(); a null value here marks the bindings as cleared.
     */
    private NewAgentShowActivity target;

    /**
     * Kept only so unbind() can remove the click listeners set in the constructor.
     */
    private View topBackBtnView;
    private View ivDeleteView;

    /**
     * Uses the window's decor view as the search root, so every id below is looked up across the
     * activity's whole view hierarchy.
     */
    public NewAgentShowActivity_ViewBinding(NewAgentShowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewAgentShowActivity_ViewBinding(final NewAgentShowActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted text names the field in that error.
        target.mTopBackTv = Utils.findRequiredViewAsType(source, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        View view;
        // The lookup and the cast are separate steps because the same view is also needed
        // afterwards to attach a listener.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
        target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        topBackBtnView = view;
        // Butter Knife's debouncing listener drops further clicks that arrive in quick succession,
        // so fast double taps reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both listeners call this same method, so onViewClicked must tell the back button
                // and the delete icon apart by the clicked view.
                target.onViewClicked(clicked);
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mTopRightBtn = Utils.findRequiredViewAsType(source, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        // Same find, cast, store and listen pattern as the back button, with its listener routed
        // to the same handler.
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete' and method 'onViewClicked'");
        target.mIvDelete = Utils.castView(view, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        ivDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Only looked up and stored; no listener is attached here, so search clicks are handled
        // elsewhere or not at all.
        target.mBtSearch = Utils.findRequiredViewAsType(source, R.id.bt_search, "field 'mBtSearch'", Button.class);
        target.mTvRkslTai = Utils.findRequiredViewAsType(source, R.id.tv_rksl_tai, "field 'mTvRkslTai'", TextView.class);
        target.mTvJhslTai = Utils.findRequiredViewAsType(source, R.id.tv_jhsl_tai, "field 'mTvJhslTai'", TextView.class);
        target.mTvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'mTvRate'", TextView.class);
        target.mTv3m = Utils.findRequiredViewAsType(source, R.id.tv_3m, "field 'mTv3m'", TextView.class);
        target.mTv12m = Utils.findRequiredViewAsType(source, R.id.tv_12m, "field 'mTv12m'", TextView.class);
        target.mTv16m = Utils.findRequiredViewAsType(source, R.id.tv_16m, "field 'mTv16m'", TextView.class);
        target.mAgentList = Utils.findRequiredViewAsType(source, R.id.agent_list, "field 'mAgentList'", RecyclerView.class);
        target.mTvYzYuan = Utils.findRequiredViewAsType(source, R.id.tv_yz_yuan, "field 'mTvYzYuan'", TextView.class);
        target.mTvTjYuan = Utils.findRequiredViewAsType(source, R.id.tv_tj_yuan, "field 'mTvTjYuan'", TextView.class);
        target.mRlThree = Utils.findRequiredViewAsType(source, R.id.rl_three, "field 'mRlThree'", RelativeLayout.class);
        target.mRlTwelve = Utils.findRequiredViewAsType(source, R.id.rl_twelve, "field 'mRlTwelve'", RelativeLayout.class);
        target.mRlSixteen = Utils.findRequiredViewAsType(source, R.id.rl_sixteen, "field 'mRlSixteen'", RelativeLayout.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NewAgentShowActivity target = this.target;
        // A second unbind() call throws, so the owner must call it exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first so that any later call fails the check above.
        this.target = null;

        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mImageView = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mBtSearch = null;
        target.mTvRkslTai = null;
        target.mTvJhslTai = null;
        target.mTvRate = null;
        target.mTv3m = null;
        target.mTv12m = null;
        target.mTv16m = null;
        target.mAgentList = null;
        target.mTvYzYuan = null;
        target.mTvTjYuan = null;
        target.mRlThree = null;
        target.mRlTwelve = null;
        target.mRlSixteen = null;
        target.mLlItem = null;

        // Detaches the listeners, whose anonymous classes capture the activity, so these views
        // stop referencing it after unbinding.
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
        ivDeleteView.setOnClickListener(null);
        ivDeleteView = null;
    }
}
