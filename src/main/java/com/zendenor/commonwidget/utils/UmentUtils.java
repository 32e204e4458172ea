/*
 * Forwards analytics events to MobclickAgent, gated by one static switch shared across the whole
 * process. The one- and two-argument onEvent overloads report only while umentType equals
 * UMENT_APPLICANT, which is the default, so setUmentType(UMENT_HR) silences them. The count
 * overload and onEventSplash report whatever the switch holds.
 */
package com.zendenor.commonwidget.utils;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class UmentUtils {
    public static int UMENT_APPLICANT = 101;
    public static int UMENT_HR = 102;

    /**
     * A plain static field with no synchronization, read on every gated call.
     */
    private static int umentType = UMENT_APPLICANT;

    public static int getUmentType() {
        return umentType;
    }

    public static void setUmentType(int type) {
        umentType = type;
    }

    // 友盟
    public static void onEvent(Context context, String eventId) {
        if (UMENT_APPLICANT == umentType) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    public static void onEvent(Context context, String eventId, String desc) {
        if (UMENT_APPLICANT == umentType) {
            MobclickAgent.onEvent(context, eventId, desc);
        }
    }

    /**
     * Sends eventId num times, ignoring tmp and umentType; a num of zero or less sends nothing.
     */
    public static void onEvent(Context context, String eventId, int num, int tmp) {
        for (int i = 0; i < num; i++) {
            MobclickAgent.onEvent(context, eventId);
        }
    }

    /**
     * Skips the umentType check.
     */
    public static void onEventSplash(Context context, String eventId, String desc) throws Exception {
        MobclickAgent.onEvent(context, eventId, desc);
    }

    public static void onEvent(Context context, String eventId, int i) {
    }

    public static void onEventStart(Context activity, String id, String tag)
    {
    }

    public static void onEventEnd(Context activity, String id)
    {
    }

    public static String encode(String content) {
        return "";
    }

}
