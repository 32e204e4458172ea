/*
 * Wraps android.util.Log so every message is tagged with a version prefix and can be switched off
 * globally. The static state is shared by all callers: setNeedLog toggles output for every method,
 * and setZlstscVer sets the prefix, which stays "[unknown]" until set.
 */
package com.zendenor.tracker.util;

import android.util.Log;

/**
 * Logging helper that prefixes tags with the tracker version.
 */
public final class TrackerLog {
    private static final String DATA_PATTERN = "yyyy-MM-dd hh:mm:ss";
    private static final String LOG_FAILED = "Failed to write log file";

    private static String logPath;
    private static String zlstscVer = "[unknown]";
    private static boolean needLog = true;
    private static String Agnes_log;

    private TrackerLog() {
    }

    public static void setNeedLog(boolean needLog) {
        TrackerLog.needLog = needLog;
    }

    public static void setZlstscVer(String s){
        if(s != null){
            // A version "12" yields the prefix "[T12]", so tag "Net" is logged as "[T12]Net"; null
            // keeps the current prefix.
            zlstscVer = "[T"+s+"]";
        }
    }

    public static void error(String tag, String token, String msg, Throwable tr) {
        if (needLog) {
            Log.e(zlstscVer+tag, msg, tr);
        }
    }

    public static void error(String tag, String token, String msg) {
        if (needLog) {
            Log.e(zlstscVer+tag, msg);
        }
    }

    public static void log(String tag, String token, String msg) {
        if (needLog) {
            Log.i(zlstscVer+tag, msg);
        }
    }

    private static String stackTraceToString(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (StackTraceElement element : ex.getStackTrace()) {
            sb.append(element.toString());
            sb.append("\n");
        }

        return sb.toString();
    }

}
