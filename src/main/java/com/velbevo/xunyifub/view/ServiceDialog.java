/*
 * Shows the agreement layout in a dialog that back presses and outside touches cannot close, so
 * the confirm and cancel buttons are its only exits. Each button dismisses the dialog first, then
 * calls its listener method if one is set. The agreement link opens WebPageActivity with a title
 * and a page URL as extras and leaves the dialog showing.
 */
package com.velbevo.xunyifub.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.WebPageActivity;

/**
 * First-run service agreement. It can only be left through its buttons: agree calls confirm(),
 * disagree calls cancel(), each after the dialog is closed. The link opens the agreement page.
 */
public class ServiceDialog extends Dialog {

    /**
     * The context passed in, which is also used to start the agreement page.
     */
    private final Context context;
    private MessageListener messageListener;

    public ServiceDialog(Context context) {
        super(context, R.style.fee_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.service_dialog_layout);
        // With cancelling off, the dialog's cancel path never runs, so only the two buttons below
        // decide the outcome.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        findViewById(R.id.tv_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the page title and address under the keys title and url.
                Intent intent = new Intent(context, WebPageActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("url", "http://203.0.113.26:19023/app_agent/agreement.html");
                context.startActivity(intent);
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before the callback means a listener that finishes the activity or
                // shows another dialog does so with this one already closed.
                dismiss();
                if (messageListener != null) {
                    messageListener.confirm();
                }
            }
        });
        findViewById(R.id.bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same order as confirm: dismiss first, then notify.
                dismiss();
                if (messageListener != null) {
                    messageListener.cancel();
                }
            }
        });
    }

    public void setMessageListener(MessageListener messageListener) {
        this.messageListener = messageListener;
    }

    public interface MessageListener {
        void confirm();

        void cancel();
    }
}
