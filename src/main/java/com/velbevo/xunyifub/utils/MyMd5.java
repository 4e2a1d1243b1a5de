/*
 * Hashes text with MD5 over its UTF-8 bytes into 32 lower-case hex characters. Any exception,
 * including the NullPointerException from a null text, returns an empty string.
 */
package com.velbevo.xunyifub.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MyMd5 {

    /**
     * Lower-case hex MD5 of the text.
     */
    public static String getMD5Code(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
