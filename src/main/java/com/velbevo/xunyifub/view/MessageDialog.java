/*
 * A dialog that shows a title above a text field and hands the typed text to a listener when
 * confirm is pressed. The title is read in onCreate, so setTitle must come before the dialog is
 * shown. Confirm does not close the dialog, which leaves that choice to the listener.
 */
package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velbevo.xunyifub.R;

public class MessageDialog extends Dialog {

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
    EditText mTvContent;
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

    public MessageDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.message_dialog_layout);
        ButterKnife.bind(this);
        mFeeTitle.setText(title);
    }

    private MessageListener messageListener;

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        /**
         * The dialog is passed along so the listener can dismiss it once it accepts the input.
         */
        void Yes(String content, MessageDialog dialog);

        void No();
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                if (messageListener != null) {
                    // The text is read at click time, so an empty field yields an empty string,
                    // never null.
                    messageListener.Yes(mTvContent.getText().toString(), this);
                }
                // With no listener set, the press does nothing and the dialog stays open.
                break;
        }
    }
}
