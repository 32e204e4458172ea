/*
 * Carries one resume's detail record as a serializable bean, with the full detail kept as a JSON
 * string that is parsed on demand. getJsonData turns that string into a ResumeDetailJson with
 * fastjson. getResumeNo reads the language id and version number from that parse to build a
 * composite resume number. getMarkString resolves a mark label, preferring markContent and
 * otherwise parsing the mark JSON. Parse failures are printed and swallowed, so these getters
 * return fallback values instead of throwing.
 */
package com.zendenor.ihr.resume.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;
import com.zendenor.ihr.resume.bean.req.Marks;

import java.io.Serializable;

public class ResumeDetailBean implements Serializable {

    private String resumerId;
    private String resumeId;
    private String resumerName;
    private String jobNo;
    private String resumeNo;
    /**
     * Source text for getJsonData, so setting it changes what the next getJsonData call returns.
     */
    private String detialJSonStr;

    /**
     * Overwritten by each successful getJsonData call, so a value given to setJsonData lasts only
     * until the next parse.
     */
    private ResumeDetailJson jsonData;


    private String hasread;

    private long createdate;

    private String resumeJobId;

    private String resumeSource;

    private long jobId;

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public int getJobStatus() {

        return jobStatus;
    }

    public void setJobStatus(int jobStatus) {
        this.jobStatus = jobStatus;
    }

    private String jobName;
    private int jobStatus;


    public String getHasread() {
        return hasread;
    }

    public void setHasread(String hasread) {
        this.hasread = hasread;
    }


    public String getResumeVersion() {
        return resumeVersion;
    }

    public void setResumeVersion(String resumeVersion) {
        this.resumeVersion = resumeVersion;
    }

    private String resumeVersion;

    public long getCreatedate() {
        return createdate;
    }

    public void setCreatedate(long createdate) {
        this.createdate = createdate;
    }

    public String getResumeJobId() {
        return resumeJobId;
    }

    public void setResumeJobId(String resumeJobId) {
        this.resumeJobId = resumeJobId;
    }

    public String getResumeSource() {
        return resumeSource;
    }

    public void setResumeSource(String resumeSource) {
        this.resumeSource = resumeSource;
    }

    public long getJobId() {
        return jobId;
    }

    public void setJobId(long jobId) {
        this.jobId = jobId;
    }

    /**
     * Returns a single space when resumeNo is null or empty, and otherwise resumeNo unchanged. It
     * omits the version and language suffixes that getResumeNo adds.
     */
    public String getResumeNo4Statistic() {
        if (TextUtils.isEmpty(resumeNo)) {
            return " ";
        } else {
            return resumeNo;
        }
    }

    public String getResumeNo() {

        // This local shadows the resumeVersion field, which is not consulted here. Both locals
        // start at 1 and serve as the fallback values.
        int resumeVersion = 1;
        int jobLanguageCodeMappingId = 1;
        try {
            // Each getJsonData call re-parses detialJSonStr, so the string is parsed twice. A null
            // parse result raises a NullPointerException that is caught, and the defaults stay. If
            // only the second read fails, the language id already read is kept. For example,
            // resumeNo "R7", version 3 and language 2 give "R7_3_2".
            jobLanguageCodeMappingId = getJsonData().getLanguageId();
            resumeVersion = getJsonData().getVersionNumber();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // falls back to the defaults when the detail JSON can't be read
        return resumeNo + "_" + resumeVersion + "_" + jobLanguageCodeMappingId;
    }

    public void setResumeNo(String resumeNo) {
        this.resumeNo = resumeNo;
    }

    public String getResumerId() {
        return resumerId;
    }

    public void setResumerId(String resumerId) {
        this.resumerId = resumerId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getResumerName() {
        return resumerName;
    }

    public void setResumerName(String resumerName) {
        this.resumerName = resumerName;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }

    public String getDetialJSonStr() {
        return detialJSonStr;
    }

    /**
     * Parses detialJSonStr on every call and caches the result in jsonData. On a parse exception
     * it returns null and leaves the earlier jsonData in place.
     */
    public ResumeDetailJson getJsonData() {
        try {
            jsonData = JSON.parseObject(detialJSonStr, ResumeDetailJson.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return jsonData;
    }

    public void setJsonData(ResumeDetailJson jsonData) {
        this.jsonData = jsonData;
    }

    public void setDetialJSonStr(String detialJSonStr) {
        this.detialJSonStr = detialJSonStr;
    }


    private TalkResumeDetailBeanUserDetials userDetials;

    public TalkResumeDetailBeanUserDetials getUserDetials() {
        return userDetials;
    }

    public void setUserDetials(TalkResumeDetailBeanUserDetials userDetials) {
        this.userDetials = userDetials;
    }

    public int getResumeGrade() {
        return resumeGrade;
    }

    public void setResumeGrade(int resumeGrade) {
        this.resumeGrade = resumeGrade;
    }

    /**
     * Primitive, so it reads 0 until setResumeGrade is called.
     */
    private int resumeGrade = 0;

    private String resumeStatus;

    public String getResumeStatus() {
        return resumeStatus;
    }

    public void setResumeStatus(String resumeStatus) {
        this.resumeStatus = resumeStatus;
    }

    /**
     * Public and read directly by getMarkString. It holds JSON whose quotes may arrive escaped as
     * backslash-quote pairs.
     */
    public String mark;

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    private String testTag;

    public String getTestTag() {
        return testTag;
    }

    public void setTestTag(String testTag) {
        this.testTag = testTag;
    }

    private long jobEndTime;

    public long getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(long jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getResumeLanguage() {
        return resumeLanguage;
    }

    public void setResumeLanguage(String resumeLanguage) {
        this.resumeLanguage = resumeLanguage;
    }

    private String resumeLanguage;

    /**
     * 简历适合度标签
     */
    public String markContent;

    /**
     * markContent wins whenever it is non-null, even when empty. Otherwise each backslash-quote
     * pair in mark is replaced by a plain quote, so {\"checkObj\":{...}} becomes
     * {"checkObj":{...}}, and checkObj.remark is returned. A null mark gives "". A parse error or
     * missing checkObj is caught and also gives "", while a null remark is returned as null.
     */
    public String getMarkString() {
        if (markContent != null) {
            return markContent;
        }

        String markString = "";
        try {
            if (mark != null) {
                markString = JSON.parseObject(mark.replace("\\\"", "\""), Marks.class).checkObj.remark;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return markString;
    }
}
