/*
 * Wraps one duty description string; its field has package access, unlike the private fields of
 * the neighbouring types.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class StudyInformationDto {
	String DutyDescription;

	public String getDutyDescription() {
		return DutyDescription;
	}

	public void setDutyDescription(String dutyDescription) {
		DutyDescription = dutyDescription;
	}

	
}
