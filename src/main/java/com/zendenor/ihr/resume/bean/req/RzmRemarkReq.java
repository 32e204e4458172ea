/*
 * Holds three public string fields, resumeJobId, jobno and marks, each null at first.
 */
package com.zendenor.ihr.resume.bean.req;

public class RzmRemarkReq {

    public String resumeJobId ,jobno,marks;
}
