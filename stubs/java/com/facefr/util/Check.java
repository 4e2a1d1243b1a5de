// Stand-in for the face SDK (com.facefr.util): string check.
package com.facefr.util;

public class Check {
    /** True for null or blank. */
    public static boolean IsStringNULL(String s) {
        return s == null || s.trim().length() == 0;
    }
}
