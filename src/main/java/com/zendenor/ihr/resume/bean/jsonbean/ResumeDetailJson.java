/*
 * Holds the top level of one resume's detail data as plain fields: scalar values such as names,
 * ids, dates, flags and counts, and one list per repeated section, each list holding one of the
 * ResumeDetailJson* item types such as ResumeDetailJsonAchieveAward. Every field is private and
 * reached through a getter and setter pair. All but two pairs only read or write their field:
 * getCurrentCompanyName cuts the stored name at its first "|$|" marker, and setCurrentSalary takes
 * a primitive long while the field is a nullable Long. No method calls another or depends on call
 * order, and no value is checked when it is set.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

import android.text.TextUtils;

import java.util.List;

/**
 * 简历json数据bean类（第一层）
 * 
 */
public class ResumeDetailJson {

	/**
	 * Like every list field in this class, it stays null until its setter runs, and it may also be
	 * set to null or an empty list, so callers must check before iterating.
	 */
	private List<ResumeDetailJsonPasteResumeText> PasteResumeText;
	private  List<ResumeDetailJsonUploadResumeFile> UploadResumeFile;
	private String Url ;
	/**
	 * 职场期望薪资
	 */
	private String DesiredSalaryScope;
	/**
	 * 职场当前状况
	 */
	private int CurrentCareerStatus;
	/**
	 * A primitive int, so a value that was never set reads as 0 and cannot be told apart from a
	 * real 0; the same holds for every int field in this class.
	 */
	private int LanguageId;
	/**
	 * 职场忌讳雇主
	 */
	private String ExclusiveCompany;

	/**
	 * 职场当前年薪
	 */
	private Long CurrentSalary;
	/**
	 * 政治背景
	 */
	private String PoliticsBackGround;
	private String CommentContent;
	/**
	 * 简历是否被投递
	 */
	private String IsPost;
	/**
	 * 最高教育背景
	 */
	private String MaxEducationLevel;
	/**
	 * 性别	
	 */
	private String Gender;
	/**
	 * Kept beside the int UserMasterId and the String UserMasterExtId; each has its own setter,
	 * and none is derived from or checked against the others.
	 */
	private String UserMasterName;
	/**
	 * 简历ID
	 */
	private int ResumeId;
	private  List<ResumeDetailJsonTraining> Training;
	/**
	 * 个人简历信息
	 */
	private  List<ResumeDetailJsonOther> Other;
	/**
	 * 户口城市
	 */
	private String HuKouCityName;
	/**
	 * Some ids here, such as this one, CityId and ProvinceId, are Strings while others, such as
	 * ResumeId and LanguageId, are ints, so compare each in its own type; nothing in this class
	 * converts between them.
	 */
	private String HuKouCityId;
	private String AdditionalContactInfo;
	/**
	 * 简历名
	 */
	private String ResumeName;
	/**
	 * The Is* fields (IsActive, IsPost, IsRelease, IsEditable) are Strings, not booleans, and this
	 * class never interprets them, so callers compare the text themselves and must allow for null.
	 */
	private String IsActive;
	/**
	 * 简历公开程度
	 */
	private int DisclosureLevel;
	/**
	 * 简历更新时间
	 */
	private String DateModified;
	/**
	 * Dates such as this one, DateModified, DateCreated, DateLastReleased and DefaultResumeDate
	 * are kept as raw text; nothing here parses them or checks their format.
	 */
	private String DateLastViewed;
	/**
	 * 简历下载数目
	 */
	private int DownloadCount;
	/**
	 * 简历模板URL
	 */
	private  String TemplateUrl;

	/**
	 * Separate from the int ResumeId; each is set on its own and nothing keeps the two in step.
	 */
	private String ResumeNumber;
	/**
	 * 个人证书
	 */
	private  List<ResumeDetailJsonAchieveCertificate> AchieveCertificate;
	/**
	 * 个人学历信息
	 */
	private  List<ResumeDetailJsonEducationExperience> EducationExperience;
	/**
	 * 公司名称
	 */
	private String CurrentCompanyName;
	/**
	 * 海外工作经历
	 */
	private String OverdeaWorkExperience;
	/**
	 * Held as a String like the Is* fields, with no accessor here that turns it into a boolean.
	 */
	private String ShowPersonInfo;
	private String ShowResumeAttend;

	/**
	 * 实践经历
	 */
	private  List<ResumeDetailJsonPracticeExperience> PracticeExperience;
	/**
	 * 当前职位类型
	 */
	private String CurrentJobType;
	/**
	 * 职场工作经验
	 */
	private  List<ResumeDetailJsonWorkExperience> WorkExperience;
	private String CurrentJobTitle;
	/**
	 * 简历最后发布时间
	 */
	private String DateLastReleased;
	private String CommentTitle;
	private String CityName;
	/**
	 * [简历 ]语言技能
	 */

	private  List<ResumeDetailJsonLanguageSkill> LanguageSkill;
	/**
	 * 简历类型 
	 */
	private int ResumeType;
	/**
	 * Address1 and Address2 are independent fields; nothing in this class joins or orders them.
	 */
	private String Address2;
	/**
	 * 户口省份
	 */
	private String HuKouProvinceId;
	private String UserMasterExtId;
	/**
	 * Stored as text, so any arithmetic on it, such as working out an age, needs the caller to
	 * parse it and handle null or non-numeric text.
	 */
	private String BirthYear;
	/**
	 * 个人奖学金
	 */
	private  List<ResumeDetailJsonAchieveScholarship> AchieveScholarship;
	/**
	 * Set apart from UploadPasteResumeSubType; this class does not check that the type and subtype
	 * agree.
	 */
	private String UploadPasteResumeType;
	/**
	 *婚姻状况
	 */
	private String MaritalStatus;
	private  List<ResumeDetailJsonAssistantAccessory> AssistantAccessory;
	/**
	 * 简历完成状态
	 */
	private int CompletionStatus;
	private String CurrentMajorName;
	private String UploadPasteResumeSubType;
	/**
	 * 城市id
	 */
	private String CityId;
	/**
	 * 当前行业
	 */
	private String CurrentIndustry;
	/**
	 * 期望公司性质
	 */
	private  String DesiredCompanyType;
	/**
	 * 接受外地调遣
	 */
	private int TravelOption;
	/**
	 * 简历是否发布
	 */
	private String IsRelease;
	/**
	 * 毕业院校
	 */
	private String GraduatedFrom;	
	private String DefaultResumeDate;
	private  List<ResumeDetailJsonStudyInformation> StudyInformation;
	private String ReferalPersonId;

	private String CountryId;

	private  String DesiredEmploymentType;
	private int DefaultResumeLanguage;
	private  List<ResumeDetailJsonAchieveAward> AchieveAward;
	private String IsEditable;
	private String DateCreated;
	private int CreatedBy;
	private String Address1;
	private  List<ResumeDetailJsonProjectExperience> ProjectExperience;
	private String Name;
	private String PostalCode;
	private String DesiredCity;
	/**
	 * Counters such as this one, HitCount, DownloadCount and PostCount, are stored exactly as
	 * passed to their setters; nothing here increments them or rejects negative values.
	 */
	private int ExposureCount;
	private int UserMasterId;
	/**
	 *高端管理
	 */
	private  List<ResumeDetailJsonAdvancedManagement> AdvancedManagement;
	/**
	 * 管理的雇员数
	 */
	private int EmployeesManaged;
	private int HitCount;
	private  List<ResumeDetailJsonProfessionnalSkill>  ProfessionnalSkill;
	/**
	 * 公司大小
	 */
	private String DesiredCompanySize;
	private int ResumeSourceId;
	private  List<ResumeDetailJsonComPletionDegree> ComPletionDegree;
	private int CurrentEducationLevel;
	/**
	 * Only stored and returned; nothing in this class compares or increments it.
	 */
	private int VersionNumber;


	private  List<ResumeDetailJsonDesiredPosition> DesiredPosition;
	/**
	 * 源数据ID
	 */
	private int ZpSourceId;
	/**
	 * 国籍 
	 */
	private String NationalityId;
	/**
	 * 自我评价
	 */
	private  List<ResumeDetailJsonSelfEvaluate> SelfEvaluate;
	/**
	 * 准备就绪时间
	 */
	private int AvailableAfterDays;
	/**
	 * 工作年限
	 */
	private int WorkYearsRangeId;
	/**
	 *目标行业
	 */
	private String DesiredIndustry;
	/**
	 *省份
	 */
	private String ProvinceId;
	private int EliteStatus;
	/**
	 * Kept separately from the String IsPost, and nothing here keeps the two consistent.
	 */
	private int PostCount;
	private int ModifiedBy;


	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes to it are seen through
	 * this object too; the same holds for every list getter here.
	 */
	public List<ResumeDetailJsonPasteResumeText> getPasteResumeText() {
		return PasteResumeText;
	}
	/**
	 * Stores the caller's list reference without copying it, so later changes to that list appear
	 * here; every list setter in this class behaves the same way.
	 */
	public void setPasteResumeText(
			List<ResumeDetailJsonPasteResumeText> pasteResumeText) {
		PasteResumeText = pasteResumeText;
	}
	public String getCommentContent() {
		return CommentContent;
	}
	public void setCommentContent(String commentContent) {
		CommentContent = commentContent;
	}
	public String getDesiredIndustry() {
		return DesiredIndustry;
	}
	public void setDesiredIndustry(String desiredIndustry) {
		DesiredIndustry = desiredIndustry;
	}
	public String getIsPost() {
		return IsPost;
	}
	public void setIsPost(String isPost) {
		IsPost = isPost;
	}
	public String getGender() {
		return Gender;
	}
	public void setGender(String gender) {
		Gender = gender;
	}
	public int getModifiedBy() {
		return ModifiedBy;
	}
	public void setModifiedBy(int modifiedBy) {
		ModifiedBy = modifiedBy;
	}
	public  List<ResumeDetailJsonTraining> getTraining() {
		return Training;
	}
	public void setTraining( List<ResumeDetailJsonTraining> training) {
		Training = training;
	}
	public String getGraduatedFrom() {
		return GraduatedFrom;
	}
	public void setGraduatedFrom(String graduatedFrom) {
		GraduatedFrom = graduatedFrom;
	}
	public String getProvinceId() {
		return ProvinceId;
	}
	public void setProvinceId(String provinceId) {
		ProvinceId = provinceId;
	}
	public String getCurrentJobTitle() {
		return CurrentJobTitle;
	}
	public void setCurrentJobTitle(String currentJobTitle) {
		CurrentJobTitle = currentJobTitle;
	}
	public  List<ResumeDetailJsonPracticeExperience> getPracticeExperience() {
		return PracticeExperience;
	}
	public void setPracticeExperience( List<ResumeDetailJsonPracticeExperience> practiceExperience) {
		PracticeExperience = practiceExperience;
	}
	public String getShowPersonInfo() {
		return ShowPersonInfo;
	}
	public void setShowPersonInfo(String showPersonInfo) {
		ShowPersonInfo = showPersonInfo;
	}
	public String getReferalPersonId() {
		return ReferalPersonId;
	}
	public void setReferalPersonId(String referalPersonId) {
		ReferalPersonId = referalPersonId;
	}
	public int getDefaultResumeLanguage() {
		return DefaultResumeLanguage;
	}
	public void setDefaultResumeLanguage(int defaultResumeLanguage) {
		DefaultResumeLanguage = defaultResumeLanguage;
	}
	public String getCountryId() {
		return CountryId;
	}
	public void setCountryId(String countryId) {
		CountryId = countryId;
	}
	public String getBirthYear() {
		return BirthYear;
	}
	public void setBirthYear(String birthYear) {
		BirthYear = birthYear;
	}
	public  List<ResumeDetailJsonAchieveAward> getAchieveAward() {
		return AchieveAward;
	}
	public void setAchieveAward( List<ResumeDetailJsonAchieveAward> achieveAward) {
		AchieveAward = achieveAward;
	}
	public int getCreatedBy() {
		return CreatedBy;
	}
	public void setCreatedBy(int createdBy) {
		CreatedBy = createdBy;
	}
	public  List<ResumeDetailJsonAchieveScholarship> getAchieveScholarship() {
		return AchieveScholarship;
	}
	public void setAchieveScholarship( List<ResumeDetailJsonAchieveScholarship> achieveScholarship) {
		AchieveScholarship = achieveScholarship;
	}
	public String getCurrentIndustry() {
		return CurrentIndustry;
	}
	public void setCurrentIndustry(String currentIndustry) {
		CurrentIndustry = currentIndustry;
	}
	public String getResumeNumber() {
		return ResumeNumber;
	}
	public void setResumeNumber(String resumeNumber) {
		ResumeNumber = resumeNumber;
	}
	public String getCurrentJobType() {
		return CurrentJobType;
	}
	public void setCurrentJobType(String currentJobType) {
		CurrentJobType = currentJobType;
	}
	public String getHuKouProvinceId() {
		return HuKouProvinceId;
	}
	public void setHuKouProvinceId(String huKouProvinceId) {
		HuKouProvinceId = huKouProvinceId;
	}
	public int getEmployeesManaged() {
		return EmployeesManaged;
	}
	public void setEmployeesManaged(int employeesManaged) {
		EmployeesManaged = employeesManaged;
	}
	public String getHuKouCityId() {
		return HuKouCityId;
	}
	public void setHuKouCityId(String huKouCityId) {
		HuKouCityId = huKouCityId;
	}
	public String getNationalityId() {
		return NationalityId;
	}
	public void setNationalityId(String nationalityId) {
		NationalityId = nationalityId;
	}
	public  List<ResumeDetailJsonStudyInformation> getStudyInformation() {
		return StudyInformation;
	}
	public void setStudyInformation( List<ResumeDetailJsonStudyInformation> studyInformation) {
		StudyInformation = studyInformation;
	}
	public  String getDesiredCompanyType() {
		return DesiredCompanyType;
	}
	public void setDesiredCompanyType(String desiredCompanyType) {
		DesiredCompanyType = desiredCompanyType;
	}
	public String getAdditionalContactInfo() {
		return AdditionalContactInfo;
	}
	public void setAdditionalContactInfo(String additionalContactInfo) {
		AdditionalContactInfo = additionalContactInfo;
	}
	public  List<ResumeDetailJsonUploadResumeFile> getUploadResumeFile() {
		return UploadResumeFile;
	}
	public void setUploadResumeFile( List<ResumeDetailJsonUploadResumeFile> uploadResumeFile) {
		UploadResumeFile = uploadResumeFile;
	}
	public  List<ResumeDetailJsonEducationExperience> getEducationExperience() {
		return EducationExperience;
	}
	public void setEducationExperience( List<ResumeDetailJsonEducationExperience> educationExperience) {
		EducationExperience = educationExperience;
	}
	public int getResumeSourceId() {
		return ResumeSourceId;
	}
	public void setResumeSourceId(int resumeSourceId) {
		ResumeSourceId = resumeSourceId;
	}
	public String getUploadPasteResumeType() {
		return UploadPasteResumeType;
	}
	public void setUploadPasteResumeType(String uploadPasteResumeType) {
		UploadPasteResumeType = uploadPasteResumeType;
	}
	public  List<ResumeDetailJsonComPletionDegree> getComPletionDegree() {
		return ComPletionDegree;
	}
	public void setComPletionDegree( List<ResumeDetailJsonComPletionDegree> comPletionDegree) {
		ComPletionDegree = comPletionDegree;
	}
	public String getUrl() {
		return Url;
	}
	public void setUrl(String url) {
		Url = url;
	}
	public String getDefaultResumeDate() {
		return DefaultResumeDate;
	}
	public void setDefaultResumeDate(String defaultResumeDate) {
		DefaultResumeDate = defaultResumeDate;
	}
	public String getCityId() {
		return CityId;
	}
	public void setCityId(String cityId) {
		CityId = cityId;
	}
	public String getDesiredCity() {
		return DesiredCity;
	}
	public void setDesiredCity(String desiredCity) {
		DesiredCity = desiredCity;
	}
	public int getCompletionStatus() {
		return CompletionStatus;
	}
	public void setCompletionStatus(int completionStatus) {
		CompletionStatus = completionStatus;
	}
	public int getWorkYearsRangeId() {
		return WorkYearsRangeId;
	}
	public void setWorkYearsRangeId(int workYearsRangeId) {
		WorkYearsRangeId = workYearsRangeId;
	}
	public  List<ResumeDetailJsonAchieveCertificate> getAchieveCertificate() {
		return AchieveCertificate;
	}
	public void setAchieveCertificate( List<ResumeDetailJsonAchieveCertificate> achieveCertificate) {
		AchieveCertificate = achieveCertificate;
	}
	public int getPostCount() {
		return PostCount;
	}
	public void setPostCount(int postCount) {
		PostCount = postCount;
	}
	public int getVersionNumber() {
		return VersionNumber;
	}
	public void setVersionNumber(int versionNumber) {
		VersionNumber = versionNumber;
	}
	/**
	 * Returns only the part of the stored name before the first "|$|" marker, while the field
	 * itself keeps the full text that was set.
	 */
	public String getCurrentCompanyName() {
		// TextUtils.isEmpty is true for both null and "", so those values are returned unchanged
		// instead of being split. Otherwise the regex matches the literal "|$|", and index 0 is
		// always present. For example, "Alpha Co|$|Beta Co" gives "Alpha Co", text without the
		// marker comes back whole, and "|$|Beta Co" gives "".
		return TextUtils.isEmpty(CurrentCompanyName) ? CurrentCompanyName : CurrentCompanyName.split("\\|\\$\\|", -1)[0];
	}
	/**
	 * Stores the raw text, markers included; only the getter trims it, so the field and
	 * getCurrentCompanyName can return different values.
	 */
	public void setCurrentCompanyName(String currentCompanyName) {
		CurrentCompanyName = currentCompanyName;
	}
	public String getDesiredCompanySize() {
		return DesiredCompanySize;
	}
	public void setDesiredCompanySize(String desiredCompanySize) {
		DesiredCompanySize = desiredCompanySize;
	}
	public int getDisclosureLevel() {
		return DisclosureLevel;
	}
	public void setDisclosureLevel(int disclosureLevel) {
		DisclosureLevel = disclosureLevel;
	}
	public  List<ResumeDetailJsonOther> getOther() {
		return Other;
	}
	public void setOther( List<ResumeDetailJsonOther> other) {
		Other = other;
	}
	public  List<ResumeDetailJsonProjectExperience> getProjectExperience() {
		return ProjectExperience;
	}
	public void setProjectExperience( List<ResumeDetailJsonProjectExperience> projectExperience) {
		ProjectExperience = projectExperience;
	}
	public int getEliteStatus() {
		return EliteStatus;
	}
	public void setEliteStatus(int eliteStatus) {
		EliteStatus = eliteStatus;
	}
	public int getCurrentCareerStatus() {
		return CurrentCareerStatus;
	}
	public void setCurrentCareerStatus(int currentCareerStatus) {
		CurrentCareerStatus = currentCareerStatus;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getTemplateUrl() {
		return TemplateUrl;
	}
	public void setTemplateUrl(String templateUrl) {
		TemplateUrl = templateUrl;
	}
	public  List<ResumeDetailJsonAdvancedManagement> getAdvancedManagement() {
		return AdvancedManagement;
	}
	public void setAdvancedManagement( List<ResumeDetailJsonAdvancedManagement> advancedManagement) {
		AdvancedManagement = advancedManagement;
	}
	public String getDateLastReleased() {
		return DateLastReleased;
	}
	public void setDateLastReleased(String dateLastReleased) {
		DateLastReleased = dateLastReleased;
	}
	public String getExclusiveCompany() {
		return ExclusiveCompany;
	}
	public void setExclusiveCompany(String exclusiveCompany) {
		ExclusiveCompany = exclusiveCompany;
	}
	public String getHuKouCityName() {
		return HuKouCityName;
	}
	public void setHuKouCityName(String huKouCityName) {
		HuKouCityName = huKouCityName;
	}
	public int getResumeId() {
		return ResumeId;
	}
	public void setResumeId(int resumeId) {
		ResumeId = resumeId;
	}
	public String getDateLastViewed() {
		return DateLastViewed;
	}
	public void setDateLastViewed(String dateLastViewed) {
		DateLastViewed = dateLastViewed;
	}
	public String getOverdeaWorkExperience() {
		return OverdeaWorkExperience;
	}
	public void setOverdeaWorkExperience(String overdeaWorkExperience) {
		OverdeaWorkExperience = overdeaWorkExperience;
	}
	public String getCityName() {
		return CityName;
	}
	public void setCityName(String cityName) {
		CityName = cityName;
	}
	public String getUploadPasteResumeSubType() {
		return UploadPasteResumeSubType;
	}
	public void setUploadPasteResumeSubType(String uploadPasteResumeSubType) {
		UploadPasteResumeSubType = uploadPasteResumeSubType;
	}
	public String getMaritalStatus() {
		return MaritalStatus;
	}
	public void setMaritalStatus(String maritalStatus) {
		MaritalStatus = maritalStatus;
	}
	public  List<ResumeDetailJsonSelfEvaluate> getSelfEvaluate() {
		return SelfEvaluate;
	}
	public void setSelfEvaluate( List<ResumeDetailJsonSelfEvaluate> selfEvaluate) {
		SelfEvaluate = selfEvaluate;
	}
	public  List<ResumeDetailJsonDesiredPosition> getDesiredPosition() {
		return DesiredPosition;
	}
	public void setDesiredPosition( List<ResumeDetailJsonDesiredPosition> desiredPosition) {
		DesiredPosition = desiredPosition;
	}
	public String getIsRelease() {
		return IsRelease;
	}
	public void setIsRelease(String isRelease) {
		IsRelease = isRelease;
	}
	public int getResumeType() {
		return ResumeType;
	}
	public void setResumeType(int resumeType) {
		ResumeType = resumeType;
	}
	public int getDownloadCount() {
		return DownloadCount;
	}
	public void setDownloadCount(int downloadCount) {
		DownloadCount = downloadCount;
	}
	public int getZpSourceId() {
		return ZpSourceId;
	}
	public void setZpSourceId(int zpSourceId) {
		ZpSourceId = zpSourceId;
	}
	public int getExposureCount() {
		return ExposureCount;
	}
	public void setExposureCount(int exposureCount) {
		ExposureCount = exposureCount;
	}
	public String getIsEditable() {
		return IsEditable;
	}
	public void setIsEditable(String isEditable) {
		IsEditable = isEditable;
	}
	public int getHitCount() {
		return HitCount;
	}
	public void setHitCount(int hitCount) {
		HitCount = hitCount;
	}
	/**
	 * Null while the resume gave no current salary.
	 */
	public Long getCurrentSalary() {
		return CurrentSalary;
	}
	/**
	 * The parameter is a primitive long that is boxed on assignment, so after any call the field
	 * is non-null and this setter cannot clear it back to null; passing a null Long throws
	 * NullPointerException during unboxing.
	 */
	public void setCurrentSalary(long currentSalary) {
		CurrentSalary = currentSalary;
	}
	public String getIsActive() {
		return IsActive;
	}
	public void setIsActive(String isActive) {
		IsActive = isActive;
	}
	public String getMaxEducationLevel() {
		return MaxEducationLevel;
	}
	public void setMaxEducationLevel(String maxEducationLevel) {
		MaxEducationLevel = maxEducationLevel;
	}
	public String getDateCreated() {
		return DateCreated;
	}
	public void setDateCreated(String dateCreated) {
		DateCreated = dateCreated;
	}
	public String getPostalCode() {
		return PostalCode;
	}
	public void setPostalCode(String postalCode) {
		PostalCode = postalCode;
	}
	public String getDesiredEmploymentType() {
		return DesiredEmploymentType;
	}
	public void setDesiredEmploymentType(String desiredEmploymentType) {
		DesiredEmploymentType = desiredEmploymentType;
	}
	public String getCommentTitle() {
		return CommentTitle;
	}
	public void setCommentTitle(String commentTitle) {
		CommentTitle = commentTitle;
	}
	public String getCurrentMajorName() {
		return CurrentMajorName;
	}
	public void setCurrentMajorName(String currentMajorName) {
		CurrentMajorName = currentMajorName;
	}
	public int getCurrentEducationLevel() {
		return CurrentEducationLevel;
	}
	public void setCurrentEducationLevel(int currentEducationLevel) {
		CurrentEducationLevel = currentEducationLevel;
	}
	public int getAvailableAfterDays() {
		return AvailableAfterDays;
	}
	/**
	 * Accepts any int, including negative values; no range check is made here.
	 */
	public void setAvailableAfterDays(int availableAfterDays) {
		AvailableAfterDays = availableAfterDays;
	}
	public int getUserMasterId() {
		return UserMasterId;
	}
	public void setUserMasterId(int userMasterId) {
		UserMasterId = userMasterId;
	}
	public String getDesiredSalaryScope() {
		return DesiredSalaryScope;
	}
	public void setDesiredSalaryScope(String desiredSalaryScope) {
		DesiredSalaryScope = desiredSalaryScope;
	}
	public String getUserMasterExtId() {
		return UserMasterExtId;
	}
	public void setUserMasterExtId(String userMasterExtId) {
		UserMasterExtId = userMasterExtId;
	}
	public String getResumeName() {
		return ResumeName;
	}
	public void setResumeName(String resumeName) {
		ResumeName = resumeName;
	}
	public  List<ResumeDetailJsonWorkExperience> getWorkExperience() {
		return WorkExperience;
	}
	public void setWorkExperience( List<ResumeDetailJsonWorkExperience> workExperience) {
		WorkExperience = workExperience;
	}
	public int getTravelOption() {
		return TravelOption;
	}
	/**
	 * Stores whatever int is given; this class does not limit it to any set of codes.
	 */
	public void setTravelOption(int travelOption) {
		TravelOption = travelOption;
	}
	public  List<ResumeDetailJsonLanguageSkill> getLanguageSkill() {
		return LanguageSkill;
	}
	public void setLanguageSkill( List<ResumeDetailJsonLanguageSkill> languageSkill) {
		LanguageSkill = languageSkill;
	}
	public String getAddress2() {
		return Address2;
	}
	public void setAddress2(String address2) {
		Address2 = address2;
	}
	public  List<ResumeDetailJsonAssistantAccessory> getAssistantAccessory() {
		return AssistantAccessory;
	}
	public void setAssistantAccessory( List<ResumeDetailJsonAssistantAccessory> assistantAccessory) {
		AssistantAccessory = assistantAccessory;
	}
	public String getUserMasterName() {
		return UserMasterName;
	}
	public void setUserMasterName(String userMasterName) {
		UserMasterName = userMasterName;
	}
	public String getAddress1() {
		return Address1;
	}
	public void setAddress1(String address1) {
		Address1 = address1;
	}
	public String getPoliticsBackGround() {
		return PoliticsBackGround;
	}
	public void setPoliticsBackGround(String politicsBackGround) {
		PoliticsBackGround = politicsBackGround;
	}
	public String getShowResumeAttend() {
		return ShowResumeAttend;
	}
	public void setShowResumeAttend(String showResumeAttend) {
		ShowResumeAttend = showResumeAttend;
	}
	public String getDateModified() {
		return DateModified;
	}
	public void setDateModified(String dateModified) {
		DateModified = dateModified;
	}
	public int getLanguageId() {
		return LanguageId;
	}
	public void setLanguageId(int languageId) {
		// Independent of DefaultResumeLanguage; setting one does not change the other.
		LanguageId = languageId;
	}
	public  List<ResumeDetailJsonProfessionnalSkill> getProfessionnalSkill() {
		return ProfessionnalSkill;
	}
	public void setProfessionnalSkill( List<ResumeDetailJsonProfessionnalSkill> professionnalSkill) {
		// Like the other list setters, it keeps the given reference as is, and null is accepted.
		ProfessionnalSkill = professionnalSkill;
	}



}
