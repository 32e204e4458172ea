package com.zendenor.ihr.job.bean;

/**
 * 职位简表项（job/minilist），也作为简历筛选的职位选项，并以 JSON 缓存上次选中的职位。
 * 两个对象的 jobNumber 相同即视为同一职位。
 */
public class JobMiniBean {
    private long jobId;
    public String jobNumber;
    private String jobTitle;
    /** 仅客户端使用：筛选列表中是否选中 */
    public boolean isSelected;

    public JobMiniBean() {
    }

    public JobMiniBean(long jobId, String jobNumber, String jobTitle) {
        this.jobId = jobId;
        this.jobNumber = jobNumber;
        this.jobTitle = jobTitle;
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

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof JobMiniBean)) return false;
        JobMiniBean other = (JobMiniBean) o;
        return jobNumber == null ? other.jobNumber == null : jobNumber.equals(other.jobNumber);
    }

    @Override
    public int hashCode() {
        return jobNumber == null ? 0 : jobNumber.hashCode();
    }
}
