/*
 * Holds one education entry: start and end dates and the school and major names as strings, plus
 * an int education level. Setters store values as given, so dates are neither parsed nor compared
 * here.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class EducationExperienceDto {
	private String DateEnd;
	private String DateStart;
	/**
	 * Defaults to 0 when never set, because it is a primitive int rather than a nullable wrapper.
	 */
	private int EducationLevel;
	private String MajorName;
	private String SchoolName;

	public String getDateEnd() {
		return this.DateEnd;
	}

	public void setDateEnd(String dateEnd) {
		this.DateEnd = dateEnd;
	}

	public String getDateStart() {
		return this.DateStart;
	}

	public void setDateStart(String dateStart) {
		this.DateStart = dateStart;
	}

	public int getEducationLevel() {
		return this.EducationLevel;
	}

	public void setEducationLevel(int educationLevel) {
		this.EducationLevel = educationLevel;
	}

	public String getMajorName() {
		return this.MajorName;
	}

	public void setMajorName(String majorName) {
		this.MajorName = majorName;
	}

	public String getSchoolName() {
		return this.SchoolName;
	}

	public void setSchoolName(String schoolName) {
		this.SchoolName = schoolName;
	}
}
