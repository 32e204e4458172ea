/*
 * Type-5 card with no data: the payload is ignored on parsing, an empty object is written on
 * sending, and the summary text is fixed.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONObject;

public class CUnSuitAtt extends AbsCardAtt {

    public CUnSuitAtt() {
        super(AbsCardType.C_UN_SUIT);
    }

    @Override
    public String getContent() {
        return "对不起，我觉得该职位可能不太适合";
    }

    @Override
    protected void parseData(JSONObject data) {
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        return object;
    }

}
