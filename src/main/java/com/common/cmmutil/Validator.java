/*
 * Matches strings against regular expressions, either a pattern passed by the caller or a fixed
 * 11-digit phone pattern.
 */
package com.common.cmmutil;

import android.support.annotation.NonNull;

import java.util.regex.Pattern;

public class Validator {

    // 11 digits starting with 1
    private static Pattern pattern = Pattern.compile("^(1)\\d{10}$");

    /**
     * Compiles the pattern on each call, and the whole string must match, so match("abc", "a.") is
     * false.
     */
    public static boolean match(String str, String regex) {
        return Pattern.compile(regex).matcher(str).matches();
    }

    public static boolean isPhoneNumber(@NonNull String telnumber) {
        return pattern.matcher(telnumber).matches();
    }

}
