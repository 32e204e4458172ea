/*
 * Holds one job posting as fastjson decodes it from the two JobPositionManager requests in
 * PositionManagerBiz, with a nested JobonsiteBean and a list of JobpublishBean records. The fields
 * are private with plain getters and setters and no logic, so decoding depends on the accessor
 * names matching the JSON keys. All three classes implement Serializable, so a filled bean can
 * travel through Java serialization as one object graph.
 */
package com.zendenor.ihr.job.module.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the id is computed from the class shape, and adding,
 * removing or retyping a field makes previously serialized copies unreadable.
 */
public class JobPositionManager implements Serializable {
    /**
     * Primitive fields such as this one stay 0 when the JSON lacks the key, so a 0 cannot be told
     * apart from an absent value.
     */
    private long cqId;
    private long city;
    private String benefit;
    private long groupid;
    private String jobDescription;
    private String jobTitle;
    /**
     * Coordinates are kept as text, so code that places the job on a map must parse them and
     * handle null or malformed strings itself.
     */
    private String latitude;
    private String longitude;
    private String jobFocus;
    private String jobAddress;
    private int filepage;
    private long userId;
    private int jobstyle;
    private String jobnumber;
    private int totalcount;
    /**
     * An absent key leaves 0 here, like the other int fields, and no range is enforced by the
     * setter.
     */
    private int zoomLevel;
    private int jobType;
    private int quantity;
    private int reviewType;
    /**
     * The salary bounds are ints here, while JobonsiteBean holds its own sminsalary and smaxsalary
     * as Strings, so comparing the two needs a parse step; nothing in the bean enforces minSalary
     * not exceeding maxSalary.
     */
    private int maxSalary;
    /**
     * Held as a long code; the outer class has no matching name field, unlike seducationName in
     * JobonsiteBean.
     */
    private long minEducation;//学历
    private long minYear;//经验
    private int minSalary;
    private int isjobonsite;
    private long jobAture;
    /**
     * State and substatus are bare ints with no constants defined alongside them, so their values
     * are interpreted wherever the bean is read.
     */
    private int state;
    /**
     * Kept as a single String; any splitting into separate entries is up to the reader.
     */
    private String emaillist;
    private long modifieddate;
    private String salaryName;
    /**
     * Null when the response has no nested object for this key, so readers must check before
     * calling its getters.
     */
    private JobonsiteBean jobonsite;
    /**
     * Null, not an empty list, when the key is absent; the list instance held here must itself be
     * serializable for the whole bean to serialize.
     */
    private List<JobpublishBean> jobpublish;
    private int jobtimetop;//置顶活动
    private int substatus;
    private String url;
    private int isissue;
    private int isshowlicence;//企业营业执照
    private long orgId;
    /**
     * A String despite the Dto suffix, so any structure inside it is left for the reader to
     * decode.
     */
    private String mulJobcityDto;
    /**
     * A long here, whereas JobonsiteBean.jobid is an int, so copying a value from this field into
     * that one narrows it.
     */
    private long jobid;
    private int jobtime;
    private int packages;

    public String getEmaillist() {
        return emaillist;
    }

    public void setEmaillist(String emaillist) {
        this.emaillist = emaillist;
    }

    public String getMulJobcityDto() {
        return mulJobcityDto;
    }

    public void setMulJobcityDto(String mulJobcityDto) {
        this.mulJobcityDto = mulJobcityDto;
    }

    public long getGroupid() {
        return groupid;
    }

    public void setGroupid(long groupid) {
        this.groupid = groupid;
    }

    public int getReviewType() {
        return reviewType;
    }

    public void setReviewType(int reviewType) {
        this.reviewType = reviewType;
    }

    public String getSalaryName() {
        return salaryName;
    }

    public void setSalaryName(String salaryName) {
        this.salaryName = salaryName;
    }

    public String getBenefit() {
        return benefit;
    }

    public void setBenefit(String benefit) {
        this.benefit = benefit;
    }

    public long getCity() {
        return city;
    }

    public void setCity(long city) {
        this.city = city;
    }

    public long getCqId() {
        return cqId;
    }

    public void setCqId(long cqId) {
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

    public long getJobAture() {
        return jobAture;
    }

    public void setJobAture(long jobAture) {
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

    public long getJobid() {
        return jobid;
    }

    public void setJobid(long jobid) {
        this.jobid = jobid;
    }

    public String getJobnumber() {
        return jobnumber;
    }

    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }

    /**
     * Returns the nested object itself, so changes made through it show up in this bean.
     */
    public JobonsiteBean getJobonsite() {
        return jobonsite;
    }

    /**
     * Stores the given reference as is; later changes by the caller to that object also change
     * this bean.
     */
    public void setJobonsite(JobonsiteBean jobonsite) {
        this.jobonsite = jobonsite;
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

    public void setMaxSalary(int maxSalary) {
        this.maxSalary = maxSalary;
    }

    public long getMinEducation() {
        return minEducation;
    }

    public void setMinEducation(long minEducation) {
        this.minEducation = minEducation;
    }

    public int getMinSalary() {
        return minSalary;
    }

    public void setMinSalary(int minSalary) {
        this.minSalary = minSalary;
    }

    public long getMinYear() {
        return minYear;
    }

    public void setMinYear(long minYear) {
        this.minYear = minYear;
    }

    public long getModifieddate() {
        return modifieddate;
    }

    public void setModifieddate(long modifieddate) {
        this.modifieddate = modifieddate;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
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

    public int getState() {
        return state;
    }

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

    public void setTotalcount(int totalcount) {
        this.totalcount = totalcount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getZoomLevel() {
        return zoomLevel;
    }

    public void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
    }

    /**
     * Returns the internal list, not a copy, so adding or removing elements through it alters this
     * bean.
     */
    public List<JobpublishBean> getJobpublish() {
        return jobpublish;
    }

    /**
     * Keeps the caller's list reference directly; no copy is made and null is accepted.
     */
    public void setJobpublish(List<JobpublishBean> jobpublish) {
        this.jobpublish = jobpublish;
    }

    /**
     * Declared static, so it can be created without an enclosing JobPositionManager object; one
     * instance is filled per element of the jobpublish array.
     */
    public static class JobpublishBean implements Serializable {
        /**
         * modifeidstaffid : 0
         * duration : 0
         * citys :
         * module : 0
         * status : 0
         * enddate : 0
         * jobnumber :
         * startdate : 0
         * jobtype : 0
         * province : 0
         * username :
         * state : 0
         * refreshdate : 0
         * subjobtype : 0
         */

        private int modifeidstaffid;
        private int duration;
        /**
         * Cities arrive as one String, unlike the numeric province field next to it.
         */
        private String citys;
        private int module;
        private int status;
        /**
         * The startdate, enddate and refreshdate fields are longs that stay 0 when their keys are
         * missing.
         */
        private long enddate;
        private String jobnumber;
        private long startdate;
        private int jobtype;
        private int province;
        private String username;
        /**
         * Carries both state and status as separate ints; no relation between them is enforced
         * here.
         */
        private int state;
        private long refreshdate;
        private int subjobtype;

        public String getCitys() {
            return citys;
        }

        public void setCitys(String citys) {
            this.citys = citys;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        public long getEnddate() {
            return enddate;
        }

        public void setEnddate(long enddate) {
            this.enddate = enddate;
        }

        public String getJobnumber() {
            return jobnumber;
        }

        public void setJobnumber(String jobnumber) {
            this.jobnumber = jobnumber;
        }

        public int getJobtype() {
            return jobtype;
        }

        public void setJobtype(int jobtype) {
            this.jobtype = jobtype;
        }

        public int getModifeidstaffid() {
            return modifeidstaffid;
        }

        public void setModifeidstaffid(int modifeidstaffid) {
            this.modifeidstaffid = modifeidstaffid;
        }

        public int getModule() {
            return module;
        }

        public void setModule(int module) {
            this.module = module;
        }

        public int getProvince() {
            return province;
        }

        public void setProvince(int province) {
            this.province = province;
        }

        public long getRefreshdate() {
            return refreshdate;
        }

        public void setRefreshdate(long refreshdate) {
            this.refreshdate = refreshdate;
        }

        public long getStartdate() {
            return startdate;
        }

        public void setStartdate(long startdate) {
            this.startdate = startdate;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getSubjobtype() {
            return subjobtype;
        }

        public void setSubjobtype(int subjobtype) {
            this.subjobtype = subjobtype;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Static like JobpublishBean, so it can be created on its own. Several values the sample above
     * shows as 0 are typed String here, while others stay int, so the type of each field must be
     * checked before doing arithmetic with it.
     */
    public static class JobonsiteBean implements Serializable {
        /**
         * createstaffid :
         * workdescription :
         * modifieduserid :
         * longitude :
         * interviewcontact :
         * sminage : 0
         * jobid : 0
         * reportto : 0
         * latitude :
         * seducationName :
         * smajor : 0
         * interviewcqid : 0
         * interviewcityid : 0
         * smajorName :
         * interviewcontactnum :
         * slanguage : 0
         * sminsalary : 0
         * interviewaddress :
         * smaxsalary : 0
         * sgender : 0
         * department :
         * smaxage : 0
         * orgid : 0
         * slanguageName :
         * sdesiredindustryName :
         * sdesiredindustry : 0
         * seducation : 0
         * departmentpeople : 0
         */

        private String createstaffid;
        private String workdescription;
        private String modifieduserid;
        private String longitude;
        private String interviewcontact;
        /**
         * The age bounds are Strings although the sample shows 0 for them, so callers must parse
         * them before comparing ages and handle null or empty text.
         */
        private String sminage;
        /**
         * An int, narrower than the long jobid of the outer class, so it must fit in int range.
         */
        private int jobid;
        private int reportto;
        private String latitude;
        /**
         * Kept alongside seducation as a separate field; nothing here keeps the two in step.
         */
        private String seducationName;
        private String smajor;
        private int interviewcqid;
        private int interviewcityid;
        private String smajorName;
        private String interviewcontactnum;
        private String slanguage;
        private String sminsalary;
        private String interviewaddress;
        private String smaxsalary;
        /**
         * A bare int with no constants defined for its values; an absent key leaves 0.
         */
        private int sgender;
        private String department;
        private String smaxage;
        /**
         * Spelled orgid and typed int here, but orgId and long on the outer class, so the two are
         * separate properties with different ranges.
         */
        private int orgid;
        private String slanguageName;
        private String sdesiredindustryName;
        private String sdesiredindustry;
        private String seducation;
        private int departmentpeople;

        public String getCreatestaffid() {
            return createstaffid;
        }

        public void setCreatestaffid(String createstaffid) {
            this.createstaffid = createstaffid;
        }

        public String getWorkdescription() {
            return workdescription;
        }

        public void setWorkdescription(String workdescription) {
            this.workdescription = workdescription;
        }

        public String getModifieduserid() {
            return modifieduserid;
        }

        public void setModifieduserid(String modifieduserid) {
            this.modifieduserid = modifieduserid;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getInterviewcontact() {
            return interviewcontact;
        }

        public void setInterviewcontact(String interviewcontact) {
            this.interviewcontact = interviewcontact;
        }

        public String getSminage() {
            return sminage;
        }

        public void setSminage(String sminage) {
            this.sminage = sminage;
        }

        public int getJobid() {
            return jobid;
        }

        public void setJobid(int jobid) {
            this.jobid = jobid;
        }

        public int getReportto() {
            return reportto;
        }

        public void setReportto(int reportto) {
            this.reportto = reportto;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getSeducationName() {
            return seducationName;
        }

        public void setSeducationName(String seducationName) {
            this.seducationName = seducationName;
        }

        public String getSmajor() {
            return smajor;
        }

        public void setSmajor(String smajor) {
            this.smajor = smajor;
        }

        public int getInterviewcqid() {
            return interviewcqid;
        }

        public void setInterviewcqid(int interviewcqid) {
            this.interviewcqid = interviewcqid;
        }

        public int getInterviewcityid() {
            return interviewcityid;
        }

        public void setInterviewcityid(int interviewcityid) {
            this.interviewcityid = interviewcityid;
        }

        public String getSmajorName() {
            return smajorName;
        }

        public void setSmajorName(String smajorName) {
            this.smajorName = smajorName;
        }

        public String getInterviewcontactnum() {
            return interviewcontactnum;
        }

        public void setInterviewcontactnum(String interviewcontactnum) {
            this.interviewcontactnum = interviewcontactnum;
        }

        public String getSlanguage() {
            return slanguage;
        }

        /**
         * Sets only slanguage; slanguageName is a separate field and keeps its old value.
         */
        public void setSlanguage(String slanguage) {
            this.slanguage = slanguage;
        }

        public String getSminsalary() {
            return sminsalary;
        }

        public void setSminsalary(String sminsalary) {
            this.sminsalary = sminsalary;
        }

        public String getInterviewaddress() {
            return interviewaddress;
        }

        public void setInterviewaddress(String interviewaddress) {
            this.interviewaddress = interviewaddress;
        }

        public String getSmaxsalary() {
            return smaxsalary;
        }

        /**
         * Stores the text as given; no check that it parses as a number or is not below
         * sminsalary.
         */
        public void setSmaxsalary(String smaxsalary) {
            this.smaxsalary = smaxsalary;
        }

        public int getSgender() {
            return sgender;
        }

        public void setSgender(int sgender) {
            this.sgender = sgender;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getSmaxage() {
            return smaxage;
        }

        public void setSmaxage(String smaxage) {
            this.smaxage = smaxage;
        }

        public int getOrgid() {
            return orgid;
        }

        public void setOrgid(int orgid) {
            this.orgid = orgid;
        }

        public String getSlanguageName() {
            return slanguageName;
        }

        public void setSlanguageName(String slanguageName) {
            this.slanguageName = slanguageName;
        }

        public String getSdesiredindustryName() {
            return sdesiredindustryName;
        }

        public void setSdesiredindustryName(String sdesiredindustryName) {
            this.sdesiredindustryName = sdesiredindustryName;
        }

        public String getSdesiredindustry() {
            return sdesiredindustry;
        }

        /**
         * Sets only sdesiredindustry; sdesiredindustryName is a separate field and keeps its old
         * value.
         */
        public void setSdesiredindustry(String sdesiredindustry) {
            this.sdesiredindustry = sdesiredindustry;
        }

        public String getSeducation() {
            return seducation;
        }

        /**
         * Sets only seducation; seducationName is a separate field and keeps its old value.
         */
        public void setSeducation(String seducation) {
            this.seducation = seducation;
        }

        public int getDepartmentpeople() {
            return departmentpeople;
        }

        /**
         * Accepts any int, including negative values; no range check is made.
         */
        public void setDepartmentpeople(int departmentpeople) {
            this.departmentpeople = departmentpeople;
        }
    }
}
