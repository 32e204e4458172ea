/*
 * Type-4 card with no fields: parsing ignores the payload, and sending produces
 * {"type":4,"content":{}}, so only the type and fixed text matter.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONObject;

public class BUnSuitAtt extends AbsCardAtt {

    public BUnSuitAtt() {
        super(AbsCardType.B_UN_SUIT);
    }

    @Override
    public String getContent() {
        return "抱歉，您与我们的职位不太匹配";
    }

    @Override
    protected void parseData(JSONObject data) {
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }
}
