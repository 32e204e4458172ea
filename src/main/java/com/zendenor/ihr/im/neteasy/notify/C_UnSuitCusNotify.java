/*
 * Builds a peer-to-peer custom notification to the given uid with content {"type":5}, plus a
 * static check that received content carries type 5.
 */
package com.zendenor.ihr.im.neteasy.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class C_UnSuitCusNotify extends CustomNotification {

    private static final int C_UN_SUIT = 5;

    public C_UnSuitCusNotify(String uid) {
        this.setSessionId(uid);
        this.setSessionType(SessionTypeEnum.P2P);

        JSONObject object = new JSONObject();

        object.put("type", C_UN_SUIT);
        this.setContent(object.toString());
    }

    public static boolean isThis(String content) {
        boolean result = false;
        if (content != null) {
            // Starts at -1 so a parse failure or missing "type" leaves a value that cannot equal
            // 5; null content skips parsing and returns false.
            int type = -1;
            try {
                JSONObject object = JSON.parseObject(content);
                type = object.getInteger("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = type == C_UN_SUIT;
        }
        return result;
    }
}
