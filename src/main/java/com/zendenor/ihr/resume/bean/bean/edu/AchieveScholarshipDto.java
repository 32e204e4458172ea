/*
 * Holds one scholarship entry as two int codes, a level and a name; both stay zero until their
 * setters are called.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class AchieveScholarshipDto {
	private int ScholarshipLevel;
	private int ScholarshipName;

	public int getScholarshipName() {
		return this.ScholarshipName;
	}

	public void setScholarshipName(int scholarshipName) {
		this.ScholarshipName = scholarshipName;
	}

	public int getScholarshipLevel() {
		return this.ScholarshipLevel;
	}

	public void setScholarshipLevel(int scholarshipLevel) {
		this.ScholarshipLevel = scholarshipLevel;
	}
}
