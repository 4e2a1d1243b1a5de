/*
 * Sends messages to android.util.Log at info, debug, error or verbose level, only if
 * URLManager.DEBUG was true when AppLog was initialized; otherwise each call does nothing.
 */
package com.velbevo.xunyifub.config;

import android.util.Log;

public class AppLog {
	private final static boolean DEBUG = URLManager.DEBUG;

	public static void i(String TAG, String message) {
		if (DEBUG) {
			Log.i(TAG, message);
		}
	}

	public static void d(String TAG, String message) {
		if (DEBUG) {
			Log.d(TAG, message);
		}
	}

	public static void e(String TAG, String message) {
		if (DEBUG) {
			Log.e(TAG, message);
		}
	}

	public static void v(String TAG, String message) {
		if (DEBUG) {
			Log.v(TAG, message);
		}
	}

	public static void debug(String tag, String s) {
		if (DEBUG) {
			Log.d(tag, s);
		}
	}

}
