/*
 * Carries two int values, a type and a resume count, for a coupon lookup. Both read as 0 until
 * set.
 */
package com.zendenor.ihr.resume.bean.bean;

//通过账户可用下载券

public class ResumeCouponsParams {


    private int type;

    private int resumeCount;

    public int getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
