package com.common.events;

import com.zendenor.ihr.job.bean.JobMiniBean;

/**
 * 推荐简历按职位筛选
 */
public class RzmRcmEvent {
    public JobMiniBean data;

    public RzmRcmEvent(JobMiniBean data) {
        this.data = data;
    }
}
