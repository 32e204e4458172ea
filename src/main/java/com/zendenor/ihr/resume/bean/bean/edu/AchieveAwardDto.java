/*
 * Holds one award entry of a resume: an achievement date, a description and a name, each a string
 * read and written through a matching getter and setter.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class AchieveAwardDto {
	/**
	 * The date is a plain string, so no format or range is checked here.
	 */
	private String AchieveDate;
	private String AwardDescription;
	private String AwardName;

	public String getAchieveDate() {
		return this.AchieveDate;
	}

	public void setAchieveDate(String achieveDate) {
		this.AchieveDate = achieveDate;
	}

	public String getAwardDescription() {
		return this.AwardDescription;
	}

	public void setAwardDescription(String awardDescription) {
		this.AwardDescription = awardDescription;
	}

	public String getAwardName() {
		return this.AwardName;
	}

	public void setAwardName(String awardName) {
		this.AwardName = awardName;
	}
}
