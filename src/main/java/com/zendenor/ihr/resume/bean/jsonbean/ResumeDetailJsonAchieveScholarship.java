/*
 * Holds one scholarship entry as three package-private String fields with plain getters and
 * setters. Nothing is validated or derived, and each value stays null until it is set.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

/**
 *  Json数据结构中的第二层类
 * 
 */
public class ResumeDetailJsonAchieveScholarship {

	String   ScholarshipLevel;
	String   ScholarshipName;
	String   SubRowId;
	public String getScholarshipLevel() {
		return ScholarshipLevel;
	}
	public void setScholarshipLevel(String scholarshipLevel) {
		ScholarshipLevel = scholarshipLevel;
	}
	public String getScholarshipName() {
		return ScholarshipName;
	}
	public void setScholarshipName(String scholarshipName) {
		ScholarshipName = scholarshipName;
	}
	public String getSubRowId() {
		return SubRowId;
	}
	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}
	
	
}
