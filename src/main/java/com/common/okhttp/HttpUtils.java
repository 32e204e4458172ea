/*
 * Builds pieces of OkHttp requests: a header set with device id and tokens, encoded URLs, query
 * strings, form bodies and JSON bodies. Query strings and form bodies come from a HashMap's
 * entries, or for any other object from its declared fields read by reflection.
 */
package com.common.okhttp;

import com.alibaba.fastjson.JSON;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.http.UrlEncode;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.FormBody;

public class HttpUtils {


    public static  Request.Builder getBuilderWithHead(String imgUrl){

        Request.Builder builder =  new Request.Builder();
        // Header values are fetched from MyUtil on each call, so changed tokens apply to the next
        // request built.
        builder.addHeader("deviceid",MyUtil.getDeviceID()).addHeader("fromsystem","23").addHeader("at",MyUtil.getAccessToken()).addHeader("rt",MyUtil.getRefreshToken());
        return builder;
    }

    public static <T> String buildGetUrl(String url, T params) {
        // Each pair is appended with a leading '&' directly after the encoded url; for example, a
        // map {a=1, b=2} adds "&a=1&b=2" in HashMap iteration order.
        StringBuilder sb = new StringBuilder().append(UrlEncode.encodeUrl(url)).append(buildUrlParams(params));
        return sb.toString();
    }

    public static String buildPostUrl(String stringUrl) {
        return UrlEncode.encodeUrl(stringUrl);
    }


    public static <T> FormBody buildFormBody(T params) {
        FormBody.Builder builder = new FormBody.Builder();
        if(params==null

                ){return builder.build();}
        // Entries with null values are skipped; keys and values become strings by concatenation.
        if (params instanceof HashMap) {
            for (Map.Entry<?, ?> item : ((HashMap<?, ?>)params).entrySet()) {
                Object key = item.getKey();
                Object value = item.getValue();
                if (value != null) {
                    builder.add("" + key, "" + value);
                }
            }
        } else {

            // getDeclaredFields returns only fields declared in the object's own class, not
            // inherited ones, and it includes static fields.
            Field[] declaredFields = params.getClass().getDeclaredFields();

            for (Field field : declaredFields) {
                field.setAccessible(true);

                try {
                    String key = field.getName();
                    String value = "" + field.get(params);
                    // A field is skipped when its string form is "null", whether the field is null
                    // or holds that text.
                    if (!value.equals("null"))
                        builder.add("" + key, "" + value);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }

            }
        }
        return builder.build();
    }


    public static <T> String getJson(T params) {
        String json = JSON.toJSONString(params);
    	LogUtils.i(json);
        return json;
    }

    public static <T> String buildUrlParams(T params) {
        if(params==null)return "";
        StringBuilder sb = new StringBuilder();
        try {
            if (params instanceof HashMap) {
                for (Map.Entry<?, ?> item : ((HashMap<?, ?>)params).entrySet()) {
                    Object key = item.getKey();
                    Object value = item.getValue();
                    if (value != null) {
                        sb.append("&").append(key).append("=").append(encodeParam("" + value));
                    }
                }
            } else {

                // Unlike the HashMap branch and buildFormBody, null fields are not skipped here
                // and are sent as the text null.
                Field[] declaredFields = params.getClass().getDeclaredFields();

                for (Field field : declaredFields) {
                    field.setAccessible(true);

                    String key = field.getName();
                    String value = "" + field.get(params);
                    sb.append("&").append(key).append("=").append(encodeParam(value));
                }
            }
        } catch (IllegalAccessException e) {
            // The try wraps the whole loop, so one inaccessible field ends it and the pairs built
            // so far are returned.
            e.printStackTrace();
        }
        return sb.toString();
    }

    private static String encodeParam(String value) {
        try {
            // Encodes in application/x-www-form-urlencoded style, so a space becomes '+'; UTF-8 is
            // a required charset on the platform, so the fallback returning the raw value does not
            // occur in practice.
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
