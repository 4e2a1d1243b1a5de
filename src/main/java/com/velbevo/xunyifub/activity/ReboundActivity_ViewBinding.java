/*
 * Binds the views of a ReboundActivity layout to that activity's fields and routes seven of its
 * views' clicks to the activity's onViewClicked method. The constructor does all lookups in one
 * pass from a root view. It stores each clickable view in its own field so that unbind can later
 * detach the listener. unbind reverses the work. It clears the activity's target reference first,
 * then nulls every bound field on the activity, then removes and drops each stored listener. A
 * binding instance can be unbound only once.
 */
package com.velbevo.xunyifub.activity;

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

public class ReboundActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; it stays non-null until unbind, and null afterwards marks
     * the bindings as already cleared.
     */
    private ReboundActivity target;

    /**
     * Clickable views kept, under these names as they stand, only so unbind can remove their
     * listeners; views without a click handler are not stored here.
     */
    private View view2131231717;
    private View view2131231716;
    private View view2131231721;
    private View view2131231323;
    private View view2131231363;
    private View view2131230864;
    private View view2131231792;

    /**
     * Uses the window's decor view as the lookup root, so the activity's layout must already be
     * set or every required lookup fails.
     */
    public ReboundActivity_ViewBinding(ReboundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is found, cast into its activity field, stored in its own field, and
     * then given a listener, in that order. A missing id or wrong widget type throws before the
     * constructor finishes.
     */
    public ReboundActivity_ViewBinding(final ReboundActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description if the id is absent under
        // source; the text names both the field and the click method bound to it.
        view = Utils.findRequiredView(source, R.id.top_back_tv, "field 'mTopBackTv' and method 'onViewClicked'");
        // castView checks that the found view is an ImageView and throws with the field
        // description otherwise.
        target.mTopBackTv = Utils.castView(view, R.id.top_back_tv, "field 'mTopBackTv'", ImageView.class);
        view2131231717 = view;
        // ButterKnife's debouncing listener drops a repeat click that arrives before the previous
        // one has been handled, then calls doClick. All seven clickable views forward to the same
        // onViewClicked, which must therefore tell them apart by view id.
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
        // Views that need no click handler are looked up and cast in one call, and no reference is
        // kept in this class.
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.top_right_btn, "field 'mTopRightBtn' and method 'onViewClicked'");
        target.mTopRightBtn = Utils.castView(view, R.id.top_right_btn, "field 'mTopRightBtn'", ImageView.class);
        view2131231721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The fields from here to mTvJg have no listener, so the activity only reads or writes
        // them.
        target.mTopRightTv = Utils.findRequiredViewAsType(source, R.id.top_right_tv, "field 'mTopRightTv'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
        target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
        target.mIvDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'mIvDelete'", ImageView.class);
        target.mTvCs = Utils.findRequiredViewAsType(source, R.id.tv_cs, "field 'mTvCs'", TextView.class);
        target.mTvXh = Utils.findRequiredViewAsType(source, R.id.tv_xh, "field 'mTvXh'", TextView.class);
        target.mTvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'mTvSn'", TextView.class);
        target.mTvSblx = Utils.findRequiredViewAsType(source, R.id.tv_sblx, "field 'mTvSblx'", TextView.class);
        target.mTvHdlx = Utils.findRequiredViewAsType(source, R.id.tv_hdlx, "field 'mTvHdlx'", TextView.class);
        target.mTvJhzt = Utils.findRequiredViewAsType(source, R.id.tv_jhzt, "field 'mTvJhzt'", TextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
        target.mTvJg = Utils.findRequiredViewAsType(source, R.id.tv_jg, "field 'mTvJg'", TextView.class);
        // ll_no and ll_yes are whole rows made clickable, while their inner tv_no/iv_no and
        // tv_yes/iv_yes children are bound further down without listeners.
        view = Utils.findRequiredView(source, R.id.ll_no, "field 'mLlNo' and method 'onViewClicked'");
        target.mLlNo = Utils.castView(view, R.id.ll_no, "field 'mLlNo'", LinearLayout.class);
        view2131231323 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_yes, "field 'mLlYes' and method 'onViewClicked'");
        target.mLlYes = Utils.castView(view, R.id.ll_yes, "field 'mLlYes'", LinearLayout.class);
        view2131231363 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The submit button uses the same shared click method as the header and option rows.
        view = Utils.findRequiredView(source, R.id.bt_submit, "field 'mBtSubmit' and method 'onViewClicked'");
        target.mBtSubmit = Utils.castView(view, R.id.bt_submit, "field 'mBtSubmit'", Button.class);
        view2131230864 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvNo = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'mTvNo'", TextView.class);
        target.mIvNo = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'mIvNo'", ImageView.class);
        target.mTvYes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'mTvYes'", TextView.class);
        target.mIvYes = Utils.findRequiredViewAsType(source, R.id.iv_yes, "field 'mIvYes'", ImageView.class);
        // RelativeLayout rows and the two LinearLayout containers below are bound without
        // listeners, so the activity can only reach them through its fields.
        target.mRlCs = Utils.findRequiredViewAsType(source, R.id.rl_cs, "field 'mRlCs'", RelativeLayout.class);
        target.mRlXh = Utils.findRequiredViewAsType(source, R.id.rl_xh, "field 'mRlXh'", RelativeLayout.class);
        target.mRlSn = Utils.findRequiredViewAsType(source, R.id.rl_sn, "field 'mRlSn'", RelativeLayout.class);
        target.mRlSb = Utils.findRequiredViewAsType(source, R.id.rl_sb, "field 'mRlSb'", RelativeLayout.class);
        target.mRlHd = Utils.findRequiredViewAsType(source, R.id.rl_hd, "field 'mRlHd'", RelativeLayout.class);
        target.mRlStatus = Utils.findRequiredViewAsType(source, R.id.rl_status, "field 'mRlStatus'", RelativeLayout.class);
        target.mRlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'mRlTime'", RelativeLayout.class);
        target.mRlZh = Utils.findRequiredViewAsType(source, R.id.rl_zh, "field 'mRlZh'", RelativeLayout.class);
        target.mLlJoin = Utils.findRequiredViewAsType(source, R.id.ll_join, "field 'mLlJoin'", LinearLayout.class);
        target.mLlItem = Utils.findRequiredViewAsType(source, R.id.ll_item, "field 'mLlItem'", LinearLayout.class);
        // tv_huodong is the last clickable view and the seventh to be stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_huodong, "field 'mTvHuodong' and method 'onViewClicked'");
        target.mTvHuodong = Utils.castView(view, R.id.tv_huodong, "field 'mTvHuodong'", TextView.class);
        view2131231792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last lookup; if ll_search is missing, the exception comes after every earlier field
        // and listener has already been set.
        target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is read and cleared before any other work, so a second unbind call hits the
        // null check and throws instead of clearing fields twice.
        ReboundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is nulled here, so the activity no longer holds the
        // views after unbind.
        target.mTopBackTv = null;
        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mTopRightBtn = null;
        target.mTopRightTv = null;
        target.mToolbar = null;
        target.mEtSearch = null;
        target.mIvDelete = null;
        target.mTvCs = null;
        target.mTvXh = null;
        target.mTvSn = null;
        target.mTvSblx = null;
        target.mTvHdlx = null;
        target.mTvJhzt = null;
        target.mTvTime = null;
        target.mTvJg = null;
        target.mLlNo = null;
        target.mLlYes = null;
        target.mBtSubmit = null;
        target.mTvNo = null;
        target.mIvNo = null;
        target.mTvYes = null;
        target.mIvYes = null;
        target.mRlCs = null;
        target.mRlXh = null;
        target.mRlSn = null;
        target.mRlSb = null;
        target.mRlHd = null;
        target.mRlStatus = null;
        target.mRlTime = null;
        target.mRlZh = null;
        target.mLlJoin = null;
        target.mLlItem = null;
        target.mTvHuodong = null;
        target.llSearch = null;

        // Listeners are removed because each anonymous listener captures the activity; the stored
        // view reference is then dropped as well.
        view2131231717.setOnClickListener(null);
        view2131231717 = null;
        view2131231716.setOnClickListener(null);
        view2131231716 = null;
        view2131231721.setOnClickListener(null);
        view2131231721 = null;
        view2131231323.setOnClickListener(null);
        view2131231323 = null;
        view2131231363.setOnClickListener(null);
        view2131231363 = null;
        view2131230864.setOnClickListener(null);
        view2131230864 = null;
        // tv_huodong's listener is the last detached, matching the seventh stored view.
        view2131231792.setOnClickListener(null);
        view2131231792 = null;
    }
}
