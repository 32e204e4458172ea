/*
 * Holds a description text and a SubRowId as package-private strings, reachable directly within
 * the package or through plain accessors.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonStudyInformation {
	String DutyDescription;

	String SubRowId;

	public String getDutyDescription() {
		return DutyDescription;
	}

	public void setDutyDescription(String dutyDescription) {
		DutyDescription = dutyDescription;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

}
