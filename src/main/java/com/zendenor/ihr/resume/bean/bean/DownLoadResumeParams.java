/*
 * Groups three strings for a resume download request: the resume number as text, a job number and
 * the coupon to spend. Each one is set and read on its own, with no checks.
 */
package com.zendenor.ihr.resume.bean.bean;

//下载简历参数

public class DownLoadResumeParams {

    private String resumeNoStr; //简历编号
    private String jobNumber;
    /**
     * Stays null until setCouponCode runs, so a request built without it carries no coupon.
     */
    private String couponCode; //使用的下载券


    public String getResumeNoStr() {
        return resumeNoStr;
    }

    public void setResumeNoStr(String resumeNoStr) {
        this.resumeNoStr = resumeNoStr;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }
}
