/*
 * Helper that turns null text into an empty string.
 */
package com.melreno.library.utils;

public class StringUtils {

    public static String nullStrToEmpty(String str) {
        return str == null ? "" : str;
    }
}
