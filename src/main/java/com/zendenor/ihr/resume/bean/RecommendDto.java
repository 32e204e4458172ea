/*
 * Holds one recommended resume as a mutable, serializable bean and adapts it to the
 * RzmDetailReqInterface contract, so it can be handled like other resume detail requests. Plain
 * fields are filled through setters and read through getters. The interface methods either map
 * onto those fields, build a value from them, or return fixed values. The description is kept as a
 * JSON string and becomes a RecommendBeanDescription only when getDescriptionBean is called.
 */
package com.zendenor.ihr.resume.bean;

import com.common.cmmutil.JsonUtil;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.io.Serializable;

public class RecommendDto implements RzmDetailReqInterface, Serializable {
    private String resumeGrade;
    /**
     * Read through getRcmId. Unlike rcmalgoid it has no default, so it reads as null until
     * setRcmid is called.
     */
    private String rcmid;

    public String getResumeGrade() {
        return resumeGrade;
    }

    public void setResumeGrade(String resumeGrade) {
        this.resumeGrade = resumeGrade;
    }

    public void setRcmid(String rcmid) {
        this.rcmid = rcmid;
    }

    public void setRcmalgoid(String rcmalgoid) {
        this.rcmalgoid = rcmalgoid;
    }

    /**
     * Defaults to an empty string, so getRcmalgoId returns "" rather than null when setRcmalgoid
     * was never called.
     */
    private String rcmalgoid = "";
    private String userName;
    private String jobTitle;
    private String workYears;
    private String workYearsName;
    private String birthYearStart;
    private String name;
    private RecommendBeanGender gender;
    private String modifyDate;
    private RecommendBeanCity city;
    private RecommendBeanEduLevel eduLevel;
    private RecommendBeanDesireCity desireCity;
    private String jobnumber;
    /**
     * Raw JSON text. getDescriptionBean parses it on each call, and the parse takes precedence
     * over whatever was stored with setDescriptionBean.
     */
    private String description;
    private RecommendBeanDescription descriptionBean;
    private RecommendBeanEmployment employment;
    /**
     * resumeType, userMasterId and valResumeTimeStr are typed as Object, so callers must check the
     * runtime type before using these values.
     */
    private Object resumeType;
    private String version;
    private RecommendBeanCareerStatus careerStatus;
    private Object userMasterId;
    private String desiredSalary;
    private String bindMobile;
    private String number;
    private String lastViewTime;
    private String birthYear;
    /**
     * Primitive int, so it reads 0 until setYlstate is called.
     */
    private int ylstate;
    private String id;
    private String lastUpdateTime;
    private Object valResumeTimeStr;
    private RecommendBeanJobType jobType;

    /**
     * Starts at 1 and changes only through setAbsolutePosition, which stores the value without any
     * range check.
     */
    private int absolutePosition = 1;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getWorkYears() {
        return workYears;
    }

    public String getWorkYearsName() {
        return workYearsName;
    }

    public void setWorkYearsName(String workYearsName) {
        this.workYearsName = workYearsName;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getBirthYearStart() {
        return birthYearStart;
    }

    public void setBirthYearStart(String birthYearStart) {
        this.birthYearStart = birthYearStart;
    }

    public RecommendBeanGender getGender() {
        return gender;
    }

    public void setGender(RecommendBeanGender gender) {
        this.gender = gender;
    }

    public String getModifyDate() {
        return modifyDate;
    }

    public void setModifyDate(String modifyDate) {
        this.modifyDate = modifyDate;
    }

    public RecommendBeanCity getCity() {
        return city;
    }

    public void setCity(RecommendBeanCity city) {
        this.city = city;
    }

    public RecommendBeanEduLevel getEduLevel() {
        return eduLevel;
    }

    public void setEduLevel(RecommendBeanEduLevel eduLevel) {
        this.eduLevel = eduLevel;
    }

    public RecommendBeanDesireCity getDesireCity() {
        return desireCity;
    }

    public void setDesireCity(RecommendBeanDesireCity desireCity) {
        this.desireCity = desireCity;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    /**
     * The value stored here is never returned as is. getDescriptionBean either returns null when
     * there is no description, or overwrites this field with a freshly parsed object.
     */
    public void setDescriptionBean(RecommendBeanDescription descriptionBean) {
        this.descriptionBean = descriptionBean;
    }

    /**
     * Parses description with JsonUtil.toObj on every call, caches the result in descriptionBean
     * and returns it. When description is null it returns null and leaves descriptionBean
     * untouched. A caller needing the object several times can keep the returned reference and
     * avoid a re-parse on each call.
     */
    public RecommendBeanDescription getDescriptionBean() {
        RecommendBeanDescription descriptionBean_temp = null;
        if (description == null) {
            return descriptionBean_temp;
        }

        descriptionBean_temp = descriptionBean = JsonUtil.toObj(description, RecommendBeanDescription.class);
        return descriptionBean_temp;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public RecommendBeanEmployment getEmployment() {
        return employment;
    }

    public void setEmployment(RecommendBeanEmployment employment) {
        this.employment = employment;
    }

    public Object getResumeType() {
        return resumeType;
    }

    public void setResumeType(Object resumeType) {
        this.resumeType = resumeType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    public RecommendBeanCareerStatus getCareerStatus() {
        return careerStatus;
    }

    public void setCareerStatus(RecommendBeanCareerStatus careerStatus) {
        this.careerStatus = careerStatus;
    }


    public Object getUserMasterId() {
        return userMasterId;
    }

    public void setUserMasterId(Object userMasterId) {
        this.userMasterId = userMasterId;
    }

    public String getDesiredSalary() {
        return desiredSalary;
    }

    public void setDesiredSalary(String desiredSalary) {
        this.desiredSalary = desiredSalary;
    }


    public String getBindMobile() {
        return bindMobile;
    }

    public void setBindMobile(String bindMobile) {
        this.bindMobile = bindMobile;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(String lastViewTime) {
        this.lastViewTime = lastViewTime;
    }


    public String getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public int getYlstate() {
        return ylstate;
    }

    public void setYlstate(int ylstate) {
        this.ylstate = ylstate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getViewId() {
        // Fixed at -1, since this bean carries no view id field.
        return -1;
    }

    @Override
    public String getResumeJobId() {
        // Always null, since there is no resume job id field in this bean.
        return null;
    }

    @Override
    public String getJobName() {
        // Serves the interface's job name from jobTitle, so both getters read the same field.
        return getJobTitle();
    }

    public void setId(String id) {
        this.id = id;
    }


    public Object getValResumeTimeStr() {
        return valResumeTimeStr;
    }

    public void setValResumeTimeStr(Object valResumeTimeStr) {
        this.valResumeTimeStr = valResumeTimeStr;
    }

    public RecommendBeanJobType getJobType() {
        return jobType;
    }

    public void setJobType(RecommendBeanJobType jobType) {
        this.jobType = jobType;
    }

    public String getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    @Override
    public String getResumeNo() {
        return getJobnumber() + "_" + getId() + "_" + "1";
    }

    @Override
    public String getResumeSource() {
        return "10";//推荐简历
    }

    @Override
    public String getMarkString() {
        return "";
    }

    @Override
    public void setMarkString(String markString) {

    }

    @Override
    public String getJobNumber() {
        return jobnumber;
    }

    @Override
    public String getKValue() {
        return null;
    }

    @Override
    public String getTValue() {
        return null;
    }

    @Override
    public String getRcmId() {
        return rcmid;
    }

    @Override
    public String getRcmalgoId() {
        return rcmalgoid;
    }

    @Override
    public int getAbsolutePosition() {
        return absolutePosition;
    }

    @Override
    public void setAbsolutePosition(int position) {
        this.absolutePosition = position;
    }
}
