/*
 * Filters repeated clicks: doubleClick returns true when it is called less than one second after
 * the last accepted click, using one shared timestamp.
 */
package com.common.cmmutil;

/**
 * 防止按钮双击
 */

public class DClickUtil {
    //记录上次点击的时间
    private static long lastClickTime = 0;

    /**
     * 是否快速双击
     */
    public static synchronized boolean doubleClick() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < 1000) {
            return true;
        }
        // Only accepted clicks move the timestamp, so taps at 0, 600 and 1200 ms return false,
        // true, false.
        lastClickTime = currentTime;
        return false;
    }
}
