/*
 * Holds one language entry: the language name and two skill ratings, one for hearing and speaking
 * and one for reading and writing, all kept as strings exactly as the setters receive them.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class LanguageSkillDto {
	private String HearSpeakSkill;
	private String LanguageName;
	private String ReadWriteSkill;

	public String getHearSpeakSkill() {
		return this.HearSpeakSkill;
	}

	public void setHearSpeakSkill(String hearSpeakSkill) {
		this.HearSpeakSkill = hearSpeakSkill;
	}

	public String getLanguageName() {
		return this.LanguageName;
	}

	public void setLanguageName(String languageName) {
		this.LanguageName = languageName;
	}

	public String getReadWriteSkill() {
		return this.ReadWriteSkill;
	}

	public void setReadWriteSkill(String readWriteSkill) {
		this.ReadWriteSkill = readWriteSkill;
	}
}
