package com.zendenor.ihr.job.bean;

/**
 * job/list 与 job/minilist 的 GET 参数，按声明的字段名发送（值为 null 的字段不发送）。
 */
public class JobMiniListParams {
    private int pageIndex;
    private int pageSize;
    private int jobStyle;
    private String status;
    private String reviewtype;
    private Integer isJudgerefreshing;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getJobStyle() {
        return jobStyle;
    }

    public void setJobStyle(int jobStyle) {
        this.jobStyle = jobStyle;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getReviewtype() {
        return reviewtype;
    }

    public void setReviewtype(String reviewtype) {
        this.reviewtype = reviewtype;
    }

    public Integer getIsJudgerefreshing() {
        return isJudgerefreshing;
    }

    public void setIsJudgerefreshing(int isJudgerefreshing) {
        this.isJudgerefreshing = isJudgerefreshing;
    }
}
