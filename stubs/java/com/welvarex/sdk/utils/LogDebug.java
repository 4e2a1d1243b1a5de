// Stand-in for the liveness SDK (com.welvarex.sdk.utils): error log to android.util.Log.
package com.welvarex.sdk.utils;

import android.util.Log;

public class LogDebug {
    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
