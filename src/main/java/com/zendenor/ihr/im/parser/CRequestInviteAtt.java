/*
 * Type-6 interview request card whose only data is a user name, read from and written back to the
 * payload.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONObject;

public class CRequestInviteAtt extends AbsCardAtt {

    /**
     * Starts empty, but parsing a payload without "userName" replaces it with null.
     */
    public String userName = "";

    public CRequestInviteAtt() {
        super(AbsCardType.C_REQUEST_INVITE);
    }

    @Override
    public String getContent() {
        return "候选人申请面试";
    }

    @Override
    protected void parseData(JSONObject data) {
        try {
            userName = data.getString("userName");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("userName", userName);
        return data;
    }
}
