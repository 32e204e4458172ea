/*
 * Reads login and account state from shared preferences and the Profile object, clears the stored
 * tokens, and opens the feedback screen with extra info attached. Login status depends only on the
 * stored refresh token, so after clearUserData empties both tokens, isAppLogIn returns false.
 */
package com.common.cmmutil;

import android.text.TextUtils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.zendenor.ihr.MyApp;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtil {
    public static boolean isAppLogIn() {
        String token = SPUtil.getString("refresh_token");
        if (TextUtils.isEmpty(token) || token.equals("null ")) {// a stored "null " value also counts as logged out
            return false;
        } else {
            return true;
        }
    }

    public static int getUserState() {
        return SPUtil.getInt("userStatus");
    }

    /**
     * True only when a profile user state exists with state 40 and personal state 20; a missing
     * state or any other pair gives false.
     */
    public static boolean getState() {
        if (Profile.get().getUserState() != null
                && Profile.get().getUserState().getState() == 40
                && Profile.get().getUserState().getPersonalState() == 20) {
            return true;
        }
        return false;
    }

    public static void clearUserData() {
        SPUtil.putString("access_token", "");
        SPUtil.putString("refresh_token", "");
    }

    /**
     * Sends the channel name in every case, and adds ZPRD only when login data exists.
     */
    public static void FeedBackActivity() {
        JSONObject deviceInfo = new JSONObject();
        if (Profile.get().getLogInData() != null) {
            String cus = "";
            try {
                // ZPRD stays an empty string if user detail is null or encoding throws.
                if (Profile.get().getUserDetail() != null) {
                    cus = MyUtil.encUseBase64(Profile.get().getUserDetail().getUserId() + "");
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            try {
                deviceInfo.put("channel:", NetParams.getChannelName(MyApp.context) + "");
                deviceInfo.put("ZPRD", cus);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                deviceInfo.put("channel:", NetParams.getChannelName(MyApp.context) + "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        FeedbackAPI.setAppExtInfo(deviceInfo);
        FeedbackAPI.openFeedbackActivity();
    }
}
