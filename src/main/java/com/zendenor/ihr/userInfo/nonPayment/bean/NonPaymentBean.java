/*
 * Serializable data holder for one candidate row, made only of private fields with plain getters
 * and setters and no logic. NonPaymentHolder's second onBindData reads name, jobtitle, avatar and
 * processdate from it. Unlike NoPaymentBean, ids such as userid and staffid are Strings, while id,
 * jobid and resumeid are ints. Getters and setters are laid out in alphabetical order of the field
 * names, not in field order. Every int field defaults to 0 when it is not set, so a missing value
 * and a real 0 read the same.
 */
package com.zendenor.ihr.userInfo.nonPayment.bean;

import java.io.Serializable;

public class NonPaymentBean implements Serializable {

    /**
     * A String here, although NoPaymentBean holds userid as a long, so moving a value between the
     * two beans needs a parse or a toString.
     */
    private String userid;
    private String name;
    private String avatar;
    private int gender;
    /**
     * maxsalary and minsalary are stored independently; nothing keeps minsalary at or below
     * maxsalary.
     */
    private int maxsalary;
    private int minsalary;
    private int interviewstate;
    private String jobnumber;
    /**
     * NonPaymentHolder cuts this value up to character 16 and parses characters 0-4, 5-7 and 8-10
     * as numbers, so it must be at least 16 characters in a yyyy-MM-dd HH:mm layout or binding
     * throws.
     */
    private String processdate;
    private int rootcompanyid;
    private int companyid;
    private int state;
    private int source;
    private String jobtitle;
    private String educationlevelname;
    private String lastjobtitle;
    private String workyears;
    private String createdate;
    /**
     * Typed as Object, like paydate, so any value can be stored and a reader must check its type
     * before casting.
     */
    private Object applyid;
    private int friendstate;
    private int jobcityid;
    private int mineducation;
    private int invitetype;
    private int resumeid;
    private String cityname;
    private String resumenumber;
    /**
     * Object rather than String, unlike the other date fields, so it cannot be passed to
     * string-based date handling without a type check first.
     */
    private Object paydate;
    private String resumename;
    private String staffid;
    private String staffname;
    /**
     * id and jobid are primitive ints, while the userid field near the top is a String, so all
     * three can hold the same number in different forms.
     */
    private int id;
    private int jobid;

    public Object getApplyid() {
        return applyid;
    }

    public void setApplyid(Object applyid) {
        this.applyid = applyid;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public int getCompanyid() {
        return companyid;
    }

    public void setCompanyid(int companyid) {
        this.companyid = companyid;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public String getEducationlevelname() {
        return educationlevelname;
    }

    public void setEducationlevelname(String educationlevelname) {
        this.educationlevelname = educationlevelname;
    }

    public int getFriendstate() {
        return friendstate;
    }

    public void setFriendstate(int friendstate) {
        this.friendstate = friendstate;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getInterviewstate() {
        return interviewstate;
    }

    public void setInterviewstate(int interviewstate) {
        this.interviewstate = interviewstate;
    }

    public int getInvitetype() {
        return invitetype;
    }

    public void setInvitetype(int invitetype) {
        this.invitetype = invitetype;
    }

    public int getJobcityid() {
        return jobcityid;
    }

    public void setJobcityid(int jobcityid) {
        this.jobcityid = jobcityid;
    }

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public String getLastjobtitle() {
        return lastjobtitle;
    }

    public void setLastjobtitle(String lastjobtitle) {
        this.lastjobtitle = lastjobtitle;
    }

    public int getMaxsalary() {
        return maxsalary;
    }

    public void setMaxsalary(int maxsalary) {
        this.maxsalary = maxsalary;
    }

    public int getMineducation() {
        return mineducation;
    }

    public void setMineducation(int mineducation) {
        this.mineducation = mineducation;
    }

    public int getMinsalary() {
        return minsalary;
    }

    public void setMinsalary(int minsalary) {
        this.minsalary = minsalary;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getPaydate() {
        return paydate;
    }

    public void setPaydate(Object paydate) {
        this.paydate = paydate;
    }

    /**
     * Returns the raw text unchanged; NonPaymentHolder relies on this getter keeping the full time
     * part up to the minutes.
     */
    public String getProcessdate() {
        return processdate;
    }

    public void setProcessdate(String processdate) {
        this.processdate = processdate;
    }

    public int getResumeid() {
        return resumeid;
    }

    public void setResumeid(int resumeid) {
        this.resumeid = resumeid;
    }

    public String getResumename() {
        return resumename;
    }

    public void setResumename(String resumename) {
        this.resumename = resumename;
    }

    public String getResumenumber() {
        return resumenumber;
    }

    public void setResumenumber(String resumenumber) {
        this.resumenumber = resumenumber;
    }

    public int getRootcompanyid() {
        return rootcompanyid;
    }

    public void setRootcompanyid(int rootcompanyid) {
        this.rootcompanyid = rootcompanyid;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getStaffid() {
        return staffid;
    }

    public void setStaffid(String staffid) {
        this.staffid = staffid;
    }

    public String getStaffname() {
        return staffname;
    }

    public void setStaffname(String staffname) {
        this.staffname = staffname;
    }

    public int getState() {
        return state;
    }

    /**
     * Accepts any int; it is not tied to the SessionStateEnums codes by any check.
     */
    public void setState(int state) {
        this.state = state;
    }

    public String getUserid() {
        return userid;
    }

    /**
     * Stores the String as given; null and empty values are both accepted.
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWorkyears() {
        return workyears;
    }

    /**
     * workyears is a String, so sorting or comparing it numerically needs a parse first.
     */
    public void setWorkyears(String workyears) {
        this.workyears = workyears;
    }
}
