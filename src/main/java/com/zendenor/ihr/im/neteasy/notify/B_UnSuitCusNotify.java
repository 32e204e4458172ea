/*
 * Builds a peer-to-peer custom notification to the given account whose content is the JSON object
 * {"type":4}, and checks received content by parsing it and comparing its type field with that
 * same value.
 */
package com.zendenor.ihr.im.neteasy.notify;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

public class B_UnSuitCusNotify extends CustomNotification {

    private static final int B_UN_SUIT = 4;

    public B_UnSuitCusNotify(String account) {
        this.setSessionId(account);
        this.setSessionType(SessionTypeEnum.P2P);

        JSONObject object = new JSONObject();

        object.put("type", B_UN_SUIT);
        this.setContent(object.toString());
    }

    public static boolean isThis(String content) {
        boolean result = false;
        if (content != null) {
            int type = 0;
            try {
                JSONObject object = JSON.parseObject(content);
                // getInteger returns an Integer, so a missing "type" key makes the unboxing throw;
                // the catch leaves type at 0 and the check returns false.
                type = object.getInteger("type");
            } catch (Exception e) {
                e.printStackTrace();
            }
            result = type == B_UN_SUIT;
        }
        return result;
    }
}
