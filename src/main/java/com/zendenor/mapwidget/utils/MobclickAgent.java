/*
 * Page and lifecycle hooks taking a page name or a Context; every body is empty, so calls have no
 * effect.
 */
package com.zendenor.mapwidget.utils;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String pageName) {

    }

    public static void onPageEnd(String pageName) {

    }

    public static void onPause(Context context) {

    }

    public static void onResume(Context context) {

    }
}
