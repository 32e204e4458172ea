/*
 * Bundles the parts of one resume detail: the parsed JSON data, the job-resume record, the user
 * info and the raw JSON string. The parsed and raw JSON sit in separate fields, and setting one
 * does not update the other. Only updateSource changes nested state, and it does so by writing
 * through to the held JobResumeInfo.
 */
package com.zendenor.ihr.resume.bean.bean;

import com.zendenor.ihr.resume.bean.bean.job.JobResumeInfo;

//简历详情接口基础数据 包括jsonBaseData

public class ResumeDetailBaseData {

    private ResumeDetailJsonData jsonBaseData;
    private JobResumeInfo jobResumeInfo;
    private UserInfo userInfo;
    private String detailJson;

    public ResumeDetailJsonData getJsonBaseData() {
        return jsonBaseData;
    }

    public void setJsonBaseData(ResumeDetailJsonData jsonBaseData) {
        this.jsonBaseData = jsonBaseData;
    }

    public String getDetailJson() {
        return detailJson;
    }

    public void setDetailJson(String detailJson) {
        this.detailJson = detailJson;
    }

    public JobResumeInfo getJobResumeInfo() {
        return jobResumeInfo;
    }

    public void setJobResumeInfo(JobResumeInfo jobResumeInfo) {
        this.jobResumeInfo = jobResumeInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * jobResumeInfo must be set first. If it is null, the first call throws NullPointerException
     * before either value is written.
     */
    public void updateSource(int source, int status){
        jobResumeInfo.setSource(source);
        jobResumeInfo.setStatus(status);
    }

}
