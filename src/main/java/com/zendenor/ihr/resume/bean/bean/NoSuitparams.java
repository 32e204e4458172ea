/*
 * Wraps a single string of job-resume ids. The no-argument constructor leaves it null, and the
 * other constructor stores the given string as it is.
 */
package com.zendenor.ihr.resume.bean.bean;

public class NoSuitparams {

    private String jobResumeIds;

    public NoSuitparams() {
    }

    public NoSuitparams(String jobResumeIds) {
        this.jobResumeIds = jobResumeIds;
    }

    public String getJobResumeIds() {
        return jobResumeIds;
    }

    public void setJobResumeIds(String jobResumeIds) {
        this.jobResumeIds = jobResumeIds;
    }
}
