/*
 * Holds one language-skill entry of a resume as four strings with plain getters and setters.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonLanguageSkill {
	/**
	 * The fields have no access modifier, so code in the same package can read or write them
	 * directly without going through the setters.
	 */
	String HearSpeakSkill;
	String LanguageName;
	String ReadWriteSkill;
	String SubRowId;

	public String getHearSpeakSkill() {
		return HearSpeakSkill;
	}

	public void setHearSpeakSkill(String hearSpeakSkill) {
		HearSpeakSkill = hearSpeakSkill;
	}

	public String getLanguageName() {
		return LanguageName;
	}

	public void setLanguageName(String languageName) {
		LanguageName = languageName;
	}

	public String getReadWriteSkill() {
		return ReadWriteSkill;
	}

	public void setReadWriteSkill(String readWriteSkill) {
		ReadWriteSkill = readWriteSkill;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

}
