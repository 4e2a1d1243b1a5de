/*
 * Wraps one Dialog holding a ProgressBar and routes show and dismiss through runOnMain. runOnMain
 * runs the action at once on the main thread, or posts it to a Handler on the main looper
 * otherwise. Both actions check isShowing first, so repeated show or dismiss calls have no further
 * effect.
 */
package com.velbevo.xunyifub.liveness;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.ProgressBar;

import com.velbevo.xunyifub.R;

/**
 * Non-cancelable progress dialog. show and dismiss may be called from any thread (the liveness
 * requests call them from OkHttp threads); they run on the main thread.
 */
public class LoadingDialog {
    private final Dialog dialog;
    /**
     * Bound to the main looper, so every posted action runs on the UI thread whichever thread
     * created this object.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context) {
        dialog = new Dialog(context, R.style.loading_dialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(new ProgressBar(context));
    }

    public void show() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            }
        });
    }

    public void dismiss() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Posted actions run in order, so a show posted before a dismiss appears and is then closed,
     * rather than the two swapping.
     */
    private void runOnMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            handler.post(r);
        }
    }
}
