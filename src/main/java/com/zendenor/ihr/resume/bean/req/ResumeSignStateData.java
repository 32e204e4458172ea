/*
 * Serializable request payload holding a list of resume entries plus string fields for place,
 * time, tag, contact details and a mark, which are shared by the whole list. SignstateReq wraps it
 * in its data field. Each field is private with a plain getter and setter, so every value starts
 * null and none is checked on the way in.
 */
package com.zendenor.ihr.resume.bean.req;

import java.io.Serializable;
import java.util.List;

public class ResumeSignStateData implements Serializable {

    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * getResumeList; null and empty lists are accepted as they are.
     */
    private List<ResumesignstateReqResumeList> resumeList;
    private String viewPlace;
    private String signTag;
    private String viewTime;
    /**
     * phone and mobile are separate fields; nothing here fills one from the other.
     */
    private String phone;
    private String mobile;
    private String linkMan;
    private String mark;

    public List<ResumesignstateReqResumeList> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<ResumesignstateReqResumeList> resumeList) {
        this.resumeList = resumeList;
    }

    public String getViewPlace() {
        return viewPlace;
    }

    public void setViewPlace(String viewPlace) {
        this.viewPlace = viewPlace;
    }

    public String getSignTag() {
        return signTag;
    }

    public void setSignTag(String signTag) {
        this.signTag = signTag;
    }

    public String getViewTime() {
        return viewTime;
    }

    public void setViewTime(String viewTime) {
        this.viewTime = viewTime;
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

    public String getLinkMan() {
        return linkMan;
    }

    public void setLinkMan(String linkMan) {
        this.linkMan = linkMan;
    }

    public String getMark() {
        return mark;
    }


    public void setMark(String mark) {
        this.mark = mark;
    }
}
