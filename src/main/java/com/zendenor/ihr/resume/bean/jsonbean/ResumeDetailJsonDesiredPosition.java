/*
 * Holds the desired-position section of a resume as seven string properties, each with a plain
 * getter and setter and no validation.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonDesiredPosition {

	/**
	 * All fields default to null until set, and an unset field returns null from its getter rather
	 * than an empty string.
	 */
	private String CurrentCareerStatus;
	private String DesiredCity;
	private String DesiredEmploymentType;
	private String DesiredIndustry;
	private String DesiredJobType;
	/**
	 * Kept as one string, so a range is not split into bounds or checked for order here.
	 */
	private String DesiredSalaryScope;
	private String SubRowId;

	public String getDesiredIndustry() {
		return DesiredIndustry;
	}

	public void setDesiredIndustry(String desiredIndustry) {
		DesiredIndustry = desiredIndustry;
	}

	public String getDesiredCity() {
		return DesiredCity;
	}

	public void setDesiredCity(String desiredCity) {
		DesiredCity = desiredCity;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getDesiredEmploymentType() {
		return DesiredEmploymentType;
	}

	public void setDesiredEmploymentType(String desiredEmploymentType) {
		DesiredEmploymentType = desiredEmploymentType;
	}

	public String getCurrentCareerStatus() {
		return CurrentCareerStatus;
	}

	public void setCurrentCareerStatus(String currentCareerStatus) {
		CurrentCareerStatus = currentCareerStatus;
	}

	public String getDesiredJobType() {
		return DesiredJobType;
	}

	public void setDesiredJobType(String desiredJobType) {
		DesiredJobType = desiredJobType;
	}

	public String getDesiredSalaryScope() {
		return DesiredSalaryScope;
	}

	public void setDesiredSalaryScope(String desiredSalaryScope) {
		DesiredSalaryScope = desiredSalaryScope;
	}

}
