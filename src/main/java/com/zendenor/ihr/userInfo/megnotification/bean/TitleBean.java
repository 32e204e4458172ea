/*
 * Holds the same title fields as the notification Title classes and exposes them through
 * RzmDetailReqInterface, so a notification's title can stand in where that interface is expected.
 * Unlike those classes, gIdS is a String and inviteType and reward are longs. getResumeNo and
 * getResumeJobId derive keys from gId, gIdS, positionNumber and ResumeNumber using one shared
 * precedence, and getId returns the getResumeJobId value. The remaining interface methods return
 * fixed values or the stored mark string.
 */
package com.zendenor.ihr.userInfo.megnotification.bean;

import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.io.Serializable;

public class TitleBean implements RzmDetailReqInterface, Serializable {
    private String RootId;
    private String status;
    private String UserName;
    private String JTitle;
    /**
     * A String here, so getResumeNo and getResumeJobId check it only for null before using it.
     */
    private String gIdS;
    private String userphoto;
    private long inviteType;
    private String cName;
    private long cuserid;
    private String cusername;
    private long staffid;
    private long rootcompanyid;
    private double totalRealPrice;
    private double alreadydebt;
    private long reward;
    private String ResumeNumber;
    private Long resumeId;
    private String positionNumber;
    /**
     * Boxed Long that starts as null; the key methods treat both null and 0 as absent.
     */
    private Long gId;
    private long ylid;
    private String state;
    private String refusalreason;
    private String resufeContent;

    public Long getgId() {
        return gId;
    }

    public void setgId(Long gId) {
        this.gId = gId;
    }

    public Long getResumeId() {
        return resumeId;
    }

    public void setResumeId(Long resumeId) {
        this.resumeId = resumeId;
    }

    public String getcName() {
        return cName;
    }

    public void setcName(String cName) {
        this.cName = cName;
    }

    public long getCuserid() {
        return cuserid;
    }

    public void setCuserid(long cuserid) {
        this.cuserid = cuserid;
    }

    public String getCusername() {
        return cusername;
    }

    public void setCusername(String cusername) {
        this.cusername = cusername;
    }

    public long getStaffid() {
        return staffid;
    }

    public void setStaffid(long staffid) {
        this.staffid = staffid;
    }

    public double getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(double totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }

    public double getAlreadydebt() {
        return alreadydebt;
    }

    public void setAlreadydebt(double alreadydebt) {
        this.alreadydebt = alreadydebt;
    }

    public long getInviteType() {
        return inviteType;
    }

    public void setInviteType(long inviteType) {
        this.inviteType = inviteType;
    }

    public long getYlid() {
        return ylid;
    }

    public void setYlid(long ylid) {
        this.ylid = ylid;
    }

    public long getRootcompanyid() {
        return rootcompanyid;
    }

    public void setRootcompanyid(long rootcompanyid) {
        this.rootcompanyid = rootcompanyid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRefusalreason() {
        return refusalreason;
    }

    public void setRefusalreason(String refusalreason) {
        this.refusalreason = refusalreason;
    }

    public String getgIdS() {
        return gIdS;
    }

    public void setgIdS(String gIdS) {
        this.gIdS = gIdS;
    }

    public String getRootId() {
        return RootId;
    }

    public void setRootId(String RootId) {
        this.RootId = RootId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getJTitle() {
        return JTitle;
    }

    public void setJTitle(String JTitle) {
        this.JTitle = JTitle;
    }

    public String getGIdS() {
        return gIdS;
    }

    public void setGIdS(String gIdS) {
        this.gIdS = gIdS;
    }

    public String getUserphoto() {
        return userphoto;
    }

    public void setUserphoto(String userphoto) {
        this.userphoto = userphoto;
    }

    public String getPositionNumber() {
        return positionNumber;
    }

    public void setPositionNumber(String positionNumber) {
        this.positionNumber = positionNumber;
    }

    public String getResumeNumber() {
        return ResumeNumber;
    }

    public void setResumeNumber(String ResumeNumber) {
        this.ResumeNumber = ResumeNumber;
    }

    public String getResufeContent() {
        return resufeContent;
    }

    public void setResufeContent(String resufeContent) {
        this.resufeContent = resufeContent;
    }

    public long getReward() {
        return reward;
    }

    public void setReward(long reward) {
        this.reward = reward;
    }

    @Override
    public String getResumeNo() {
        // Key precedence: a gId that is neither null nor 0 wins, else a non-null gIdS, else the
        // resume number alone. With gId 12, positionNumber P and ResumeNumber R the result is
        // 12_P_R_1_1; with gId 0 and gIdS abc it is abc_P_R_1_1; with both absent it is R_1_1.
        // String concatenation turns a null positionNumber or ResumeNumber into the text null.
        if (getgId() != null && getgId() != 0)
            return getgId() + "_" + getPositionNumber() + "_" + getResumeNumber() + "_" + 1 + "_" + 1;
        else if (getgIdS() != null)
            return getgIdS() + "_" + getPositionNumber() + "_" + getResumeNumber() + "_" + 1 + "_" + 1;
        else
            return getResumeNumber() + "_" + 1 + "_" + 1;
    }

    @Override
    public String getResumeSource() {
        // getResumeSource here and getKValue, getTValue, getRcmId and getRcmalgoId below all
        // return null.
        return null;
    }

    /**
     * Per-instance mark text, starting empty, that setMarkString replaces and getMarkString
     * returns.
     */
    private String markContent = "";

    @Override
    public String getMarkString() {
        return markContent;
    }

    @Override
    public void setMarkString(String markString) {
        markContent = markString;
    }

    @Override
    public String getJobNumber() {
        return positionNumber;
    }

    @Override
    public String getId() {
        // Delegates to getResumeJobId, so getId follows the same gId, gIdS, fallback precedence.
        return getResumeJobId();
    }

    @Override
    public int getViewId() {
        // Fixed at 0 for every instance.
        return 0;
    }

    @Override
    public String getResumeJobId() {
        // Same precedence as getResumeNo, but the gId and gIdS branches return the id alone: gId
        // 12 gives 12, and gIdS abc gives abc. With both absent, positionNumber P and ResumeNumber
        // R give P_R_1_1.
        if (getgId() != null && getgId() != 0)
            return getgId() + "";
        else if (getgIdS() != null)
            return getgIdS() + "";
        else
            return getPositionNumber() + "_" + getResumeNumber() + "_" + 1 + "_" + 1;
    }

    @Override
    public String getJobName() {
        // getJobName returns JTitle and getJobNumber above returns positionNumber directly.
        return JTitle;
    }

    @Override
    public String getKValue() {
        return null;
    }

    @Override
    public String getTValue() {
        return null;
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
    public int getAbsolutePosition() {
        // Always reports position 1, whatever is passed to setAbsolutePosition.
        return 1;
    }

    @Override
    public void setAbsolutePosition(int absolutePosition) {

    }
}
