/*
 * Holds a user's personal details for a resume: birth parts, gender, nationality, photo, city and
 * district ids, household registration ids, contact data, marital and political fields, last login
 * date, work years range and status. Every value is stored as given, with no parsing or
 * cross-checking. For example, birthYear, birthMonth, birthDay and birthStr are kept
 * independently, so they can disagree. The class declares no serialVersionUID, so the JVM computes
 * one from the class shape, and adding or removing fields changes it and stops older serialized
 * instances from loading.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class TalkResumeDetailBeanUserDetials implements Serializable{
	/**
	 * Text, not a date type; birthMonth, birthYear and birthStr are separate fields with no link
	 * kept between them.
	 */
	private String birthDay;
	private String gender;
	private String nationalityId;
	private String photo;
	private String cityId;
	private String userName;
	/**
	 * Declared as Object, unlike the other id fields, so it holds whatever value the caller or a
	 * JSON mapper supplies.
	 */
	private Object countryId;
	private String userMasterId;
	private String birthStr;
	private String birthMonth;
	private String cityDistrictId;
	/**
	 * By JavaBeans naming, getHUKOUCityId yields the property name HUKOUCityId, not the field name
	 * hUKOUCityId, so tools that map by property use that spelling.
	 */
	private String hUKOUCityId;
	private String mobilePhone;
	private String birthYear;
	/**
	 * Same naming effect as hUKOUCityId: its accessors give the property name HOUKOUProvinceId.
	 */
	private String hOUKOUProvinceId;
	private String politicsBackground;
	/**
	 * Stored as text exactly as received; no date parsing happens here.
	 */
	private String dateLastLogin;
	private String email;
	private String maritalStatus;
	private String provinceStateId;
	/**
	 * A range id string; no range or format is checked.
	 */
	private String workYearsRangeId;
	private String status;
	/**
	 * Has no getter or setter, so bean-based mapping does not reach it.
	 */
	private String detialJSonStr;


	public String getBirthDay() {
		return birthDay;
	}


	public void setBirthDay(String birthDay) {
		this.birthDay = birthDay;
	}


	public String getGender() {
		return gender;
	}


	public void setGender(String gender) {
		this.gender = gender;
	}


	public String getNationalityId() {
		return nationalityId;
	}


	public void setNationalityId(String nationalityId) {
		this.nationalityId = nationalityId;
	}


	public String getPhoto() {
		return photo;
	}


	public void setPhoto(String photo) {
		this.photo = photo;
	}


	public String getCityId() {
		return cityId;
	}


	public void setCityId(String cityId) {
		this.cityId = cityId;
	}


	public String getUserName() {
		return userName;
	}


	public void setUserName(String userName) {
		this.userName = userName;
	}


	public Object getCountryId() {
		return countryId;
	}


	public void setCountryId(Object countryId) {
		this.countryId = countryId;
	}


	public String getUserMasterId() {
		return userMasterId;
	}


	public void setUserMasterId(String userMasterId) {
		this.userMasterId = userMasterId;
	}


	public String getBirthStr() {
		return birthStr;
	}


	public void setBirthStr(String birthStr) {
		this.birthStr = birthStr;
	}


	public String getBirthMonth() {
		return birthMonth;
	}


	public void setBirthMonth(String birthMonth) {
		this.birthMonth = birthMonth;
	}


	public String getCityDistrictId() {
		return cityDistrictId;
	}


	public void setCityDistrictId(String cityDistrictId) {
		this.cityDistrictId = cityDistrictId;
	}


	public String getHUKOUCityId() {
		return hUKOUCityId;
	}


	public void setHUKOUCityId(String hUKOUCityId) {
		this.hUKOUCityId = hUKOUCityId;
	}


	public String getMobilePhone() {
		return mobilePhone;
	}


	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}


	public String getBirthYear() {
		return birthYear;
	}


	public void setBirthYear(String birthYear) {
		this.birthYear = birthYear;
	}


	public String getHOUKOUProvinceId() {
		return hOUKOUProvinceId;
	}


	public void setHOUKOUProvinceId(String hOUKOUProvinceId) {
		this.hOUKOUProvinceId = hOUKOUProvinceId;
	}


	public String getPoliticsBackground() {
		return politicsBackground;
	}


	public void setPoliticsBackground(String politicsBackground) {
		this.politicsBackground = politicsBackground;
	}


	public String getDateLastLogin() {
		return dateLastLogin;
	}


	public void setDateLastLogin(String dateLastLogin) {
		this.dateLastLogin = dateLastLogin;
	}


	public String getEmail() {
		return email;
	}


	public void setEmail(String email) {
		this.email = email;
	}


	public String getMaritalStatus() {
		return maritalStatus;
	}


	public void setMaritalStatus(String maritalStatus) {
		this.maritalStatus = maritalStatus;
	}


	public String getProvinceStateId() {
		return provinceStateId;
	}


	public void setProvinceStateId(String provinceStateId) {
		this.provinceStateId = provinceStateId;
	}


	public String getWorkYearsRangeId() {
		return workYearsRangeId;
	}


	public void setWorkYearsRangeId(String workYearsRangeId) {
		this.workYearsRangeId = workYearsRangeId;
	}


	public String getStatus() {
		return status;
	}


	public void setStatus(String status) {
		this.status = status;
	}
}
