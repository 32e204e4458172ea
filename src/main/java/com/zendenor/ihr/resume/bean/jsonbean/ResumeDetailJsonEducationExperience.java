/*
 * Holds one education entry of a resume through getter and setter pairs; eight properties are
 * strings and one is a primitive int.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonEducationExperience {

	/**
	 * Dates are raw strings; nothing parses them or checks that DateStart precedes DateEnd.
	 */
	private String DateEnd;
	private String DateStart;
	private String EducationLevel;
	/**
	 * Unlike the other fields this is a primitive int, so it can never be null: it reads 0 until
	 * set, and a caller cannot tell an unset value from an explicit 0.
	 */
	private int IsSeriesIncurs;
	private String MajorBigType;
	private String MajorName;
	private String MajorSmallType;
	private String SchoolName;
	private String SubRowId;

	public String getMajorSmallType() {
		return MajorSmallType;
	}

	public void setMajorSmallType(String majorSmallType) {
		MajorSmallType = majorSmallType;
	}

	public String getDateEnd() {
		return DateEnd;
	}

	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}

	public String getMajorName() {
		return MajorName;
	}

	public void setMajorName(String majorName) {
		MajorName = majorName;
	}

	public String getDateStart() {
		return DateStart;
	}

	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getSchoolName() {
		return SchoolName;
	}

	public void setSchoolName(String schoolName) {
		SchoolName = schoolName;
	}

	public String getEducationLevel() {
		return EducationLevel;
	}

	public void setEducationLevel(String educationLevel) {
		EducationLevel = educationLevel;
	}

	public int getIsSeriesIncurs() {
		return IsSeriesIncurs;
	}

	public void setIsSeriesIncurs(int isSeriesIncurs) {
		IsSeriesIncurs = isSeriesIncurs;
	}

	public String getMajorBigType() {
		return MajorBigType;
	}

	public void setMajorBigType(String majorBigType) {
		MajorBigType = majorBigType;
	}


}
