/*
 * Adds authentication to API URLs. With a stored access token, it appends the access and refresh
 * tokens, and first signs any URL containing passport, setting or tokeninfo. Without a token, it
 * only signs the URL. The signature is a millisecond timestamp r plus an MD5 key over r, the text
 * after "com", the device id and one of the ten app keys.
 */
package com.common.http;

import com.common.cmmutil.MyUtil;
import com.common.cmmutil.Validator;
import com.umeng.socialize.net.utils.AesHelper;

public class UrlEncode {

    private static final String[] APP_KEY = new String[]{
                    "<APP_KEY_0>",
                    "<APP_KEY_1>",
                    "<APP_KEY_2>",
                    "<APP_KEY_3>",
                    "<APP_KEY_4>",
                    "<APP_KEY_5>",
                    "<APP_KEY_6>",
                    "<APP_KEY_7>",
                    "<APP_KEY_8>",
                    "<APP_KEY_9>"
            };

    public static String encodeUrl(String url) {
        String accessToken = MyUtil.getAccessToken();
        String retUrl = "";

        // The token counts as absent when it is null, empty or the text "null".
        if (accessToken != null && !accessToken.isEmpty() && !accessToken.equals("null")) {
            String u = url;
            boolean isXZOAUrl = u.contains("passport") || u.contains("setting") || u.contains("tokeninfo");
            if (isXZOAUrl) {
                url = bindKey(url);
            }
            // Signed URLs already carry "?r=...", so they take "&"; others take "?". In both cases
            // the token part then begins with its own "&".
            retUrl = url + (isXZOAUrl ? "&" : "?");
            retUrl += "&access_token=" + accessToken + "&refresh_token=" + MyUtil.getRefreshToken();
        } else {
            String xstr = bindKey(url);
            retUrl = xstr;
        }
        return retUrl;
    }


    private static String bindKey(String url) {

        String r = "" + System.currentTimeMillis();
        return url + "?r=" + r + "&key=" + getMD5Key(url, r);
    }

    private static String getMD5Key(String url, String r) {
        String md5Str = "";
        String regex = "^\\d{13}$";
        // If r is not exactly 13 digits, the key is an empty string.
        if (!Validator.match(r, regex)) {
            return md5Str;
        }


        // The digit at index 6 of r picks the app key. For r = 1234567890123 that digit is 7, so
        // APP_KEY[7] is used; any digit 0 to 9 fits the ten entries.
        int x = Integer.valueOf(r.substring(6, 7));
        String subc = APP_KEY[x];
        String deviceid = MyUtil.getDeviceID();
        //截取 URL 中 com 之后的全部字符
        String subUrl = url.substring(url.indexOf("com") + 3, url.length());
        // Hashes r, then the text after the first "com", then the device id, then the app key. If
        // the URL has no "com", indexOf returns -1 and the substring starts at index 2.
        String str = r + subUrl + deviceid + subc;
        md5Str = AesHelper.md5(str);
        // Keeps the characters before index 15 and from index 20 on, dropping the five characters
        // at indexes 15 to 19.
        String substr = md5Str.substring(0, 15) + md5Str.substring(20);
        md5Str = substr;
        return md5Str;
    }
}
