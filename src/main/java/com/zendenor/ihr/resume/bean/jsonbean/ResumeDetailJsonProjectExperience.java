/*
 * Holds one project entry of a resume as ten string properties, each with a plain getter and
 * setter; no value depends on another.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonProjectExperience {

	/**
	 * Fields carry no access modifier, so classes in this package can assign them directly and
	 * bypass the setters.
	 */
	String DateEnd;
	String DateStart;
	String DevelopTools;
	String HardwareEntironment;
	/**
	 * A string rather than a boolean, so any text or null is accepted and returned as is; nothing
	 * here relates it to DateEnd.
	 */
	String IsCurrentProject;
	String ProjectDescription;
	String ProjectName;
	String ProjectResponsibility;
	String SoftwareEntironment;
	String SubRowId;

	/**
	 * DateStart and DateEnd are returned exactly as set; their order and format are not checked.
	 */
	public String getDateEnd() {
		return DateEnd;
	}

	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}

	public String getDateStart() {
		return DateStart;
	}

	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}

	public String getDevelopTools() {
		return DevelopTools;
	}

	public void setDevelopTools(String developTools) {
		DevelopTools = developTools;
	}

	public String getHardwareEntironment() {
		return HardwareEntironment;
	}

	public void setHardwareEntironment(String hardwareEntironment) {
		HardwareEntironment = hardwareEntironment;
	}

	public String getIsCurrentProject() {
		return IsCurrentProject;
	}

	public void setIsCurrentProject(String isCurrentProject) {
		IsCurrentProject = isCurrentProject;
	}

	public String getProjectDescription() {
		return ProjectDescription;
	}

	public void setProjectDescription(String projectDescription) {
		ProjectDescription = projectDescription;
	}

	public String getProjectName() {
		return ProjectName;
	}

	public void setProjectName(String projectName) {
		ProjectName = projectName;
	}

	public String getProjectResponsibility() {
		return ProjectResponsibility;
	}

	public void setProjectResponsibility(String projectResponsibility) {
		ProjectResponsibility = projectResponsibility;
	}

	public String getSoftwareEntironment() {
		return SoftwareEntironment;
	}

	public void setSoftwareEntironment(String softwareEntironment) {
		SoftwareEntironment = softwareEntironment;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

}
