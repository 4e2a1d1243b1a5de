// Stand-in for the face SDK (com.facefr.util): log calls passed to android.util.Log.
package com.facefr.util;

public class Log {
    private static final String TAG = "facefr";

    public static void i(String msg) {
        android.util.Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
