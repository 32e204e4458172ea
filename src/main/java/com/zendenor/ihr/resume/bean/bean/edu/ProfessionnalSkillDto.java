/*
 * Holds one professional skill: its name, a mastery value as a string, and an int count of months
 * used.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class ProfessionnalSkillDto {
	private String MasterDegree;
	private String SkillName;
	/**
	 * Zero when never set; negative values are not rejected.
	 */
	private int UsedMonths;

	public String getMasterDegree() {
		return this.MasterDegree;
	}

	public void setMasterDegree(String masterDegree) {
		this.MasterDegree = masterDegree;
	}

	public String getSkillName() {
		return this.SkillName;
	}

	public void setSkillName(String skillName) {
		this.SkillName = skillName;
	}

	public int getUsedMonths() {
		return this.UsedMonths;
	}

	public void setUsedMonths(int usedMonths) {
		this.UsedMonths = usedMonths;
	}
}
