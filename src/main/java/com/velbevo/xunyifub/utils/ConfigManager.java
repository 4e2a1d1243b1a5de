/*
 * Keeps the application context in a static field set by the constructor, so getVersionName can
 * read this package's versionName. Construct it once before the first lookup.
 * NameNotFoundException yields an empty string.
 */
package com.velbevo.xunyifub.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Keeps the application context for the static version lookup.
 */
public class ConfigManager {
    private static Context context;

    public ConfigManager(Context context) {
        ConfigManager.context = context.getApplicationContext();
    }

    public static String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
