/*
 * Holds one professional-skill entry of a resume as five strings with plain getters and setters
 * and no checks.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonProfessionnalSkill {

	/**
	 * These fields are package-private, so same-package code can change them without the setters.
	 * UsedMonths is text, so a month count is never parsed or bounded here.
	 */
	String MasterDegree;
	String SkillName;
	String SkillType;
	String SubRowId;
	String UsedMonths;

	public String getMasterDegree() {
		return MasterDegree;
	}

	public void setMasterDegree(String masterDegree) {
		MasterDegree = masterDegree;
	}

	public String getSkillName() {
		return SkillName;
	}

	public void setSkillName(String skillName) {
		SkillName = skillName;
	}

	public String getSkillType() {
		return SkillType;
	}

	public void setSkillType(String skillType) {
		SkillType = skillType;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getUsedMonths() {
		return UsedMonths;
	}

	public void setUsedMonths(String usedMonths) {
		UsedMonths = usedMonths;
	}

}
