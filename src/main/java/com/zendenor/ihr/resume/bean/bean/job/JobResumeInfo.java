package com.zendenor.ihr.resume.bean.bean.job;

/**
 * 简历在职位下的投递信息：来源与处理状态
 */
public class JobResumeInfo {

    private int source;
    private int status;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
