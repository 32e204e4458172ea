package com.zendenor.mapwidget.utils;

import android.app.Activity;
import android.content.Context;

import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.zendenor.commonwidget.utils.CommonUtil;

/**
 * 地图模块的小工具：软键盘、网络状态、提示、尺寸换算（与应用里已有的同名工具做同样的事）。
 */
public class Utils {

    /**
     * 隐藏软键盘（没有焦点视图时用窗口的根视图）。
     */
    public static void hideSoftKeyBoard(Activity activity) {
        MyUtil.hideSoftKeyBoard(activity);
    }

    /**
     * 隐藏软键盘（只在有焦点视图时）。
     */
    public static void hideSoftKeyBoardActivity(Activity activity) {
        CommonUtil.hideSoftKeyBoardActivity(activity);
    }

    public static boolean isNetAvailable(Context context) {
        return NetworkUtil.isNetAvailable(context);
    }

    public static void show(Context context, int resId) {
        show(context, context.getString(resId));
    }

    public static void show(Context context, String text) {
        CommonUtil.show(context, text);
    }

    public static int dp2px(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
