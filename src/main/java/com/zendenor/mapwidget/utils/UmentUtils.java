/*
 * Event hooks keyed by string ids, with optional extra ids or positions; every body is empty, so
 * each call returns at once.
 */
package com.zendenor.mapwidget.utils;

import android.content.Context;

public class UmentUtils {

    public static void onEvent(Context context, String id1) {
    }

    /**
     * Declares Exception, so callers must catch or rethrow it.
     */
    public static void onEventSplash(Context context, String type, String jobNumber) throws Exception {
    }

    public static void onEvent(Context context, String id1, String id2) {
    }

    public static void onEvent(Context context, String id1, int position) {
    }

    public static void onEvent(Context context, String id1, int positionFrom, int positionDest) {
    }
}
