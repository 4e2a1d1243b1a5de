package com.velbevo.xunyifub.utils;

import com.prirolia.DESKey;
import com.prirolia.DESUtil;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 3DES (CBC, zero IV, zero padding) of the requestData and responseData texts, on the project's
 * own DESUtil, with Base64 text in one line.
 */
public class Des3Util {

    private static final DESKey KEY = new DESKey("5A3C71E0B8D4962F0E1D7C3B4A59F286");

    public static String encode(String plainText) throws Exception {
        byte[] cipher = DESUtil.tripleDESEncryptCBC(KEY, plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(cipher);
    }

    public static String decode(String encryptText) throws Exception {
        byte[] plain = DESUtil.tripleDESDecryptCBC(KEY, Base64.getMimeDecoder().decode(encryptText));
        int length = plain.length;
        while (length > 0 && plain[length - 1] == 0) {
            length--;
        }
        return new String(plain, 0, length, StandardCharsets.UTF_8);
    }
}
