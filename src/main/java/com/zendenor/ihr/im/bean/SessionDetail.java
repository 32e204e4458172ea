/*
 * Holds the full session record from the server and also serves as the resume-detail request. Its
 * RzmDetailReqInterface methods derive the resume number, source, job number and job name from the
 * session fields. Several interface methods return constant null, 0 or 1 values, and
 * setAbsolutePosition ignores its argument, so markString is the only mutable state besides the
 * public fields.
 */
package com.zendenor.ihr.im.bean;

import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.io.Serializable;

public class SessionDetail implements RzmDetailReqInterface, Serializable {
    public long sessionid;
    public long userid;
    public long touserid;
    public long businessid;
    public String status;
    public int isdisturb;
    public int ishide;
    public String relationid;
    public int state;
    public int businesstype;
    public int businesssource;
    public String fromname;
    public String fromnumber;
    public String toname;
    public String tonumber;
    public String topdate;
    public String userimgurl;
    public String createdtime;
    public String updatetime;
    public String lastdate;
    public String delivertime;
    public int interviewstate;
    public int jobstate;
    public int dialstate;
    public String partnertoken;
    public String username;
    public int channeltype;//ImClientEnums 的key
    public long orgid;
    public String orgname;

    @Override
    public String getResumeNo() {
        // Joins the two numbers with an underscore: fromnumber "A1" and tonumber "B2" give
        // "A1_B2", and a null part becomes the text "null".
        return fromnumber + "_" + tonumber;
    }

    @Override
    public String getResumeSource() {
        // Source 1 maps to "10"; every other value, including 2 and 0, maps to "3".
        switch (businesssource) {
            case 1:
                return "10";
            case 2:
            default:
                return "3";
        }
    }
    /**
     * True only for sources 1 and 2, the two cases that getResumeSource names explicitly.
     */
    public boolean isCanJumpResumeAct(){
        return businesssource == 1||businesssource==2;
    }

    @Override
    public String getRcmId() {
        return null;
    }
    @Override
    public String getRcmalgoId() {
        return null;
    }

    @Override
    public String getKValue() {
        return null;
    }

    @Override
    public String getTValue() {
        return null;
    }

    private  String markString;
    @Override
    public String getMarkString() {
        return markString;
    }

    @Override
    public void setMarkString(String markString) {
        this.markString = markString;
    }
    @Override
    public String getJobNumber() {
        return fromnumber;
    }

    @Override
    public String getId() {
        // Returns businessid as a decimal string; for example, 42 gives "42".
        return businessid + "";
    }



    @Override
    public int getViewId() {
        return 0;
    }

    @Override
    public String getResumeJobId() {
        return null;
    }

    @Override
    public String getJobName() {
        return fromname;
    }

    @Override
    public int getAbsolutePosition() {
        return 1;
    }

    @Override
    public void setAbsolutePosition(int absolutePosition) {

    }

    public boolean isdisturb() {
        return isdisturb  == 1;
    }


    public boolean isTop(){
        // Any non-empty topdate counts as pinned, the same rule SessionItem.isTop uses.
        return topdate != null && !topdate.isEmpty();
    }


}
