/* Stand-in for Alibaba's feedback SDK FeedbackAPI (not served). There is no feedback service
 * behind it: the extra info is kept, and opening the feedback screen sends the user to an e-mail
 * app with that info in the message body (nothing happens when no e-mail app is installed). */
package com.alibaba.sdk.android.feedback.impl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zendenor.ihr.MyApp;

import org.json.JSONObject;

public class FeedbackAPI {
    private static JSONObject appExtInfo;

    public static void setAppExtInfo(JSONObject info) {
        appExtInfo = info;
    }

    public static void openFeedbackActivity() {
        Context context = MyApp.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, "意见反馈");
        intent.putExtra(Intent.EXTRA_TEXT, appExtInfo == null ? "" : appExtInfo.toString());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no e-mail app
        }
    }
}
