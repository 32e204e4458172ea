/*
 * Chat invitation card, type 3, carrying job and company details read from the payload into public
 * fields; the summary text is fixed and the outgoing payload is empty.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class BStartChatAtt extends AbsCardAtt {

    public String companylogo;//公司头像url
    public String workyear;//工作年限
    public String workaddress;//工作地点
    public String companyname;//公司名
    public String scale;//公司规模
    public String salary;//薪资
    public String jobtitle;
    public String edudegree;
    public String companytype;//公司类型
    /**
     * Kept as the raw parsed array, so callers read its elements themselves.
     */
    public JSONArray points;

    public BStartChatAtt() {
        super(AbsCardType.B_START_CHAT);
    }

    @Override
    public String getContent() {
        return "已向候选人发送约聊邀请";
    }

    @Override
    protected void parseData(JSONObject data) {
        // Only string and array reads are used here, so a missing key just leaves that field null
        // instead of throwing and skipping the later fields.
        try {
            companylogo = data.getString("companylogo");
            workyear = data.getString("workyear");
            workaddress = data.getString("workaddress");
            companyname = data.getString("companyname");
            scale = data.getString("scale");
            salary = data.getString("salary");
            jobtitle = data.getString("jobtitle");
            edudegree = data.getString("edudegree");
            companytype = data.getString("companytype");
            points = data.getJSONArray("points");
        } catch (Exception e) {
            LogUtil.i("IMCard", e.toString());
        }
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }
}
