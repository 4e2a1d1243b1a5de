package com.velbevo.xunyifub.liveness;

import android.app.Activity;

import com.welvarex.ui.LFLivenessBuilder;

public class LivenessBuildUtils {

    /** Detection settings: the calling screen, the liveness auth url and the token (may be null before it arrives). */
    public static LFLivenessBuilder getSettingBuilder(Activity activity, String url, String token) {
        return new LFLivenessBuilder().setContext(activity).setUrl(url).setToken(token);
    }
}
