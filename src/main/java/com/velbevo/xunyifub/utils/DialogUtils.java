/*
 * Builds loading dialogs and a session-expired prompt. Both loading builders inflate the same
 * loading layout, use its loading_view as a full-screen content view with the loading_dialog
 * style, and return the dialog without showing it, so the caller must call show() and later
 * dismiss(). loadingWithTip additionally makes the layout's tip text visible with the given
 * string. sessionUnable shows a CommentTipDialog at once; confirming it closes activities through
 * BaseApplication and starts LoginActivity.
 */
package com.velbevo.xunyifub.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.activity.LoginActivity;
import com.velbevo.xunyifub.view.CommentTipDialog;

public class DialogUtils {

    public static Dialog loading(Activity activity){
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The layout is inflated with no parent, and only the loading_view found inside it becomes
        // the dialog content.
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout mainProgressView = (LinearLayout) v.findViewById(R.id.loading_view);

        Dialog mainProgressDialog = new Dialog(activity, R.style.loading_dialog);
        // Neither the back key nor an outside touch closes this dialog, so only the caller's
        // dismiss() removes it.
        mainProgressDialog.setCancelable(false);
        mainProgressDialog.setCanceledOnTouchOutside(false);
        mainProgressDialog.setContentView(mainProgressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return mainProgressDialog;
    }

    public static Dialog loadingWithTip(Activity activity, String tip){
        LayoutInflater inflater = LayoutInflater.from(activity);
        View v = inflater.inflate(R.layout.loading, null);
        LinearLayout mainProgressView = (LinearLayout) v.findViewById(R.id.loading_view);
        TextView tipTextView = (TextView)v.findViewById(R.id.tipTextView);
        // The tip view is explicitly made visible here, while loading() leaves it in the layout's
        // default state.
        tipTextView.setText(tip);
        tipTextView.setVisibility(View.VISIBLE);

        Dialog mainProgressDialog = new Dialog(activity, R.style.loading_dialog);
        mainProgressDialog.setCancelable(false);
        mainProgressDialog.setCanceledOnTouchOutside(false);
        mainProgressDialog.setContentView(mainProgressView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        return mainProgressDialog;
    }

    public static void sessionUnable(final Context context){
        final CommentTipDialog dialog = new CommentTipDialog(context, R.style.mydialog);
        // The dialog is shown before its texts and click listener are set.
        dialog.show();
        // Unlike the loading dialogs, this prompt can be closed with the back key.
        dialog.setCancelable(true);
        dialog.setTipInfo("提示", "会话失效，请重新登录", "确定");
        dialog.setClicklistener(new CommentTipDialog.ClickListenerInterface() {
            @Override
            public void doClickListener() {
                dialog.dismiss();
                // The activity finish runs before LoginActivity is started with the passed
                // context.
                BaseApplication.finishActivity();
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
            }
        });
    }
}
