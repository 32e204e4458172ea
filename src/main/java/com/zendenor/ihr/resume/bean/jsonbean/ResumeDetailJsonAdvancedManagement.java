/*
 * Holds one advanced-management entry of a resume as twelve text properties, each reached through
 * a plain getter and setter pair with no validation, conversion or derived state. The fields start
 * with a capital letter while the accessors use JavaBeans names, so the property seen through the
 * accessors is, for example, companyName while the field itself is CompanyName.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonAdvancedManagement {

	/**
	 * Every field starts as null and is stored exactly as set. Numeric-looking entries such as
	 * AnnualIncome and EmployeesManaged stay strings, so no parsing error can arise here and any
	 * number format is accepted.
	 */
	private String AchievementDescription;
	private String AnnualIncome;
	private String CompanyName;
	private String DirectUnderling;
	private String EmployeesManaged;
	private String LeaveReason;
	private String ReportLevel;
	private String ReportPerson;
	private String ShowAdvancedManagement;
	private String SubRowId;
	private String UnderlingLevel;
	/**
	 * A second row identifier alongside SubRowId; the two are independent, and setting one never
	 * changes the other.
	 */
	private String WorkXpSubRowId;

	public String getWorkXpSubRowId() {
		return WorkXpSubRowId;
	}

	public void setWorkXpSubRowId(String workXpSubRowId) {
		WorkXpSubRowId = workXpSubRowId;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getReportLevel() {
		return ReportLevel;
	}

	public void setReportLevel(String reportLevel) {
		ReportLevel = reportLevel;
	}

	public String getAchievementDescription() {
		return AchievementDescription;
	}

	public void setAchievementDescription(String achievementDescription) {
		AchievementDescription = achievementDescription;
	}

	public String getDirectUnderling() {
		return DirectUnderling;
	}

	public void setDirectUnderling(String directUnderling) {
		DirectUnderling = directUnderling;
	}

	public String getEmployeesManaged() {
		return EmployeesManaged;
	}

	public void setEmployeesManaged(String employeesManaged) {
		EmployeesManaged = employeesManaged;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getReportPerson() {
		return ReportPerson;
	}

	public void setReportPerson(String reportPerson) {
		ReportPerson = reportPerson;
	}

	public String getUnderlingLevel() {
		return UnderlingLevel;
	}

	public void setUnderlingLevel(String underlingLevel) {
		UnderlingLevel = underlingLevel;
	}

	public String getLeaveReason() {
		return LeaveReason;
	}

	public void setLeaveReason(String leaveReason) {
		LeaveReason = leaveReason;
	}

	public String getShowAdvancedManagement() {
		return ShowAdvancedManagement;
	}

	/**
	 * Takes any string, including null; the flag is not interpreted as a boolean here, so whatever
	 * text was set is returned unchanged.
	 */
	public void setShowAdvancedManagement(String showAdvancedManagement) {
		ShowAdvancedManagement = showAdvancedManagement;
	}

	public String getAnnualIncome() {
		return AnnualIncome;
	}

	public void setAnnualIncome(String annualIncome) {
		AnnualIncome = annualIncome;
	}

}
