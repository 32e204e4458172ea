/*
 * Holds one job position's fields as a Serializable bean with plain getters and setters and no
 * other logic. Each setter stores its argument unchanged and each getter returns it, with no
 * validation, defaults or cross-field checks. Being Serializable, an instance can be placed whole
 * in an Intent extra or a Bundle.
 */
package com.zendenor.ihr.userInfo.positionDetail.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, Java derives one from the class's structure, so adding,
 * removing or retyping any field makes instances serialized earlier fail to deserialize.
 */
public class PositionDetail implements Serializable {

    /**
     * Reference fields start as null and int fields as 0 until set, so a 0 read from an int getter
     * may mean the field was never set.
     */
    private String benefit;
    private int city;
    private int cqId;
    private int filepage;
    private int isissue;
    private int isjobonsite;
    /**
     * The is-prefixed fields are ints rather than booleans, so any value, not just 0 or 1, is
     * stored as given.
     */
    private int isshowlicence;
    private String jobAddress;
    private int jobAture;
    private String jobDescription;
    private String jobFocus;
    private String jobTitle;
    private int jobType;
    private int jobid;
    /**
     * jobnumber is a String while jobid is an int, and the class does not tie one to the other.
     */
    private String jobnumber;
    /**
     * Declared as Object, jobonsite and jobpublish take any type, so readers must check and cast
     * what they get back.
     */
    private Object jobonsite;
    private Object jobpublish;
    private int jobstyle;
    private int jobtime;
    private int jobtimetop;
    /**
     * Coordinates are kept as text, so numeric use needs parsing, e.g. Double.parseDouble, which
     * throws on null or non-numeric strings.
     */
    private String latitude;
    private String longitude;
    /**
     * maxSalary and minSalary are independent, and nothing keeps min at or below max.
     */
    private int maxSalary;
    private int minEducation;
    private int minSalary;
    private int minYear;
    /**
     * A long holds values past int's limit of 2147483647; e.g. 1000000000000 fits here but not in
     * an int.
     */
    private long modifieddate;
    private int orgId;
    private int packages;
    private int quantity;
    private int reviewType;
    private int rootCompanyId;
    private String salaryName;
    private int state;
    private int substatus;
    private int totalcount;
    private String url;
    private int userId;
    private int zoomLevel;

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCqId() {
        return cqId;
    }

    public void setCqId(int cqId) {
        this.cqId = cqId;
    }

    public int getFilepage() {
        return filepage;
    }

    public void setFilepage(int filepage) {
        this.filepage = filepage;
    }

    public int getIsissue() {
        return isissue;
    }

    public void setIsissue(int isissue) {
        this.isissue = isissue;
    }

    public int getIsjobonsite() {
        return isjobonsite;
    }

    public void setIsjobonsite(int isjobonsite) {
        this.isjobonsite = isjobonsite;
    }

    public int getIsshowlicence() {
        return isshowlicence;
    }

    public void setIsshowlicence(int isshowlicence) {
        this.isshowlicence = isshowlicence;
    }

    public String getJobAddress() {
        return jobAddress;
    }

    public void setJobAddress(String jobAddress) {
        this.jobAddress = jobAddress;
    }

    public int getJobAture() {
        return jobAture;
    }

    public void setJobAture(int jobAture) {
        this.jobAture = jobAture;
    }

    public String getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(String jobDescription) {
        this.jobDescription = jobDescription;
    }

    public String getJobFocus() {
        return jobFocus;
    }

    public void setJobFocus(String jobFocus) {
        this.jobFocus = jobFocus;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getJobType() {
        return jobType;
    }

    public void setJobType(int jobType) {
        this.jobType = jobType;
    }

    public int getJobid() {
        return jobid;
    }

    public void setJobid(int jobid) {
        this.jobid = jobid;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    public Object getJobonsite() {
        return jobonsite;
    }

    /**
     * Stores the reference as given, so later changes to a mutable object passed in are visible
     * through getJobonsite.
     */
    public void setJobonsite(Object jobonsite) {
        this.jobonsite = jobonsite;
    }

    public Object getJobpublish() {
        return jobpublish;
    }

    public void setJobpublish(Object jobpublish) {
        this.jobpublish = jobpublish;
    }

    public int getJobstyle() {
        return jobstyle;
    }

    public void setJobstyle(int jobstyle) {
        this.jobstyle = jobstyle;
    }

    public int getJobtime() {
        return jobtime;
    }

    public void setJobtime(int jobtime) {
        this.jobtime = jobtime;
    }

    public int getJobtimetop() {
        return jobtimetop;
    }

    public void setJobtimetop(int jobtimetop) {
        this.jobtimetop = jobtimetop;
    }

    /**
     * Returns the stored text as is, so a null or empty value reaches the caller unchanged.
     */
    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public int getMaxSalary() {
        return maxSalary;
    }

    /**
     * Accepts any int, including a negative one or one below minSalary.
     */
    public void setMaxSalary(int maxSalary) {
        this.maxSalary = maxSalary;
    }

    public int getMinEducation() {
        return minEducation;
    }

    public void setMinEducation(int minEducation) {
        this.minEducation = minEducation;
    }

    public int getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(int minSalary) {
        this.minSalary = minSalary;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public long getModifieddate() {
        return modifieddate;
    }

    /**
     * The long is stored exactly as given, with no unit or range check.
     */
    public void setModifieddate(long modifieddate) {
        this.modifieddate = modifieddate;
    }

    public int getOrgId() {
        return orgId;
    }

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    public int getPackages() {
        return packages;
    }

    public void setPackages(int packages) {
        this.packages = packages;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public int getRootCompanyId() {
        return rootCompanyId;
    }

    public void setRootCompanyId(int rootCompanyId) {
        this.rootCompanyId = rootCompanyId;
    }

    /**
     * salaryName is text kept apart from minSalary and maxSalary, so setting one does not update
     * the others.
     */
    public String getSalaryName() {
        return salaryName;
    }

    public void setSalaryName(String salaryName) {
        this.salaryName = salaryName;
    }

    public int getState() {
        return state;
    }

    /**
     * state and substatus are separate ints with no rule linking their values here.
     */
    public void setState(int state) {
        this.state = state;
    }

    public int getSubstatus() {
        return substatus;
    }

    public void setSubstatus(int substatus) {
        this.substatus = substatus;
    }

    public int getTotalcount() {
        return totalcount;
    }

    /**
     * totalcount is a stored value and is not computed from any other field.
     */
    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    /**
     * zoomLevel is stored as given, with no bounds applied.
     */
    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }
}
