package com.zendenor.ihr.userInfo.posmagpublish.bean;

import com.zendenor.ihr.job.bean.JobDtoBean;

import java.io.Serializable;

/**
 * 置顶职位信息：由列表中的职位生成，经 Intent 传给置顶 H5 页，并以 JSON 交给页面的 getPositionInfoJson。
 */
public class PositionInfo implements Serializable {

    private long jobId;
    private String jobNumber;
    private String jobTitle;
    private long cityId;
    private String cityName;
    private int surplusDay;
    private int jobtopSurplusDay;
    private String topStartDate;

    public PositionInfo() {
    }

    public PositionInfo(JobDtoBean bean) {
        jobId = bean.getJobId();
        jobNumber = bean.getJobNumber();
        jobTitle = bean.getJobTitle();
        cityId = bean.getCityId();
        cityName = bean.getCityName();
        surplusDay = bean.getSurplusDay();
        jobtopSurplusDay = bean.getJobtopSurplusDay();
        topStartDate = bean.getTopStartDate();
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public int getJobtopSurplusDay() {
        return jobtopSurplusDay;
    }

    public void setJobtopSurplusDay(int jobtopSurplusDay) {
        this.jobtopSurplusDay = jobtopSurplusDay;
    }

    public String getTopStartDate() {
        return topStartDate;
    }

    public void setTopStartDate(String topStartDate) {
        this.topStartDate = topStartDate;
    }
}
