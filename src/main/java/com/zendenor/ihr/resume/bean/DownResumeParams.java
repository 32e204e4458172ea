/*
 * Identifies one resume in the balance and price requests by cityId and resumeNumber. The
 * no-argument constructor leaves cityId at 0 and resumeNumber null until the setters fill them.
 */
package com.zendenor.ihr.resume.bean;

/**
 * 获取下载简历价格参数
 */

public class DownResumeParams {
    private int cityId;
    private String resumeNumber;

    public DownResumeParams() {
    }

    public DownResumeParams(int cityId, String resumeNumber) {
        this.cityId = cityId;
        this.resumeNumber = resumeNumber;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getResumeNumber() {
        return resumeNumber;
    }

    public void setResumeNumber(String resumeNumber) {
        this.resumeNumber = resumeNumber;
    }

}
