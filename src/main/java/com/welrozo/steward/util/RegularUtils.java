/*
 * Checks phone numbers with a regex and groups card numbers for display.
 */
package com.welrozo.steward.util;

import java.util.regex.Pattern;

/**
 * 正则相关
 */
public class RegularUtils {

    public static boolean isMobileSimple(CharSequence input) {
        // Matches exactly 11 digits that begin with 1; null gives false.
        return input != null && Pattern.matches("^1\\d{10}$", input);
    }

    /**
     * 卡号每4位空一格显示
     */
    public static String formatNum(String num) {
        if (num == null) {
            return "";
        }
        // The lookahead adds a space only after a group of four that still has characters after
        // it, so "12345678" becomes "1234 5678" and "123456789" becomes "1234 5678 9", with no
        // trailing space.
        return num.replaceAll("(.{4})(?=.)", "$1 ");
    }
}
