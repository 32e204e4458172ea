package com.zendenor.ihr.citypicker.citypickerutils;

import android.text.TextUtils;

public class StringUtils {

    /**
     * 由定位结果得到城市列表中的名称：县取区县名（去掉"县"），否则取城市名（去掉"市"）
     */
    public static String extractLocation(String city, String district) {
        if (!TextUtils.isEmpty(district) && district.endsWith("县")) {
            return district.substring(0, district.length() - 1);
        }
        if (TextUtils.isEmpty(city)) {
            return "";
        }
        return city.endsWith("市") ? city.substring(0, city.length() - 1) : city;
    }
}
