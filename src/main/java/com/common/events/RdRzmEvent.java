package com.common.events;

/**
 * 切换到简历管理并设置筛选：state 0 投递，1 已邀请；或指定职位
 */
public class RdRzmEvent {
    public int state = -1;
    public long jobId;
    public String jobNumber;
    public String jobTitle;

    public RdRzmEvent(int state) {
        this.state = state;
    }

    public RdRzmEvent(long jobId, String jobNumber, String jobTitle) {
        this.jobId = jobId;
        this.jobNumber = jobNumber;
        this.jobTitle = jobTitle;
    }
}
