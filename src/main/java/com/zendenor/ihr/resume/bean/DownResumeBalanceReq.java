/*
 * Request body for the download-balance query, holding only a list of DownResumeParams, each a
 * city id plus a resume number.
 */
package com.zendenor.ihr.resume.bean;

import java.util.List;

/**
 * 获取下载简历余额请求
 */

public class DownResumeBalanceReq {
    private List<DownResumeParams> resumeList;

    public List<DownResumeParams> getResumeList() {
        return resumeList;
    }

    public void setResumeList(List<DownResumeParams> resumeList) {
        this.resumeList = resumeList;
    }
}
