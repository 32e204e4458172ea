/*
 * Wraps fastjson: toJson serializes any object, and toObj parses into the given class.
 */
package com.common.cmmutil;

import android.util.Log;

import com.alibaba.fastjson.JSON;

/**
 * DESC: Fastjson的二次封装
 */

public class JsonUtil {

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> T toObj(String json, Class<T> cls) {
        // Stays null when parsing throws, so callers get null instead of an exception and must
        // check for it.
        T t = null;
        try {
            t = JSON.parseObject(json, cls);
        } catch (Exception e) {
            Log.i("JsonUtil", "json转 obj异常");
            e.printStackTrace();
        }
        return t;
    }
}
