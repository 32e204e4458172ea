/*
 * Builds the request body for downloading one resume, either from a full resume detail or from a
 * search-library list entry paired with a job. Both constructors keep the resume number whole and
 * split, take the payment type from the consume type, and pick one of two fixed statistics strings
 * by user kind. The remaining members are plain getters and setters.
 */
package com.zendenor.ihr.resume.bean;

import android.text.TextUtils;

import com.common.cmmutil.MyUtil;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;

/**
 * 下载简历接口请求
 */

public class DownResumeReq {
    private String resumenumber;
    private String version;
    private String lanType;
    private int paymentType;
    private String resumejlName;
    private String tjString;
    private String jobno;
    private String resumeNo;
    private String userMasterId;

    /**
     * Leaves every string null and paymentType at 0; the object must then be filled through the
     * setters.
     */
    public DownResumeReq() {
    }

    /**
     * resume and consumeType must be non-null, and resume.getResumeNo() must not return null, or
     * this constructor throws NullPointerException.
     */
    public DownResumeReq(ResumeDetailBean resume, DownResumeConsumeType consumeType) {
        resumeNo = resume.getResumeNo();
        // Keeps the part before the first underscore, while the full value stays in resumeNo. For
        // example, "R123_1_1" gives "R123", and a number with no underscore is kept whole.
        resumenumber = resumeNo.split("_")[0];
        ResumeDetailJson json = resume.getJsonData();
        // Without JSON data, version and lanType stay null. With it, each value is turned into
        // text by string concatenation.
        if (json != null) {
            version = json.getVersionNumber() + "";
            lanType = json.getLanguageId() + "";
        }
        paymentType = consumeType.getValue();
        resumejlName = resume.getResumerName();

        // 下载简历统计参数
        if(MyUtil.isRDUser()){
            tjString = "701_1004_4012";
        }else{
            tjString = "3010,1002,601";
        }


        jobno = resume.getJobNo();
    }
    public DownResumeReq(SearchLibraryBean.ListBean resume, JobMiniBean job , DownResumeConsumeType consumeType) {
        resumeNo = resume.getResumeNo();
        resumenumber = resumeNo.split("_")[0];
        // Unlike the detail constructor, version and lanType are not read from the resume here but
        // fixed to "1".
        version = "1";
        lanType = "1" ;
        paymentType = consumeType.getValue();
        resumejlName = resume.getResumeName();

        // 下载简历统计参数
        if(MyUtil.isRDUser()){
            tjString = "701_1004_4012";
        }else{
            tjString = "3010,1002,601";
        }


        // job must be non-null: the job number comes from it, not from the resume as in the other
        // constructor.
        jobno = job.getJobNumber();
        String userIdStr = resume.getUserId();
        // userId 为空或 "0" 时不传
        if(!TextUtils.isEmpty(userIdStr)&&!"0".equals(userIdStr)){
            userMasterId =  userIdStr;
        }

    }

    public String getUserMasterId() {
        return userMasterId;
    }

    public void setUserMasterId(String userMasterId) {
        this.userMasterId = userMasterId;
    }

    public String getJobno() {
            return jobno;
    }

    public void setJobno(String jobno) {
        this.jobno = jobno;
    }

    public String getResumeNo() {
        return resumeNo;
    }

    public void setResumeNo(String resumeNo) {
        this.resumeNo = resumeNo;
    }

    public String getResumenumber() {
        return resumenumber;
    }

    public void setResumenumber(String resumenumber) {
        this.resumenumber = resumenumber;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getLanType() {
        return lanType;
    }

    public void setLanType(String lanType) {
        this.lanType = lanType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getResumejlName() {
        return resumejlName;
    }

    public void setResumejlName(String resumejlName) {
        this.resumejlName = resumejlName;
    }

    public String getTjString() {
        return tjString;
    }

    public void setTjString(String tjString) {
        this.tjString = tjString;
    }
}
