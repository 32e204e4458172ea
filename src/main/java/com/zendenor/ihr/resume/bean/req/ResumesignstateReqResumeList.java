/*
 * Serializable entry for one resume in the list carried by ResumeSignStateData. It holds
 * identifiers for the resume, the person, the job and the resume-job pairing, plus names and a
 * source string. Each field has a plain getter and setter, and every string field starts null
 * except version. version and lanType both start at 1, so an entry sent without setting them still
 * carries those values.
 */
package com.zendenor.ihr.resume.bean.req;

import java.io.Serializable;

public class ResumesignstateReqResumeList implements Serializable {
    /**
     * resumeNo, resumenumber and resumeJobId are three independent fields, so setting one leaves
     * the other two unchanged.
     */
    private String resumeNo;
    private String resumejlName;
    private String resumerId;
    private String resumerName;
    private String jobno;
    private String resumesource;
    private String resumeJobId;
    private String jobname;
    private String resumenumber;
    /**
     * Starts as the string "1" rather than null, and setVersion(null) clears it.
     */
    private String version="1";
    /**
     * Has package-private access but is read and written through getLanType and setLanType.
     * Because it is an int, it cannot be null and reads 1 until changed.
     */
    int lanType=1;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getLanType() {
        return lanType;
    }

    public void setLanType(int lanType) {
        this.lanType = lanType;
    }

    public String getResumeNo() {
        return resumeNo;
    }

    public void setResumeNo(String resumeNo) {
        this.resumeNo = resumeNo;
    }

    public String getResumejlName() {
        return resumejlName;
    }

    public void setResumejlName(String resumejlName) {
        this.resumejlName = resumejlName;
    }

    public String getResumerId() {
        return resumerId;
    }

    public void setResumerId(String resumerId) {
        this.resumerId = resumerId;
    }

    public String getResumerName() {
        return resumerName;
    }

    public void setResumerName(String resumerName) {
        this.resumerName = resumerName;
    }

    public String getJobno() {
        return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getResumesource() {
        return resumesource;
    }

    public void setResumesource(String resumesource) {
        this.resumesource = resumesource;
    }

    public String getResumeJobId() {
        return resumeJobId;
    }

    public void setResumeJobId(String resumeJobId) {
        this.resumeJobId = resumeJobId;
    }

    public String getJobname() {
        return jobname;
    }

    public void setJobname(String jobname) {
        this.jobname = jobname;
    }

    public String getResumenumber() {
        return resumenumber;
    }

    public void setResumenumber(String resumenumber) {
        this.resumenumber = resumenumber;
    }
}
