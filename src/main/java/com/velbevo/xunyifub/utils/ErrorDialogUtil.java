/*
 * Shows messages in three ways. The first is an ErrorDialog with a title and content prefixed by a
 * string resource. The second is a custom-layout toast that a one-shot Timer cancels after 1.2
 * seconds. The third is an alert ErrorDialog that notifies a static onDissmiss listener. The toast
 * and the alert clear the "isLogin" flag in BaseApplication when the message contains the re-login
 * text. The toast and the alert each fall back to a plain toast if building their view throws. The
 * listener is process-wide state: it stays in place across dialogs until setonDissmiss replaces
 * it.
 */
package com.velbevo.xunyifub.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;
import com.velbevo.xunyifub.view.ErrorDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ErrorDialogUtil {
    /**
     * Shared by every alert dialog; both the Yes handler and the dismiss handler read it, and each
     * checks it for null.
     */
    public static onDissmiss mOnDissmiss;

    /**
     * Configure and show an error dialog.
     * @param context    The context
     * @param titleStr   The title content
     * @param contentStr content
     */
    @SuppressWarnings("static-access")
    public static void showDialog(final Context context, String titleStr, String contentStr) {
        ErrorDialog dialog = new ErrorDialog(context);
        dialog.setTitle(titleStr);
        // The content shown is the "kong" string resource, read through the application context,
        // followed directly by contentStr.
        dialog.setContent(context.getApplicationContext().getResources().getString(R.string.kong) + contentStr);
        dialog.show();
    }

    /**
     * Show the message as a custom toast that is cancelled after 1.2 seconds.
     */
    public static void showDialog(final Context context, final String message) {
        try {

            LayoutInflater inflater = LayoutInflater.from(context);
            View v = inflater.inflate(R.layout.custom_toast, null);
            TextView tView = (TextView) v.findViewById(R.id.tvTextToast);
            tView.setText(message);

            final Toast toast;

            // makeText creates the toast, and setView then replaces its view with the custom
            // layout, which already holds the message.
            toast = Toast.makeText(context,message, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(v);
            toast.show();

            // Any message containing this substring also marks the user as logged out, in addition
            // to being shown.
            if (message.contains("重新登")) {
                BaseApplication.set("isLogin", false);
            }

            try {
                // Each call creates its own Timer thread for a single task that runs once after
                // 1200 ms.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            // The toast is cancelled from the Timer thread after 1.2 s.
                            toast.cancel();
                            // Cancels this task and the Timer that ran it.
                            this.cancel();
                            // Cancelling the Timer ends its background thread, since the task
                            // never runs again.
                            timer.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 1200);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Fallback path: a plain system toast with the same text, used when inflating or
                // showing the custom toast throws.
                Toast.makeText(context,message, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    @SuppressWarnings({"static-access", "deprecation"})
    public static void showAlertDialog(final Context context, String message) {
        try {

            final ErrorDialog dialog = new ErrorDialog(context);

            dialog.setTitle("温馨提示");
            dialog.setContent(message);
            dialog.show();
            // Called only after show().
            dialog.checkLines();

            if (message.contains("重新登")) {
                BaseApplication.set("isLogin", false);
            }
            dialog.setMessageListener(new ErrorDialog.MessageListener() {

                @Override
                public void Yes(String yesText) {
                    // Choosing Yes notifies the shared listener if one is set.
                    if (mOnDissmiss != null) {
                        mOnDissmiss.onDissMiss();
                    }
                }

                @Override
                public void No() {
                }
            });

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {// 添加Dialog销毁事件

                @Override
                public void onDismiss(DialogInterface arg0) {
                    // Any dismissal of the dialog also notifies the shared listener.
                    if (mOnDissmiss != null) {
                        mOnDissmiss.onDissMiss();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
            // If building or showing the dialog throws, the message still appears as a short
            // toast.
            ToastUtil.ToastShort(context, message);
        }


    }
    /**
     * Although this is an instance method, it writes the static field, so the listener it sets
     * applies to all later alert dialogs; passing null turns off notification.
     */
    public  void setonDissmiss(onDissmiss listener){
        mOnDissmiss = listener;
    }

    public interface onDissmiss {
        public void onDissMiss();
    }
    public interface ConfirmClick{
        public void onConfirm();
    }
}
