/*
 * Shows a short message as a centred toast built from the custom_toast layout, then cancels it
 * from a Timer thread after a fixed delay: 1500 ms for the Activity overload and 2000 ms for the
 * Context one. Both overloads also set the stored isLogin value to false when the text contains
 * the substring they test. If inflating or showing the custom view throws, they fall back to a
 * plain system toast with the same text.
 */
package com.velbevo.xunyifub.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.velbevo.xunyifub.BaseApplication;
import com.velbevo.xunyifub.R;

import java.util.Timer;
import java.util.TimerTask;

public class ToastUtil {
    public static Toast toast;

    /**
     * Java picks this overload at compile time whenever the argument's static type is Activity.
     * Any other Context goes to the overload below.
     */
    public static void ToastShort(Activity activity, String text) {
        try {
            View toastRoot = LayoutInflater.from(activity).inflate(R.layout.custom_toast, null);
            TextView Tv = (TextView) toastRoot.findViewById(R.id.tvTextToast);
            Tv.setText(text);
            // The text given to makeText is hidden by the custom view set next, whose TextView
            // already holds the same text.
            final Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastRoot);
            toast.show();
            // The check runs on every call right after show, so a message containing this
            // substring also clears the login flag as a side effect.
            if(text.contains("重新登")){
                BaseApplication.set("isLogin",false);
            }
            try {
                final Timer timer = new Timer();
                // The timer thread cancels itself first and then the toast. At 1500 ms this comes
                // before LENGTH_SHORT's usual two seconds are up, so the toast closes early.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            timer.cancel();
                            toast.cancel();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                }, 1500);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        } catch (Exception e) {
            // Reached when inflating, finding the view or showing fails. A plain toast without the
            // custom layout is tried, and if that fails too the error is only logged.
            e.printStackTrace();
            try {
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }


    public static void ToastShort(Context mContext, String text) {
        try {
            View toastRoot = LayoutInflater.from(mContext).inflate(R.layout.custom_toast, null);
            TextView Tv = (TextView) toastRoot.findViewById(R.id.tvTextToast);
            Tv.setText(text);
            final Toast toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(toastRoot);
            toast.show();
            if(text.contains("重新登")){
                BaseApplication.set("isLogin",false);
            }
            try {
                final Timer timer = new Timer();
                // Here the cancel comes after 2000 ms, roughly when LENGTH_SHORT would end anyway.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        try {
                            timer.cancel();
                            toast.cancel();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }
}
