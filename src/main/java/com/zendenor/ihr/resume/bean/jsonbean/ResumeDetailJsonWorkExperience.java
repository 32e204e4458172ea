/*
 * Holds one work-experience entry of a resume as thirteen string properties, each reached through
 * a plain getter and setter with no validation or derived values. As in the other resume beans,
 * capitalized fields sit behind JavaBeans-style accessors, so each property name differs from its
 * field name in the first letter.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonWorkExperience {

	private String CompanyIndustry;
	private String CompanyName;
	private String CompanyProperty; // 公司性质
	private String CompanySize; // 公司规模
	/**
	 * DateStart and DateEnd are stored independently; an end before the start, or an empty end, is
	 * accepted as given.
	 */
	private String DateEnd;
	private String DateStart;
	private String JobSubtype; // 工作岗位
	private String JobTitle;
	private String JobType;
	private String ResideDepartment; // 所属部门
	/**
	 * Salary is text, so ranges, currencies or blanks pass through unparsed and no numeric
	 * conversion can fail here.
	 */
	private String Salary;
	private String SubRowId;
	private String WorkDescription; // 工作描述

	public String getSalary() {
		return Salary;
	}

	public void setSalary(String salary) {
		Salary = salary;
	}
	
	public String getCompanyProperty() {
		return CompanyProperty;
	}

	public void setCompanyProperty(String companyProperty) {
		CompanyProperty = companyProperty;
	}

	public String getCompanySize() {
		return CompanySize;
	}

	public void setCompanySize(String companySize) {
		CompanySize = companySize;
	}

	public String getDateStart() {
		return DateStart;
	}

	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}

	public String getCompanyIndustry() {
		return CompanyIndustry;
	}

	public void setCompanyIndustry(String companyIndustry) {
		CompanyIndustry = companyIndustry;
	}

	public String getJobTitle() {
		return JobTitle;
	}

	public void setJobTitle(String jobTitle) {
		JobTitle = jobTitle;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getDateEnd() {
		return DateEnd;
	}

	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}

	public String getJobType() {
		return JobType;
	}

	public void setJobType(String jobType) {
		JobType = jobType;
	}

	public String getResideDepartment() {
		return ResideDepartment;
	}

	public void setResideDepartment(String resideDepartment) {
		ResideDepartment = resideDepartment;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getWorkDescription() {
		return WorkDescription;
	}

	public void setWorkDescription(String workDescription) {
		WorkDescription = workDescription;
	}

	public String getJobSubtype() {
		return JobSubtype;
	}

	/**
	 * The accessor pair uses JobSubtype with a lowercase t, matching the field, so the bean
	 * property is jobSubtype.
	 */
	public void setJobSubtype(String jobSubtype) {
		JobSubtype = jobSubtype;
	}

}
