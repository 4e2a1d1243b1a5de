/*
 * Masks the middle of a string with asterisks while keeping a prefix and suffix intact. The
 * one-argument form keeps 6 leading and 4 trailing characters; the other form takes both counts. A
 * null input throws at length().
 */
package com.velbevo.xunyifub.utils;

public class HideNumberUtil {

    public static String hideCardNo(String cardNo) {
        int len = cardNo.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Example: a 16-character number keeps indexes 0–5 and 12–15, giving six digits, six
            // asterisks and four digits. A string of 10 or fewer characters is returned unchanged.
            if (i < 6 || i >= (len - 4)) {
                sb.append(cardNo.charAt(i));
            } else {
                sb.append("*");
            }
        }
        return sb.toString();
    }

    public static String hideCardNo(int keepStart,int keepEnd,String cardNo) {
        int len = cardNo.length();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            // Example: 11 characters with keepStart 3 and keepEnd 4 keep indexes 0–2 and 7–10,
            // giving "abc****defg". If the keep counts reach the length, nothing is masked.
            if (i < keepStart || i >= (len - keepEnd)) {
                sb.append(cardNo.charAt(i));
            } else {
                sb.append("*");
            }
        }
        return sb.toString();
    }

}
