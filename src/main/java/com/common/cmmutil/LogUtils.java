/*
 * Logging entry points: each e, i and log overload forwards to a two-argument method whose body is
 * empty, so calls currently print nothing.
 */
package com.common.cmmutil;

/**
 * DESC: 封装日志打印，可自定义
 */

public class LogUtils {

    public static void e(String msg) {
        e("", msg);
    }

    public static void e(String tag, String msg) {
    }


    public static void log(String msg) {
        i(msg);
    }

    public static void i(String msg) {
        // The "" + msg concatenation turns a null message into the text "null".
        i("", "" + msg);
    }

    public static void log(String tag, String msg) {
        i(tag, msg);
    }

    public static void i(String tag, String msg) {
    }

    private static final String APP_TAG = "ZPN>>";
}
