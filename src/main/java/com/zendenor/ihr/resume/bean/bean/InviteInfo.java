/*
 * Holds the details of one interview invitation for a job resume: a contact person, a place, two
 * phone fields, a time and a note. All of them are plain properties, set and read one by one with
 * no validation.
 */
package com.zendenor.ihr.resume.bean.bean;

public class InviteInfo {
    /**
     * This is a primitive long, so an id that was never set reads as 0, not null.
     */
    private long jobResumeId;
    private String linkMan;
    private String viewPlace;
    private String phone;
    private String mobile;
    /**
     * Stored as a long whose unit and epoch this class does not fix. An unset value reads as 0.
     */
    private long viewTime;
    private String mark;

    public long getJobResumeId() {
        return jobResumeId;
    }

    public void setJobResumeId(long jobResumeId) {
        this.jobResumeId = jobResumeId;
    }

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getViewPlace() {
        return viewPlace;
    }

    public void setViewPlace(String viewPlace) {
        this.viewPlace = viewPlace;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getViewTime() {
        return viewTime;
    }

    public void setViewTime(long viewTime) {
        this.viewTime = viewTime;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }
}
