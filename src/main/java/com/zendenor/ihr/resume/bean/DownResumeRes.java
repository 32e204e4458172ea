package com.zendenor.ihr.resume.bean;

/**
 * 下载简历结果：下载后才可见的联系方式
 */
public class DownResumeRes {

    private String mobile;
    private String email;
    private String name;
    private String resumeJobId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResumeJobId() {
        return resumeJobId;
    }

    public void setResumeJobId(String resumeJobId) {
        this.resumeJobId = resumeJobId;
    }
}
