/*
 * Holds the data that PayPresenter takes from HttpResult.getData and passes to
 * PayView.getDiscountsList. PayBean carries job-related scalar fields plus two nested beans: a
 * JobonsiteBean reached through jobonsite, and an ItemsBean reached through items whose list holds
 * JobpublishBean entries. All three nested classes are static and Serializable, so the graph of
 * beans can go through Java serialization without needing an outer instance. No method computes or
 * checks anything: each getter returns its field as stored and each setter overwrites it, so a
 * value never set stays 0, 0L or null.
 */
package com.zendenor.ihr.userInfo.userFragment.model.discounts;

import java.io.Serializable;
import java.util.List;

/**
 * Mutable bean with only the implicit no-argument constructor; apart from items, its fields have
 * package access, so code in this package can write them directly without going through the
 * setters.
 */
public class PayBean implements Serializable {

    /**
     * Until set, String fields here are null and numeric fields are 0, so a caller cannot tell a
     * value that was never supplied from one explicitly set to 0.
     */
    String benefit;
    int city;
    int cqId;
    int filepage;
    /**
     * These three flags are held as int rather than boolean, and nothing limits them to 0 and 1;
     * any int passed to their setters is kept unchanged.
     */
    int isissue;
    int isjobonsite;
    int isshowlicence;
    String jobAddress;
    int jobAture;
    /**
     * Typed int, unlike jobTitle and jobAddress, which are String.
     */
    int jobDescription;
    int jobFocus;
    String jobTitle;
    int jobType;
    /**
     * Kept apart from JobonsiteBean.jobid; setting one never updates the other, so the two can
     * disagree.
     */
    long jobid;
    String jobnumber;
    /**
     * Null until setJobonsite is called; no code ties it to isjobonsite, so a nonzero isjobonsite
     * does not guarantee this is non-null.
     */
    JobonsiteBean jobonsite;
    /**
     * The only private field in PayBean, so code in the same package can reach it only through
     * getItems and setItems.
     */
    private ItemsBean items;
    int jobstyle;
    int jobtime;
    int jobtimetop;
    /**
     * Coordinates are stored as text; any numeric use must parse them, and a null or non-numeric
     * string is stored without complaint. JobonsiteBean keeps its own separate pair.
     */
    String latitude;
    String longitude;
    /**
     * No check keeps minSalary at or below maxSalary: after setMinSalary(8000) and
     * setMaxSalary(5000), both values are kept as given.
     */
    int maxSalary;
    int minEducation;
    int minSalary;
    int minYear;
    /**
     * A long with no unit or format applied here; it is stored and returned unchanged.
     */
    long modifieddate;
    long orgId;
    int packages;
    int quantity;
    int state;
    int substatus;
    /**
     * Not derived from items: with three JobpublishBean entries in the list and totalcount set to
     * 10, both values are kept, and nothing compares them.
     */
    int totalcount;
    String url;
    long userId;
    int zoomLevel;
    /**
     * Static wrapper around a single list, so it can be built and serialized on its own without a
     * PayBean.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Null until setList is called, so callers chaining getItems().getList() need a null check
         * at each step.
         */
        private List<JobpublishBean> list;

        /**
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this bean.
         */
        public List<JobpublishBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's reference, so later changes the caller makes to that list also show
         * up here; passing null clears it.
         */
        public void setList(List<JobpublishBean> list) {
            this.list = list;
        }

        /**
         * One entry of ItemsBean's list; like the other beans it only stores values, and it holds
         * no link back to the list or to PayBean.
         */
        public static class JobpublishBean implements Serializable {
            String citys;
            int duration;
            /**
             * startdate and enddate are separate longs with no ordering check, so an enddate
             * earlier than startdate is accepted.
             */
            long enddate;
            String jobnumber;
            int jobtype;
            /**
             * An int here, while JobonsiteBean uses long for createstaffid and modifieduserid;
             * values outside the int range cannot be held in this field.
             */
            int modifeidstaffid;
            int module;
            int province;
            long refreshdate;
            long startdate;
            /**
             * state and status are independent ints, and neither setter reads or changes the
             * other.
             */
            int state;
            int status;
            int subjobtype;
            String username;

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
    }
    /**
     * Static bean reached through PayBean.jobonsite; it duplicates jobid, latitude and longitude
     * as separate fields that are not kept in step with PayBean's copies.
     */
    public static class JobonsiteBean implements Serializable {
        long createstaffid;
        String department;
        int departmentpeople;
        String interviewaddress;
        int interviewcityid;
        String interviewcontact;
        /**
         * Held as text, so the characters are kept exactly as set.
         */
        String interviewcontactnum;
        int interviewcqid;
        /**
         * Independent of PayBean.jobid; the two are not synchronized.
         */
        long jobid;
        String latitude;
        String longitude;
        long modifieduserid;
        long orgid;
        int reportto;
        /**
         * Each s-prefixed field is paired with a matching Name field (industry, education,
         * language, major); they are set separately, so changing one leaves its pair as it was.
         */
        String sdesiredindustry;
        String sdesiredindustryName;
        String seducation;
        String seducationName;
        /**
         * Held as an int with no range check; any value is kept.
         */
        int sgender;
        String slanguage;
        String slanguageName;
        String smajor;
        String smajorName;
        /**
         * Ages and salaries here are Strings, unlike PayBean's int salaries, so ordering them as
         * text is wrong: "10".compareTo("9") is negative, so "10" sorts before "9". Parse them
         * before comparing.
         */
        String smaxage;
        String smaxsalary;
        String sminage;
        String sminsalary;
        String workdescription;

        public long getCreatestaffid() {
            return createstaffid;
        }

        public void setCreatestaffid(long createstaffid) {
            this.createstaffid = createstaffid;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public int getDepartmentpeople() {
            return departmentpeople;
        }

        public void setDepartmentpeople(int departmentpeople) {
            this.departmentpeople = departmentpeople;
        }

        public String getInterviewaddress() {
            return interviewaddress;
        }

        public void setInterviewaddress(String interviewaddress) {
            this.interviewaddress = interviewaddress;
        }

        public int getInterviewcityid() {
            return interviewcityid;
        }

        public void setInterviewcityid(int interviewcityid) {
            this.interviewcityid = interviewcityid;
        }

        public String getInterviewcontact() {
            return interviewcontact;
        }

        public void setInterviewcontact(String interviewcontact) {
            this.interviewcontact = interviewcontact;
        }

        public String getInterviewcontactnum() {
            return interviewcontactnum;
        }

        public void setInterviewcontactnum(String interviewcontactnum) {
            this.interviewcontactnum = interviewcontactnum;
        }

        public int getInterviewcqid() {
            return interviewcqid;
        }

        public void setInterviewcqid(int interviewcqid) {
            this.interviewcqid = interviewcqid;
        }

        public long getJobid() {
            return jobid;
        }

        public void setJobid(long jobid) {
            this.jobid = jobid;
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

        public long getModifieduserid() {
            return modifieduserid;
        }

        public void setModifieduserid(long modifieduserid) {
            this.modifieduserid = modifieduserid;
        }

        public long getOrgid() {
            return orgid;
        }

        public void setOrgid(long orgid) {
            this.orgid = orgid;
        }

        public int getReportto() {
            return reportto;
        }

        public void setReportto(int reportto) {
            this.reportto = reportto;
        }

        public String getSdesiredindustry() {
            return sdesiredindustry;
        }

        public void setSdesiredindustry(String sdesiredindustry) {
            this.sdesiredindustry = sdesiredindustry;
        }

        public String getSdesiredindustryName() {
            return sdesiredindustryName;
        }

        public void setSdesiredindustryName(String sdesiredindustryName) {
            this.sdesiredindustryName = sdesiredindustryName;
        }

        public String getSeducation() {
            return seducation;
        }

        public void setSeducation(String seducation) {
            this.seducation = seducation;
        }

        public String getSeducationName() {
            return seducationName;
        }

        public void setSeducationName(String seducationName) {
            this.seducationName = seducationName;
        }

        public int getSgender() {
            return sgender;
        }

        public void setSgender(int sgender) {
            this.sgender = sgender;
        }

        public String getSlanguage() {
            return slanguage;
        }

        public void setSlanguage(String slanguage) {
            this.slanguage = slanguage;
        }

        public String getSlanguageName() {
            return slanguageName;
        }

        public void setSlanguageName(String slanguageName) {
            this.slanguageName = slanguageName;
        }

        public String getSmajor() {
            return smajor;
        }

        public void setSmajor(String smajor) {
            this.smajor = smajor;
        }

        public String getSmajorName() {
            return smajorName;
        }

        public void setSmajorName(String smajorName) {
            this.smajorName = smajorName;
        }

        public String getSmaxage() {
            return smaxage;
        }

        public void setSmaxage(String smaxage) {
            this.smaxage = smaxage;
        }

        public String getSmaxsalary() {
            return smaxsalary;
        }

        public void setSmaxsalary(String smaxsalary) {
            this.smaxsalary = smaxsalary;
        }

        public String getSminage() {
            return sminage;
        }

        public void setSminage(String sminage) {
            this.sminage = sminage;
        }

        public String getSminsalary() {
            return sminsalary;
        }

        public void setSminsalary(String sminsalary) {
            this.sminsalary = sminsalary;
        }

        public String getWorkdescription() {
            return workdescription;
        }

        public void setWorkdescription(String workdescription) {
            this.workdescription = workdescription;
        }
    }
    /**
     * PayBean's own accessors start here; each getter returns the field as stored, so an unset
     * String comes back null and an unset number comes back 0.
     */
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

    public int getJobDescription() {
        return jobDescription;
    }

    public void setJobDescription(int jobDescription) {
        this.jobDescription = jobDescription;
    }

    public int getJobFocus() {
        return jobFocus;
    }

    public void setJobFocus(int jobFocus) {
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
     * Returns null when no JobonsiteBean has been set.
     */
    public JobonsiteBean getJobonsite() {
        return jobonsite;
    }

    public void setJobonsite(JobonsiteBean jobonsite) {
        this.jobonsite = jobonsite;
    }
    /**
     * Returns null when no ItemsBean has been set; the returned object is the stored instance, so
     * changes to it affect this bean.
     */
    public ItemsBean getItems() {
        return items;
    }

    public void setItems(ItemsBean items) {
        this.items = items;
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

    /**
     * Returns only the stored count, which is not computed from the size of items' list.
     */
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
}
