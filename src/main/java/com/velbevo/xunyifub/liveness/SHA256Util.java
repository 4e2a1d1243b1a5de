/*
 * Hashes a string with SHA-256 over its UTF-8 bytes and returns the 32-byte digest as 64
 * lower-case hex characters.
 */
package com.velbevo.xunyifub.liveness;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Util {

    /** SHA-256 of the UTF-8 bytes of str, as lower-case hex. */
    public static String getSHA256Str(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(Charset.forName("UTF-8")));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // The mask yields 0 to 255 and %02x pads it to two digits, so byte 0x0a prints as
                // 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
