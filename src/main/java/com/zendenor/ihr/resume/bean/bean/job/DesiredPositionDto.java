/*
 * Holds a resume's job wishes, where city, industry and employment type are comma-separated id
 * lists. The id getters split those lists, and the String getters map each id through BaseDataUtil
 * to text and join the results with a full-width comma, giving an empty string when the source
 * field is null.
 */
package com.zendenor.ihr.resume.bean.bean.job;

import com.common.cmmutil.BaseDataUtil;

public class DesiredPositionDto {
	private String DesiredCity;
	private String DesiredEmploymentType;
	private String DesiredIndustry;
	private String DesiredJobType;
	private String DesiredSalaryScope;
	
	public String getDesiredCity() {
		return DesiredCity;
	}
	/**
	 * @param desiredCity
	 * ///多地址逗号分割
	 */

	public void setDesiredCity(String desiredCity) {
		DesiredCity = desiredCity;
	}
	public String getDesiredEmploymentType() {
		return DesiredEmploymentType;
	}
	public void setDesiredEmploymentType(String desiredEmploymentType) {
		DesiredEmploymentType = desiredEmploymentType;
	}
	/**
	 * @return
	 * 多个则逗号分割
	 */
	public String getDesiredIndustry() {
		return DesiredIndustry;
	}
	
	public void setDesiredIndustry(String desiredIndustry) {
		DesiredIndustry = desiredIndustry;
	}
	public String getDesiredJobType() {
		return DesiredJobType;
	}
	public void setDesiredJobType(String desiredJobType) {
		DesiredJobType = desiredJobType;
	}
	public String getDesiredSalaryScope() {
		return DesiredSalaryScope;
	}
	public void setDesiredSalaryScope(String desiredSalaryScope) {
		DesiredSalaryScope = desiredSalaryScope;
	}
	
	// 获取行业id
	public String[] getDesireIndustryIds(){
		// Returns null, not an empty array, when unset; an empty string splits into one empty
		// element, and trailing empty pieces such as in "3,7," are dropped by split.
		return DesiredIndustry == null ? null : DesiredIndustry.split(",");
	}
	
	// 获取城市id
	public String[] getDesireCityIds(){
		return DesiredCity == null ? null : DesiredCity.split(",");
	}
	
	//获取行业话术
	public String getDesireIndustryString(){
		String string="";
		String[] desireIndustryIds = getDesireIndustryIds();
		if(desireIndustryIds != null){
			int length = desireIndustryIds.length;
			for (int i = 0; i < length; i++) {
				// The separator is added only after items that are not last, so ids "3,7" give the
				// text for 3, a full-width comma, then the text for 7, with no trailing comma.
				string +=BaseDataUtil.getString(BaseDataUtil.Type.industry, desireIndustryIds[i]) + (i + 1 == length ? "":"，");
			}
		}
		return string;
	}
	//获取工作的话术
	public String getDesiredEmploymentTypeString(){
		String string="";
		// Despite the local name, this reads the employment type ids and maps them with the
		// positionnature table.
		String[] desireIndustryIds = getDesiredEmploymentTypeIds();
		if(desireIndustryIds != null){
			int length = desireIndustryIds.length;
			for (int i = 0; i < length; i++) {
				string +=BaseDataUtil.getString(BaseDataUtil.Type.positionnature, desireIndustryIds[i]) + (i + 1 == length ? "":"，");
			}
		}
		return string;
	}
	//获取地点的话术
	public String getDesireCityString(){
		String string="";
		String[] desireCityId = getDesireCityIds();
		if(desireCityId != null){
			int length = desireCityId.length;
			for (int i = 0; i < length; i++) {
				string +=BaseDataUtil.getString(BaseDataUtil.Type.city, desireCityId[i]) + (i + 1 == length ? "":"，");
			}
		}
		return string;
	}
	
	public String[] getDesiredEmploymentTypeIds() {
               // Null when unset; otherwise each comma-separated piece as split, with any
               // surrounding whitespace kept.
               return DesiredEmploymentType == null ? null : DesiredEmploymentType.split(",");
	}
	
	
}
