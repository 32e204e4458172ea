/*
 * Bundles the filters and paging window of one library search into a Serializable bean. It holds
 * string filters for age, education, work years, hoped-for city and its district, and a keyword
 * string with flags for any-keyword matching, current-company-only and photo-only. It also holds
 * startNum and rowsCount. The fields are package-private and only plain accessors touch them, so
 * unset strings stay null, both counts stay 0 and every flag stays false.
 */
package com.zendenor.ihr.biglibrarysearch.bean.param;

import java.io.Serializable;

public class LibrarySearyListReq implements Serializable {


    String age;
    /**
     * rowsCount and startNum together select the page of results; neither is checked, so 0 or
     * negative values pass through exactly as set.
     */
    int rowsCount;
    int startNum;

    String keywords;     // 默认是交集搜索
    String edu;
    String hopeWorkCity;
    String workYears;

    String hopeWorkCityDistrict; // 市下属区域名称
    /**
     * Within this class the three flags have setters only and no getters.
     */
    boolean anyKeyWord;//是否是任意搜索
    boolean onlyLastWork;//只搜索当前公司
    boolean onlyHasImg;//只有照片

    public String getHopeWorkCityDistrict() {
        return hopeWorkCityDistrict;
    }

    public void setHopeWorkCityDistrict(String hopeWorkCityDistrict) {
        this.hopeWorkCityDistrict = hopeWorkCityDistrict;
    }

    public String getEdu() {
        return edu;
    }

    public String getHopeWorkCity() {
        return hopeWorkCity;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public void setHopeWorkCity(String hopeWorkCity) {
        this.hopeWorkCity = hopeWorkCity;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }




    public void setOnlyHasImg(boolean onlyHasImg) {
        this.onlyHasImg = onlyHasImg;
    }

    public void setOnlyLastWork(boolean onlyLastWork) {
        this.onlyLastWork = onlyLastWork;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getWorkYears() {
        return workYears;
    }

    public void setWorkYears(String workYears) {
        this.workYears = workYears;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setAnyKeyWord(boolean anyKeyWord) {
        this.anyKeyWord = anyKeyWord;
    }

}
