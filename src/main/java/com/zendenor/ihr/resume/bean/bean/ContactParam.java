/*
 * Carries one job-resume identifier string. The constructor or the setter stores it unchanged, and
 * the getter returns it as given.
 */
package com.zendenor.ihr.resume.bean.bean;

/**
 * 获取联系方式 参数
 */

public class ContactParam {

    private String jobResumeIds;

    public ContactParam(String jobResumeId){
        this.jobResumeIds = jobResumeId;
    }

    /**
     * The getter and setter use the singular name jobResumeId, while both read and write the
     * plural field jobResumeIds.
     */
    public String getJobResumeId() {
        return jobResumeIds;
    }

    public void setJobResumeId(String jobResumeId) {
        this.jobResumeIds = jobResumeId;
    }

}
