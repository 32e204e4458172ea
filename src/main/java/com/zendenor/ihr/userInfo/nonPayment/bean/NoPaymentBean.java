/*
 * Serializable data holder with one private field and one plain getter and setter per value, no
 * logic and no validation. NonPaymentHolder's first onBindData reads username, fromname,
 * userimgurl and updatetime from it to fill one list row. It also hands the whole bean to the
 * row's click callback. Because the holder cuts updatetime by fixed character positions, that
 * string must begin with a yyyy-MM-dd HH:mm layout.
 */
package com.zendenor.ihr.userInfo.nonPayment.bean;

import java.io.Serializable;

public class NoPaymentBean implements Serializable {

    /**
     * Numeric ids are primitive longs, so an unset one reads as 0 rather than null and cannot be
     * told apart from a real 0.
     */
    private long sessionid;
    private String relationid;
    private long userid;
    private long touserid;
    private String username;
    private String userimgurl;
    private long channeltype;
    private String partnertoken;
    private long businesstype;
    private long businesssource;
    private long businessid;
    private String fromnumber;
    private String fromname;
    private String tonumber;
    /**
     * Typed as Object, so any value can be stored and a reader must check and cast it before use.
     */
    private Object topdate;
    private long state;
    /**
     * NonPaymentHolder parses characters 0-4, 5-7 and 8-10 as numbers and shows characters 5-10 or
     * 11-16, so a null value, a value shorter than 16 characters or non-digits in those positions
     * throws during binding.
     */
    private String updatetime;
    private String createdtime;
    /**
     * A long here, while NonPaymentBean keeps interviewstate as an int, so copying from this bean
     * to that one needs a narrowing cast.
     */
    private long interviewstate;

    public long getSessionid() {
        return sessionid;
    }

    public void setSessionid(long sessionid) {
        this.sessionid = sessionid;
    }

    public String getRelationid() {
        return relationid;
    }

    public void setRelationid(String relationid) {
        this.relationid = relationid;
    }

    public long getUserid() {
        return userid;
    }

    public void setUserid(long userid) {
        this.userid = userid;
    }

    public long getTouserid() {
        return touserid;
    }

    public void setTouserid(long touserid) {
        this.touserid = touserid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUserimgurl() {
        return userimgurl;
    }

    public void setUserimgurl(String userimgurl) {
        this.userimgurl = userimgurl;
    }

    public long getChanneltype() {
        return channeltype;
    }

    public void setChanneltype(long channeltype) {
        this.channeltype = channeltype;
    }

    public String getPartnertoken() {
        return partnertoken;
    }

    public void setPartnertoken(String partnertoken) {
        this.partnertoken = partnertoken;
    }

    public long getBusinesstype() {
        return businesstype;
    }

    public void setBusinesstype(long businesstype) {
        this.businesstype = businesstype;
    }

    public long getBusinesssource() {
        return businesssource;
    }

    public void setBusinesssource(long businesssource) {
        this.businesssource = businesssource;
    }

    public long getBusinessid() {
        return businessid;
    }

    public void setBusinessid(long businessid) {
        this.businessid = businessid;
    }

    public String getFromnumber() {
        return fromnumber;
    }

    public void setFromnumber(String fromnumber) {
        this.fromnumber = fromnumber;
    }

    public String getFromname() {
        return fromname;
    }

    public void setFromname(String fromname) {
        this.fromname = fromname;
    }

    public String getTonumber() {
        return tonumber;
    }

    public void setTonumber(String tonumber) {
        this.tonumber = tonumber;
    }

    public Object getTopdate() {
        return topdate;
    }

    public void setTopdate(Object topdate) {
        this.topdate = topdate;
    }

    public long getState() {
        return state;
    }

    /**
     * Stores any long; no range is checked against SessionStateEnums or any other set of codes.
     */
    public void setState(long state) {
        this.state = state;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getCreatedtime() {
        return createdtime;
    }

    public void setCreatedtime(String createdtime) {
        this.createdtime = createdtime;
    }

    public long getInterviewstate() {
        return interviewstate;
    }

    public void setInterviewstate(long interviewstate) {
        this.interviewstate = interviewstate;
    }
}
