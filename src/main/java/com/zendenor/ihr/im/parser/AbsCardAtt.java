/*
 * Base for card attachments: each subclass fixes its type code, reads its fields from the inner
 * payload and writes them back through the shared envelope.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class AbsCardAtt implements MsgAttachment {

    protected int type;

    public AbsCardAtt(int type) {
        this.type = type;
    }

    /**
     * A null payload skips parsing, so subclass fields keep their defaults.
     */
    public void fromJson(JSONObject data) {
        if (data != null)
            parseData(data);
    }

    /**
     * The send flag is ignored; output is always the type-plus-content envelope.
     */
    @Override
    public String toJson(boolean send) {
        return AbsCardParser.packData(type, packData());
    }

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    public int getType() {
        return type;
    }

    public abstract String getContent();
}
