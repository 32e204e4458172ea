/*
 * Interview invitation card, type 2: it reads the invitation details from the payload into public
 * fields and returns a fixed summary text. Sending writes an empty payload, so the outgoing
 * envelope carries only the type code.
 */
package com.zendenor.ihr.im.parser;

import com.alibaba.fastjson.JSONObject;
import com.netease.nim.uikit.common.util.log.LogUtil;

public class BInterviewAtt extends AbsCardAtt {

    public String address;//面试地点
    public String jobnumber;//面试岗位
    public String mark;
    public String name;
    public String phone;
    public String phonetype;//面试邀请方式
    public String usersource;//面试来源
    public long interviewtime;//面试时间
    public long jobresumeid;
    public long orgid;
    public long rootcompanyid;
    public long staffid;
    public long state;
    public long jobid;


    public BInterviewAtt() {
        super(AbsCardType.B_INYTERVIEW);
    }


    @Override
    public String getContent() {
        return "已向候选人发送面试邀请";
    }

    @Override
    protected void parseData(JSONObject data) {
        // Fields are read in order inside one try: a missing string key gives null, but a missing
        // numeric key makes the Long unboxing throw and stops the rest, e.g. without "orgid" the
        // strings, interviewtime and jobresumeid are set while orgid through jobid stay 0.
        try {
            address = data.getString("address");
            jobnumber = data.getString("jobnumber");
            mark = data.getString("mark");
            name = data.getString("name");
            phone = data.getString("phone");
            phonetype = data.getString("phonetype");
            usersource = data.getString("usersource");
            interviewtime = data.getLong("interviewtime");
            jobresumeid = data.getLong("jobresumeid");
            orgid = data.getLong("orgid");
            rootcompanyid = data.getLong("rootcompanyid");
            staffid = data.getLong("staffid");
            state = data.getLong("state");
            jobid = data.getLong("jobid");
        } catch (Exception e) {
            LogUtil.i("IMCard", e.toString());
        }

    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }
}
