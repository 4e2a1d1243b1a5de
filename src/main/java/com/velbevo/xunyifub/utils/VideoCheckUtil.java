/*
 * Reads one stored string flag on demand from the app's private preferences, using the context
 * given at construction.
 */
package com.velbevo.xunyifub.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class VideoCheckUtil {

    private String mVideoCheck;
    private Context context;

    public VideoCheckUtil(Context context) {
        this.context = context;
    }

    public  String CheckVideo() {
        SharedPreferences preferences = context.getSharedPreferences("videocheck", Context.MODE_PRIVATE);
        // Returns "0" when isCheck was never written to the videocheck file.
        String isCheck = preferences.getString("isCheck", "0");
        return isCheck;
    }
}
