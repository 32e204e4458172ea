/*
 * A Serializable holder for a group id and a job number. Both fields stay null until their setters
 * run, and Serializable lets the holder travel in Intent extras.
 */
package com.zendenor.ihr.userInfo.posmagpublish.bean.params;

import java.io.Serializable;

public class JobDeleteParams implements Serializable {
    private String groupid;
    private String jobNumber;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
