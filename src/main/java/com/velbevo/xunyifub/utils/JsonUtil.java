/*
 * Reads reply JSON with org.json. checkCode is true only when the code field is the string "0000".
 * getMsg falls back to a fixed message when msg is absent or empty, or when the text fails to
 * parse. e and i forward to AppLog.
 */
package com.velbevo.xunyifub.utils;

import com.velbevo.xunyifub.config.AppLog;

import org.json.JSONObject;

/**
 * Reads the {code, msg, response} reply envelope; "0000" is success.
 */
public class JsonUtil {

    public static boolean checkCode(String json) {
        try {
            return "0000".equals(new JSONObject(json).optString("code"));
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMsg(String json) {
        try {
            String msg = new JSONObject(json).optString("msg");
            return msg.isEmpty() ? "服务器异常" : msg;
        } catch (Exception e) {
            return "服务器异常";
        }
    }

    public static void e(String tag, String msg) {
        AppLog.e(tag, msg);
    }

    public static void i(String tag, String msg) {
        AppLog.i(tag, msg);
    }
}
