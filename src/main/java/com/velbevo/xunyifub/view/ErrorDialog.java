/*
 * An alert-style dialog that shows a title and a message with one confirm button. Title and
 * content are plain fields read once in onCreate, so they must be set before the dialog is first
 * shown; later setter calls do not change the views. Pressing confirm notifies the optional
 * listener and then closes the dialog.
 */
package com.velbevo.xunyifub.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbevo.xunyifub.R;

public class ErrorDialog extends AlertDialog {

    private final Context context;
    String title;
    String content;
    @BindView(R.id.tv_fee_title)
    TextView mFeeTitle;
    @BindView(R.id.rl)
    RelativeLayout mRl;
    @BindView(R.id.ll_error)
    LinearLayout mLlError;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.bt_confirm)
    Button mBtConfirm;
    @BindView(R.id.ll_confirm)
    LinearLayout mLlConfirm;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ErrorDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.error_dialog_layout);
        // Binding must follow setContentView, because ButterKnife looks up the annotated ids in
        // the inflated layout.
        ButterKnife.bind(this);
        mFeeTitle.setText(title);
        mTvContent.setText(content);
    }

    /**
     * Call only after onCreate has bound mTvContent. Waiting for the next pre-draw means
     * getLineCount reflects the text as actually wrapped.
     */
    public void checkLines() {
        // The listener removes itself, so it runs only before the next draw.
        mTvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mTvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // Exactly two lines adds the prefix. One line, or three or more, leave the text as
                // onCreate set it.
                if (mTvContent.getLineCount() == 2) {
                    // The kong string is put in front of the stored content field, and
                    // requestLayout lets the view remeasure the new text.
                    mTvContent.setText(context.getApplicationContext().getResources().getString(R.string.kong) + content);
                    mTvContent.requestLayout();
                }
                // Returning true lets the pending draw go ahead.
                return true;
            }
        });
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void Yes(String content);

        void No();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (messageListener != null) {
                    // Yes gets an empty string because this dialog collects no input. No is never
                    // called from here.
                    messageListener.Yes("");
                }
                dismiss();
                break;
        }
    }
}
