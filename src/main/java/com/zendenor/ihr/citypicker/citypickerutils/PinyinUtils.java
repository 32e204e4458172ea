/*
 * Gives the index letter a city list entry is grouped under.
 */
package com.zendenor.ihr.citypicker.citypickerutils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class PinyinUtils {

    /**
     * 获取第一个汉字拼音的首字母
     */
    public static String getFirstLetter(String text) {
        if (TextUtils.isEmpty(text)) {
            return "定位";
        }
        // Only the first character counts: an ASCII letter comes back uppercased, while empty
        // text, a digit or any other character yields 定位.
        String name = text.substring(0, 1);
        Pattern pattern = Pattern.compile("^[A-Za-z]+$");
        if (pattern.matcher(name).matches()) {
            return name.toUpperCase();
        } else if ("0".equals(name)) {
            return "定位";
        } else {
            return  "定位";
        }
    }
}
