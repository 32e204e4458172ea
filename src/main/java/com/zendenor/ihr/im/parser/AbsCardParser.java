/*
 * Turns a card message's JSON text into the matching attachment object, and builds such text from
 * a type code and payload. Incoming text is an envelope with an integer "type" and an object
 * "content"; the type picks a subclass by its AbsCardType code, then the payload goes to that
 * subclass's fromJson.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

public class AbsCardParser implements MsgAttachmentParser {

    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "content";

    @Override
    public MsgAttachment parse(String content) {
        AbsCardAtt attachment = null;
        JSONObject object = JSON.parseObject(content);
        JSONObject data = null;
        int type = -1;
        // Both reads share one try, so if reading "content" throws, type is never read and stays
        // -1, which matches no case and yields null.
        try {
            data = object.getJSONObject(KEY_DATA);
            type = object.getInteger(KEY_TYPE);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.e("Parser", e.toString());
        }
        LogUtil.i("IM", "Parser:" + type + ":" + content);
        try {
            // Unknown codes leave attachment null, which is returned as is; an exception escaping
            // a subclass's parsing is logged and the partly filled attachment is still returned.
            switch (type) {
                case AbsCardType.B_INYTERVIEW:
                    attachment = new BInterviewAtt();
                    break;
                case AbsCardType.B_INYTERVIEW_NEW:
                    attachment = new BInterviewNewAtt();
                    break;
                case AbsCardType.B_UN_SUIT:
                    attachment = new BUnSuitAtt();
                    break;
                case AbsCardType.C_UN_SUIT:
                    attachment = new CUnSuitAtt();
                    break;
                case AbsCardType.B_START_CHAT:
                    attachment = new BStartChatAtt();
                    break;
                case AbsCardType.C_REQUEST_INVITE:
                    attachment = new CRequestInviteAtt();
                    break;
            }
            if (attachment != null) {
                attachment.fromJson(data);
            }
        } catch (Exception e) {
            LogUtil.e("IM", " Parser" + type + ":" + e.toString());
        }
        return attachment;
    }

    /**
     * Example: type 6 with {"userName":"A"} gives {"type":6,"content":{"userName":"A"}}; a null
     * payload omits the content key.
     */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        if (data != null)
            object.put(KEY_DATA, data);
        return object.toJSONString();
    }
}
