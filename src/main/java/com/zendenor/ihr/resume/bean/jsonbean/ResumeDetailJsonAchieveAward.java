/*
 * Holds one award entry from a resume's award list as five String fields, each with a plain getter
 * and setter. The fields have no access modifier, so code in the same package can read or write
 * them directly without the accessors. Values such as AchieveDate and AwardLevel are kept as
 * unchecked text.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

/**
 *  Json数据结构中的第二层类
 * 
 */
public class ResumeDetailJsonAchieveAward {

	String   AwardName;
	String   AchieveDate;
	/**
	 * Nothing here generates or checks this id, so two entries may carry the same value, or null.
	 */
	String   SubRowId;
	String   AwardDescription;
	String   AwardLevel;
	
	public String getAchieveDate() {
		return AchieveDate;
	}
	public void setAchieveDate(String achieveDate) {
		AchieveDate = achieveDate;
	}
	public String getAwardDescription() {
		return AwardDescription;
	}
	public void setAwardDescription(String awardDescription) {
		AwardDescription = awardDescription;
	}
	public String getAwardLevel() {
		return AwardLevel;
	}
	public void setAwardLevel(String awardLevel) {
		AwardLevel = awardLevel;
	}
	public String getAwardName() {
		return AwardName;
	}
	public void setAwardName(String awardName) {
		AwardName = awardName;
	}
	public String getSubRowId() {
		return SubRowId;
	}
	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}
	
	
	
}
