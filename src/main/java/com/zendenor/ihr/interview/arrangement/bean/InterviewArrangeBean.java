/*
 * Holds one interview arrangement record with nested candidate details, and exposes it through
 * RzmDetailReqInterface. Only two fields feed that interface: remarks as the mark string and
 * jobresumeid as the resume job id. The other interface getters return null, 0 or a fixed 1, and
 * both interface setters ignore their argument. Everything else is plain getters and setters over
 * the fields.
 */
package com.zendenor.ihr.interview.arrangement.bean;

import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.io.Serializable;

public class InterviewArrangeBean implements RzmDetailReqInterface, Serializable {

    private String attendtype;
    private String contractphone;
    private String createdate;
    /**
     * Primitive int, so the status reads 0 until it is set.
     */
    private int interviewstatus;
    private String interviewtime;
    private String jobresumeid;
    private String jobtitle;
    /**
     * Typed as Object, so callers must check the runtime type before using the value.
     */
    private Object relationtype;
    private String remarks;
    private String scheduleaddress;
    /**
     * Numeric id that reads 0 when unset, unlike the String ids here, which read null.
     */
    private int scheduleid;
    private String schedulecontactor;
    /**
     * Candidate details nested in the record; this stays null until setUser is called.
     */
    private UserBean user;
    private String usermasterid;
    private String usermastername;

    public String getAttendtype() {
        return attendtype;
    }

    public void setAttendtype(String attendtype) {
        this.attendtype = attendtype;
    }

    public String getContractphone() {
        return contractphone;
    }

    public void setContractphone(String contractphone) {
        this.contractphone = contractphone;
    }

    public String getCreatedate() {
        return createdate;
    }

    public void setCreatedate(String createdate) {
        this.createdate = createdate;
    }

    public int getInterviewstatus() {
        return interviewstatus;
    }

    public void setInterviewstatus(int interviewstatus) {
        this.interviewstatus = interviewstatus;
    }

    public String getInterviewtime() {
        return interviewtime;
    }

    public void setInterviewtime(String interviewtime) {
        this.interviewtime = interviewtime;
    }

    public String getJobresumeid() {
        return jobresumeid;
    }

    public void setJobresumeid(String jobresumeid) {
        this.jobresumeid = jobresumeid;
    }

    public String getJobtitle() {
        return jobtitle;
    }

    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }

    public Object getRelationtype() {
        return relationtype;
    }

    public void setRelationtype(Object relationtype) {
        this.relationtype = relationtype;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getScheduleaddress() {
        return scheduleaddress;
    }

    public void setScheduleaddress(String scheduleaddress) {
        this.scheduleaddress = scheduleaddress;
    }

    public int getScheduleid() {
        return scheduleid;
    }

    public void setScheduleid(int scheduleid) {
        this.scheduleid = scheduleid;
    }

    public String getSchedulecontactor() {
        return schedulecontactor;
    }

    public void setSchedulecontactor(String schedulecontactor) {
        this.schedulecontactor = schedulecontactor;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public String getUsermasterid() {
        return usermasterid;
    }

    public void setUsermasterid(String usermasterid) {
        this.usermasterid = usermasterid;
    }

    public String getUsermastername() {
        return usermastername;
    }

    public void setUsermastername(String usermastername) {
        this.usermastername = usermastername;
    }

    /**
     * Candidate profile nested in the record. Birth year is held as a String, so any age
     * arithmetic needs parsing first.
     */
    public static class UserBean implements Serializable {

        private String birthYear;
        private String gender;
        private String mobilePhone;
        private String photo;

        public String getBirthYear() {
            return birthYear;
        }

        public void setBirthYear(String birthYear) {
            this.birthYear = birthYear;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }

    /**
     * Interface values with no counterpart in this record return null.
     */
    @Override
    public String getResumeNo() {
        return null;
    }

    @Override
    public String getResumeSource() {
        return null;
    }

    /**
     * Remarks serve as the mark string, so reading it returns whatever setRemarks stored.
     */
    @Override
    public String getMarkString() {
        return remarks;
    }

    /**
     * Discards its argument, so the mark string can only be changed through setRemarks.
     */
    @Override
    public void setMarkString(String markString) {

    }

    @Override
    public String getJobNumber() {
        return null;
    }

    @Override
    public String getId() {
        return null;
    }

    /**
     * View id is fixed at 0 for this bean.
     */
    @Override
    public int getViewId() {
        return 0;
    }

    /**
     * The only identifier this bean supplies to the interface, because getId and getResumeNo
     * return null.
     */
    @Override
    public String getResumeJobId() {
        return jobresumeid;
    }

    @Override
    public String getJobName() {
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

    @Override
    public String getRcmId() {
        return null;
    }

    @Override
    public String getRcmalgoId() {
        return null;
    }

    /**
     * Reports position 1 wherever the item sits in a list, because setAbsolutePosition below
     * stores nothing.
     */
    @Override
    public int getAbsolutePosition() {
        return 1;
    }

    @Override
    public void setAbsolutePosition(int position) {

    }



}
