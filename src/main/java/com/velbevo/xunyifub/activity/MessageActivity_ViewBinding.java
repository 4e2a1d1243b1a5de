/*
 * Binds MessageActivity's five view fields to its layout through ButterKnife. It gives the back
 * container a debounced listener that calls the activity's no-argument onViewClicked(). Only that
 * container has a listener, so only it is kept in topBackBtnView for unbind() to detach.
 */
package com.velbevo.xunyifub.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.velbevo.xunyifub.R;

public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View topBackBtnView;

    public MessageActivity_ViewBinding(MessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView and then castView lets the same view fill mTopBackBtn and receive the
        // listener.
        view = Utils.findRequiredView(source, R.id.top_back_btn, "field 'mTopBackBtn' and method 'onViewClicked'");
        target.mTopBackBtn = Utils.castView(view, R.id.top_back_btn, "field 'mTopBackBtn'", LinearLayout.class);
        topBackBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
        target.mMessageList = Utils.findRequiredViewAsType(source, R.id.message_list, "field 'mMessageList'", RecyclerView.class);
        target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
        target.mIvempty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'mIvempty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;
        // unbind() is allowed once. A null target marks a binding that is already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBackBtn = null;
        target.mTopTitle = null;
        target.mMessageList = null;
        target.mTvEmpty = null;
        target.mIvempty = null;

        // Removing the listener drops the anonymous class, which captures the activity, from the
        // view.
        topBackBtnView.setOnClickListener(null);
        topBackBtnView = null;
    }
}
