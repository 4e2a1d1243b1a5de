/*
 * Handles an activity's back key. The first press sets a flag, shows a short toast and posts a
 * reset of the flag 2000 ms later. A press while the flag holds removes that reset and finishes
 * the activity.
 */
package com.velbevo.xunyifub.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

/**
 * Back once shows a hint; back again within two seconds closes the screen.
 */
public class DoubleClickExitHelper {
    private final Activity mActivity;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean isOnKeyBacking;
    private final Runnable onBackTimeRunnable = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
        }
    };

    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false so the activity's default key handling still runs; back always
        // returns true.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }
        if (isOnKeyBacking) {
            mHandler.removeCallbacks(onBackTimeRunnable);
            mActivity.finish();
        } else {
            isOnKeyBacking = true;
            Toast.makeText(mActivity, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            mHandler.postDelayed(onBackTimeRunnable, 2000);
        }
        return true;
    }
}
