/*
 * Holds one project entry: a name, a description and start and end dates, all as strings. The
 * setters assign without validation, so an end date earlier than the start date is kept as given.
 */
package com.zendenor.ihr.resume.bean.bean.exp;

public class ProjectExperienceDto {
	
	private String DateEnd;
	private String DateStart;
	private String ProjectDescription;
	private String ProjectName;
	
	
	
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
	
}
