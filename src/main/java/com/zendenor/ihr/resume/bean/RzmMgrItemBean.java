/*
 * Represents one resume row in a resume management list and serves it to detail requests through
 * RzmDetailReqInterface. Most members only store and return values, but a few derive them.
 * getDescriptionbean turns the description JSON into an RzmMgrItemDesc on first use and caches it.
 * getResumeNo joins several ids into one key, getMarkString prefers a locally set remark over one
 * parsed from mark, and isUnRead combines the click flag, HR actions, source and feedback status.
 * setDescription does not clear the cached description object, so text set after a successful
 * parse is not reflected until setDescriptionbean(null) is called.
 */
package com.zendenor.ihr.resume.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.enums.FbStatus;
import com.zendenor.ihr.resume.bean.req.Marks;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;

import java.io.Serializable;
import java.util.List;

public class RzmMgrItemBean implements RzmDetailReqInterface, Serializable {
	private static final long serialVersionUID = -1025138817861516663L;
	/**
	 * Position passed in through setAbsolutePosition; it stays 0 until set.
	 */
	private int absolutePosition;
	/**
	 * Public and without a setter, so callers assign it directly; getViewId returns it, 0 by
	 * default.
	 */
	public int viewId;
	private String createTime;
	private String birthYear;
	/**
	 * isUnRead treats both null and an empty list as no HR action.
	 */
	private List<Object> hrAction;
	private String name;
	private String userName;
	private String jobNumber;
	private String number;
	private String majorName;
	/**
	 * Raw JSON text that getDescriptionbean parses into descriptionbean.
	 */
	private String description;
	/**
	 * Public; once it is non-null, even as an empty string, getMarkString returns it and ignores
	 * mark.
	 */
	public String markContent;
	private String compamnyId;
	private String jobName_Last;
	private String companyName_Last;
	/**
	 * Cache for the parsed description. Null means it has not been parsed yet, or the last parse
	 * failed or gave nothing, so the next getDescriptionbean call parses again.
	 */
	private RzmMgrItemDesc descriptionbean;
	private RzmMgritemCity city;
	private RzmMgritemCareerStatus careerStatus;
	private String version;
	private String refreshTime;
	private String bindMobile;
	private String workYears;
	private String userId;
	/**
	 * isUnRead compares it with "1"; when it is null that call throws inside the try and isUnRead
	 * returns false.
	 */
	private String resumeSource;
	private String isFeedback;
	/**
	 * isUnRead compares it with the decimal text of FbStatus.deal.status.
	 */
	private String fbStatus;
	private String isFilter;

	/**
	 * Parses only while the cache is null. An exception is printed and swallowed, so the caller
	 * gets null and a later call retries the parse.
	 */
	public RzmMgrItemDesc getDescriptionbean() {
		try {
			if (descriptionbean==null) {
				// The anonymous TypeReference subclass carries the target type to fastjson.
				descriptionbean=JSON.parseObject(description, new TypeReference<RzmMgrItemDesc>(){});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return descriptionbean;
	}

	public void setDescriptionbean(RzmMgrItemDesc descriptionbean) {
		this.descriptionbean = descriptionbean;
	}
	
	public String getIsFeedback() {
		return isFeedback;
	}

	public void setIsFeedback(String isFeedback) {
		this.isFeedback = isFeedback;
	}
	private String birthYearStart;
    
    public String getBirthYearStart() {
		return birthYearStart;
	}

	public void setBirthYearStart(String birthYearStart) {
		this.birthYearStart = birthYearStart;
	}

	public String getFbStatus() {
		return fbStatus;
	}

	public void setFbStatus(String fbStatus) {
		this.fbStatus = fbStatus;
	}
	private String jobGroupId;
    
    public String getJobGroupId() {
		return jobGroupId;
	}

	public void setJobGroupId(String jobGroupId) {
		this.jobGroupId = jobGroupId;
	}

    
	public String getCurrentSalary() {
		return currentSalary;
	}

	public void setCurrentSalary(String currentSalary) {
		this.currentSalary = currentSalary;
	}



	public String getCompamnyId() {
		return compamnyId;
	}

	public void setCompamnyId(String compamnyId) {
		this.compamnyId = compamnyId;
	}



	public RzmMgritemGender getGender() {
		return gender;
	}



	public void setGender(RzmMgritemGender gender) {
		this.gender = gender;
	}



	public RzmMgritemCity getCity() {
		return city;
	}



	public void setCity(RzmMgritemCity city) {
		this.city = city;
	}


	public String getDepartmentId() {
		return departmentId;
	}



	public void setDepartmentId(String departmentId) {
		this.departmentId = departmentId;
	}



	public String getRefreshTime() {
		return refreshTime;
	}



	public void setRefreshTime(String refreshTime) {
		this.refreshTime = refreshTime;
	}



	public String getDescription() {
		return description;
	}



	public void setDescription(String description) {
		this.description = description;
	}



	public RzmMgritemIndustry getIndustry() {
		return industry;
	}



	public void setIndustry(RzmMgritemIndustry industry) {
		this.industry = industry;
	}



	public String getSelfEvaluation() {
		return selfEvaluation;
	}



	public void setSelfEvaluation(String selfEvaluation) {
		this.selfEvaluation = selfEvaluation;
	}



	public String getResumeType() {
		return resumeType;
	}



	public void setResumeType(String resumeType) {
		this.resumeType = resumeType;
	}



	public RzmMgritemCareerStatus getCareerStatus() {
		return careerStatus;
	}



	public void setCareerStatus(RzmMgritemCareerStatus careerStatus) {
		this.careerStatus = careerStatus;
	}


	

	public String getFeedback() {
		return feedback;
	}



	public void setFeedback(String feedback) {
		this.feedback = feedback;
	}



	public String getNumber() {
		return number;
	}



	public void setNumber(String number) {
		this.number = number;
	}



	public String getHaveEnglish() {
		return haveEnglish;
	}



	public void setHaveEnglish(String haveEnglish) {
		this.haveEnglish = haveEnglish;
	}



	public String getHaveFieldwork() {
		return haveFieldwork;
	}



	public void setHaveFieldwork(String haveFieldwork) {
		this.haveFieldwork = haveFieldwork;
	}



	public String getHavePhoto() {
		return havePhoto;
	}



	public void setHavePhoto(String havePhoto) {
		this.havePhoto = havePhoto;
	}


	@Override
	public String getId() {
		return id;
	}



	@Override
	public int getViewId() {
		return viewId;
	}



	public void setId(String id) {
		this.id = id;
	}



	public RzmMgritemTag getTag() {
		return tag;
	}



	public void setTag(RzmMgritemTag tag) {
		this.tag = tag;
	}



	public String getSchoolName() {
		return schoolName;
	}



	public void setSchoolName(String schoolName) {
		this.schoolName = schoolName;
	}



	public String getEmail() {
		return email;
	}



	public void setEmail(String email) {
		this.email = email;
	}


	@Override
	public String getJobName() {
		return jobName;
	}



	public void setJobName(String jobName) {
		this.jobName = jobName;
	}



	public String getWorkYears() {
		return workYears;
	}



	public void setWorkYears(String workYears) {
		this.workYears = workYears;
	}



	public String getOverseaWork() {
		return overseaWork;
	}



	public void setOverseaWork(String overseaWork) {
		this.overseaWork = overseaWork;
	}



	public RzmMgritemEduLevel getEduLevel() {
		return eduLevel;
	}



	public void setEduLevel(RzmMgritemEduLevel eduLevel) {
		this.eduLevel = eduLevel;
	}



	public String getIsDelete() {
		return isDelete;
	}



	public void setIsDelete(String isDelete) {
		this.isDelete = isDelete;
	}

	

	public String getUserName() {
		return userName;
	}



	public void setUserName(String userName) {
		this.userName = userName;
	}



	public String getJobName_Last() {
		return jobName_Last;
	}



	public void setJobName_Last(String jobName_Last) {
		this.jobName_Last = jobName_Last;
	}




	@Override
	public String getResumeNo() {
		// Joins id, jobNumber, number and version with underscores and appends a fixed "1". For
		// example, id 12, jobNumber J3, number R7 and version 2 give 12_J3_R7_2_1; a null part
		// appears as the text null.
		return this.getId() + "_" +  this.getJobNumber() + "_" + this.getNumber() + "_" + this.getVersion() + "_" + "1";
	}



	@Override
	public String getResumeJobId() {

		// Returns the same id as getId, so the two interface values always match.
		return this.getId();
	}



	@Override
	public String getResumeSource() {

		return resumeSource;
	}



	public void setResumeSource(String resumeSource) {
		this.resumeSource = resumeSource;
	}



	public String getUserId() {
		return userId;
	}



	public void setUserId(String userId) {
		this.userId = userId;
	}



	public String getVersion() {
		return version;
	}



	public void setVersion(String version) {
		this.version = version;
	}



	public String getCompanyName_Last() {
		return companyName_Last;
	}



	public void setCompanyName_Last(String companyName_Last) {
		this.companyName_Last = companyName_Last;
	}



	public String getBindMobile() {
		return bindMobile;
	}



	public void setBindMobile(String bindMobile) {
		this.bindMobile = bindMobile;
	}



	public String getBirthYear() {
		return birthYear;
	}



	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}



	public String getCreateTime() {
		return createTime;
	}



	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}



	public List getHrAction() {
		return hrAction;
	}



	public void setHrAction(List hrAction) {
		this.hrAction = hrAction;
	}



	public String getManagement() {
		return management;
	}



	public void setManagement(String management) {
		this.management = management;
	}



	public String getPhone() {
		return phone;
	}



	public void setPhone(String phone) {
		this.phone = phone;
	}



	public String getIsFilter() {
		return isFilter;
	}



	public void setIsFilter(String isFilter) {
		this.isFilter = isFilter;
	}
    /**
     * Starts true; isUnRead can return true only while it stays true, and callers clear it
     * directly since it has no setter.
     */
    public boolean userUnClicked=true;
	private String feedback;
	private String id;
	/**
	 * JSON text whose quotes may arrive escaped as backslash-quote; getMarkString parses it into
	 * Marks.
	 */
	private String mark;
	private String phone;
	private String management;
	private String jobName;
	private String isDelete;
	private String overseaWork;
	private String schoolName;
	private String haveEnglish;
	private String haveFieldwork;
	private String havePhoto;
	private String currentSalary;
	private String departmentId;
    private String email;
	private String resumeType;
	private String selfEvaluation;
	private RzmMgritemTag tag;
	private RzmMgritemEduLevel eduLevel;
	private RzmMgritemGender gender;
	private RzmMgritemIndustry industry;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMajorName() {
		return majorName;
	}

	public void setMajorName(String majorName) {
		this.majorName = majorName;
	}

	@Override
	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	public String getMark() {
		return mark;
	}

	public void setMark(String mark) {
		this.mark = mark;
	}

	@Override
	public String getMarkString() {
		String markString;
		// A non-null markContent wins over mark, so a value from setMarkString hides the stored
		// JSON.
		if(markContent!=null)
			markString=markContent;
		else{
		try {
			if (mark!=null&&!mark.isEmpty()) {
				// Escaped quotes become plain quotes before parsing. A parse error or a missing
				// checkObj throws into the catch, which gives an empty string.
				markString = JSON.parseObject(mark.replace("\\\"", "\""),Marks.class).checkObj.remark;
			}else{
				// A null or empty mark yields an empty remark rather than null.
				markString="";
			}
		} catch (Exception e) {
			e.printStackTrace();
			markString="";
		}
		}
		return markString;
	}
	
	@Override
	public void setMarkString(String mk) {
		markContent=mk;
	}

	/**
	 * Returns true only when userUnClicked is true, hrAction is null or empty, resumeSource is "1"
	 * and fbStatus equals the decimal text of FbStatus.deal.status. In every other case, and on
	 * any exception, it returns false.
	 */
	public boolean isUnRead() {
		boolean isReaded=false;
		try {
			boolean noHrAction = hrAction==null||hrAction.isEmpty();
			// The && short-circuits: when resumeSource is not "1", fbStatus is never read, so a
			// null fbStatus throws only for source "1". A null resumeSource always throws, and the
			// catch leaves the result false.
			boolean isNewFb = resumeSource.equals("1")&&fbStatus.equals(""+FbStatus.deal.status);
			// Example: source "1", a matching fbStatus, an empty hrAction and userUnClicked true
			// give true; setting userUnClicked to false makes the same item return false.
			isReaded =  userUnClicked&&noHrAction&&isNewFb;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isReaded;
	}



	/**
	 * This method and the next three interface methods always return null; the bean holds no such
	 * values.
	 */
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
		return null;
	}



	@Override
	public String getRcmalgoId() {
		return null;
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
