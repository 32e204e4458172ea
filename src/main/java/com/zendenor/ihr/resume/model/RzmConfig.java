/*
 * String key constants for job number, view id, resume job id and remark content.
 */
package com.zendenor.ihr.resume.model;

public class RzmConfig {
    public static final String JOB_NO = "jobno";
    public static final String POSITION_ID = "viewId";

    public static final String RZM_JOB_ID = "resumeJobId";
    public static final String CONTENT = "remarkContent";
}
