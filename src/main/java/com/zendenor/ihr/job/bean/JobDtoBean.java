package com.zendenor.ihr.job.bean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 职位管理列表项（job/list），也以 JSON 缓存在本地。
 */
public class JobDtoBean {
    private long jobId;
    private String jobNumber;
    private String jobTitle;
    private long cityId;
    private String cityName;
    private long cqId;
    private int jobType;
    private String employmenttypename;
    private String minEducationname;
    private String workyearsrange;
    private String salaryrange;
    private int resumeCount;
    private int reviewType;// 审核状态：0/20 正常，10 审核中，30 审核未通过
    private int surplusDay;
    private String topStartDate;// 置顶开始时间 yyyy-MM-dd HH:mm:ss
    private int jobtopSurplusDay;
    private boolean smartRefreshing;// 是否正在智能刷新
    private int refershSurplusDay;
    private String refreshDate;
    private String currentDate;
    private long groupid;// 职位组 id，0 表示未分组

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

    public long getCqId() {
        return cqId;
    }

    public void setCqId(long cqId) {
        this.cqId = cqId;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public String getEmploymenttypename() {
        return employmenttypename;
    }

    public void setEmploymenttypename(String employmenttypename) {
        this.employmenttypename = employmenttypename;
    }

    public String getMinEducationname() {
        return minEducationname;
    }

    public void setMinEducationname(String minEducationname) {
        this.minEducationname = minEducationname;
    }

    public String getWorkyearsrange() {
        return workyearsrange;
    }

    public void setWorkyearsrange(String workyearsrange) {
        this.workyearsrange = workyearsrange;
    }

    public String getSalaryrange() {
        return salaryrange;
    }

    public void setSalaryrange(String salaryrange) {
        this.salaryrange = salaryrange;
    }

    public int getResumeCount() {
        return resumeCount;
    }

    public void setResumeCount(int resumeCount) {
        this.resumeCount = resumeCount;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public int getSurplusDay() {
        return surplusDay;
    }

    public void setSurplusDay(int surplusDay) {
        this.surplusDay = surplusDay;
    }

    public String getTopStartDate() {
        return topStartDate;
    }

    public void setTopStartDate(String topStartDate) {
        this.topStartDate = topStartDate;
    }

    public int getJobtopSurplusDay() {
        return jobtopSurplusDay;
    }

    public void setJobtopSurplusDay(int jobtopSurplusDay) {
        this.jobtopSurplusDay = jobtopSurplusDay;
    }

    public boolean isSmartRefreshing() {
        return smartRefreshing;
    }

    public void setSmartRefreshing(boolean smartRefreshing) {
        this.smartRefreshing = smartRefreshing;
    }

    public int getRefershSurplusDay() {
        return refershSurplusDay;
    }

    public void setRefershSurplusDay(int refershSurplusDay) {
        this.refershSurplusDay = refershSurplusDay;
    }

    public String getRefreshDate() {
        return refreshDate;
    }

    public void setRefreshDate(String refreshDate) {
        this.refreshDate = refreshDate;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public void setCurrentDate(String currentDate) {
        this.currentDate = currentDate;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    /**
     * 刷新一次成功后更新本地状态：刷新时间记为现在。
     */
    public void refreshOnceSuccess() {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        refreshDate = now;
        currentDate = now;
    }
}
