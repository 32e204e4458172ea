/*
 * Holds the search conditions chosen on the search screen; SearchContract passes it to
 * refreshSearchList, onRefresh, loadMore and SearchListDownload. Each filter is kept as a display
 * name and a code side by side, alongside the keyword, a search id and the start offset. All
 * string fields begin as empty strings rather than null, but the setters store whatever they are
 * given, including null.
 */
package com.zendenor.ihr.biglibrarysearch.model;

import java.io.Serializable;

public class SearchConditionModel implements Serializable {
    /**
     * Name and code pairs are independent fields: setting cityCode leaves cityName unchanged, so
     * callers must set both halves to keep them matching.
     */
    private String cityCode = "";

    private String cityName = "";

    private String keyword = "";

    private String experienceName = "";

    private String experienceCode = "";

    private String educationName = "";

    private String educationCode = "";

    private String ageCode = "";

    private String ageName = "";

    private String hopeWorkCityDistrictName = "";

    private String hopeWorkCityDistrictCode = "";

    private String srchId = "";
    /**
     * The paging offset starts at 0; its field name is capitalized, while the accessors are
     * getStartNum and setStartNum.
     */
    private int StartNum;

    public String getSrchId() {
        return srchId;
    }

    public void setSrchId(String srchId) {
        this.srchId = srchId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getHopeWorkCityDistrictName() {
        return hopeWorkCityDistrictName;
    }

    public void setHopeWorkCityDistrictName(String hopeWorkCityDistrictName) {
        this.hopeWorkCityDistrictName = hopeWorkCityDistrictName;
    }

    public String getHopeWorkCityDistrictCode() {
        return hopeWorkCityDistrictCode;
    }

    public void setHopeWorkCityDistrictCode(String hopeWorkCityDistrictCode) {
        this.hopeWorkCityDistrictCode = hopeWorkCityDistrictCode;
    }

    public int getStartNum() {
        return StartNum;
    }

    /**
     * The parameter differs from the field only by case, so the assignment needs no this
     * qualifier.
     */
    public void setStartNum(int startNum) {
        StartNum = startNum;
    }

    public String getAgeCode() {
        return ageCode;
    }

    public void setAgeCode(String ageCode) {
        this.ageCode = ageCode;
    }

    public String getAgeName() {
        return ageName;
    }

    public void setAgeName(String ageName) {
        this.ageName = ageName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }




    public String getEducationCode() {
        return educationCode;
    }

    public void setEducationCode(String educationCode) {
        this.educationCode = educationCode;
    }

    public void setEducationName(String educationName) {
        this.educationName = educationName;
    }

    public String getEducationName() {
        return educationName;
    }

    public void setExperienceCode(String experienceCode) {
        this.experienceCode = experienceCode;
    }

    public String getExperienceCode() {
        return experienceCode;
    }

    public void setExperienceName(String experienceName) {
        this.experienceName = experienceName;
    }

    public String getExperienceName() {
        return experienceName;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getKeyword() {
        return keyword;
    }
}
