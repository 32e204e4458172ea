/*
 * Makes status-bar icons dark by trying three methods in order: a reflection flag via
 * MIUISetStatusBarLightMode, then one via FlymeSetStatusBarLightMode, then
 * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23 and above. Each helper returns false when the window
 * is null or its reflection lookup fails, and that false drives the fallback to the next method.
 * initActivityStatusBar sets the window's own status-bar color to white only when the first helper
 * succeeds. initStatusBar instead colors a supplied view, white unless no method darkened the
 * icons.
 */
package com.zendenor.commonwidget.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zendenor.commonwidget.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 设置沉浸状态栏工具类
 * Android 6.0 以及Meizu Miui系的状态栏字体颜色适配
 */
public class StatusBarLibUtil {

    /**
     * 设置状态栏字体图标颜色 仅Miui系统可用，如需适配全部Android系统可调用initStatusBar
     *
     * @param window Window
     * @param color  是否设置为深色字体图标
     */
    private static boolean MIUISetStatusBarLightMode(Window window, boolean color) {
        // Returns true only if the class, field and method lookups and the invoke all succeed; any
        // exception yields false.
        boolean result = true;
        if (window != null) {
            Class clazz = window.getClass();
            try {
                Class layoutParams = Class
                        .forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams
                        .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The field is static, so the object passed to getInt is ignored.
                int darkModeFlag = field.getInt(layoutParams);
                Method extraFlagField = clazz.getMethod("setExtraFlags",
                        int.class, int.class);
                // setExtraFlags takes a value and a mask: true sets the flag bit, and false writes
                // 0 under the same mask to clear it.
                if (color) {
                    extraFlagField
                            .invoke(window, darkModeFlag, darkModeFlag);
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);
                }
                Log.i("Theme", "MIUISetStatusBarLightMode");
            } catch (Exception e) {
                result = false;
            }
        } else {
            result = false;
        }
        return result;

    }

    /**
     * 设置状态栏字体图标颜色 仅Meizu系统可用，如需适配全部Android系统可调用initStatusBar
     *
     * @param window Window
     * @param color  是否设置为深色字体图标
     */
    private static boolean FlymeSetStatusBarLightMode(Window window, boolean color) {
        boolean result = true;
        if (window != null) {
            try {
                // Changes to the params object only take effect once setAttributes applies it
                // again below.
                WindowManager.LayoutParams lp = window.getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class
                        .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class
                        .getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // The flag constant is static, hence null; meizuFlags is an instance field read
                // from lp.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                // Only the one bit changes. For example, value 0b100 with bit 0b010 becomes 0b110
                // when set and stays 0b100 when cleared.
                if (color) {
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp, value);
                window.setAttributes(lp);
            } catch (Exception e) {
                return false;
            }
            try {
                Log.i("Theme", "FlymeSetStatusBarLightMode");
            } catch (Exception e) {
            }
        } else {
            result = false;
        }
        return result;

    }

    /**
     * 初始化Activity的状态栏
     *
     * @param window Window
     */
    public static void initActivityStatusBar(Context context, Window window) {
        try {
            // setStatusBarColor requires API 21, so below that nothing is changed.
            if (Build.VERSION.SDK_INT >= 21) {
                if (MIUISetStatusBarLightMode(window, true)) {
                    window.setStatusBarColor(context.getResources().getColor(R.color.white));
                } else {
                    // If the Flyme helper succeeds, nothing more is done. If both helpers fail
                    // below API 23, the icons are left unchanged.
                    if (!FlymeSetStatusBarLightMode(window, true)) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures, such as a null window reaching getDecorView, are printed and swallowed.
            e.printStackTrace();
        }
    }


    /**
     * 初始化状态栏
     *
     * @param view     defaultStatusBar
     * @param window Window
     */
    public static void initStatusBar(Context context, View view, Window window) {
        try {
            // whiteBar becomes false only when both helpers fail and the API is below 23; the view
            // then gets R.color.statusbarColor instead of white.
            boolean whiteBar = true;
            if (Build.VERSION.SDK_INT >= 21) {
                if (!MIUISetStatusBarLightMode(window, true)) {
                    if (!FlymeSetStatusBarLightMode(window, true)) {
                        if (android.os.Build.VERSION.SDK_INT >= 23) {//6.0
                            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        } else {
                            whiteBar = false;
                        }
                    }
                }
                // A null view skips only the coloring; the icon changes above still apply.
                if (view != null) {
                    view.setBackgroundColor(context.getResources()
                            .getColor(whiteBar ? R.color.white : R.color.statusbarColor));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
