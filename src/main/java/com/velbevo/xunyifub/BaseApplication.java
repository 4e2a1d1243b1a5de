/*
 * Holds app-wide state behind static helpers. onCreate opens the "xunyifub" preferences and sets
 * up OkGo and the logger. After that, get and set read and write those preferences, getToken reads
 * the "userToken" entry, and initOkgoToken puts a token into OkGo's common headers. finishActivity
 * closes every screen held in activityList. The static helpers depend on onCreate having run
 * first.
 */
package com.velbevo.xunyifub;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.lzy.okgo.OkGo;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the settings (SharedPreferences), the login token and the list of open screens.
 */
public class BaseApplication extends Application {
    /**
     * Public and unsynchronised; finishActivity empties it after closing the screens.
     */
    public static List<Activity> activityList = new ArrayList<>();
    private static BaseApplication instance;
    private static SharedPreferences preferences;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Must run before any static get or set call, since preferences stays null until this
        // line.
        preferences = getSharedPreferences("xunyifub", Context.MODE_PRIVATE);
        OkGo.init(this);
        Logger.addLogAdapter(new AndroidLogAdapter());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String get(String key, String def) {
        return preferences.getString(key, def);
    }

    public static boolean get(String key, boolean def) {
        return preferences.getBoolean(key, def);
    }

    public static void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public static void set(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getToken() {
        return get("userToken", "");
    }

    /**
     * Stores under whatever key is given, while getToken always reads "userToken", so the token is
     * only read back when key is "userToken".
     */
    public static void setToken(String key, String token) {
        set(key, token);
    }

    /**
     * Every OkGo request carries the token in the userToken header.
     */
    public static void initOkgoToken(String token) {
        // An empty or null token is passed as a null header value instead of an empty string.
        OkGo.getInstance().addCommonHeader("userToken", TextUtils.isEmpty(token) ? null : token);
    }

    /**
     * Closes every listed screen, e.g. when the session has expired.
     */
    public static void finishActivity() {
        // Loops over a copy so activityList can change while screens finish without disturbing the
        // iteration; screens already finishing are skipped.
        for (Activity activity : new ArrayList<>(activityList)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityList.clear();
    }
}
