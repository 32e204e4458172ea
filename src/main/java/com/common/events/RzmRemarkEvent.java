package com.common.events;

/**
 * 简历备注已保存
 */
public class RzmRemarkEvent {
    public int viewId;
    public String resumeJobId;
    public String remark;

    public RzmRemarkEvent(int viewId, String resumeJobId, String remark) {
        this.viewId = viewId;
        this.resumeJobId = resumeJobId;
        this.remark = remark;
    }
}
