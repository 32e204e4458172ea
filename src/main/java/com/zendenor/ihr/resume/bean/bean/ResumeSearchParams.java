/*
 * Holds the filters and paging values for a resume search: keywords, city, education, salary, work
 * years, a sort flag, a page type and a job number, plus two boolean filters. Each property is
 * read and written through a plain accessor with no checks. Any ranges or allowed values are left
 * to the code that consumes the object.
 */
package com.zendenor.ihr.resume.bean.bean;

public class ResumeSearchParams {
    /**
     * Both paging ints default to 0 and accept negative values. Nothing here ties startNum to
     * rowsCount.
     */
    int rowsCount;
    int startNum;
    int workYears;
    String keywords;
    String orderFlag;
    String liveCity;
    String edu;
    String salary;
    /**
     * Both boolean filters start as false unless their setters are called.
     */
    boolean onlyLastWork = false;
    boolean onlyHasImg = false;
    /**
     * This is the only field with a non-null string default; the other strings stay null until
     * set. pageType reads as all unless setPageType replaces it, possibly with null.
     */
    String pageType = "all";
    String jobNo;

    public String getLiveCity() {
        return liveCity;
    }

    public void setLiveCity(String liveCity) {
        this.liveCity = liveCity;
    }

    public int getWorkYears() {
        return workYears;
    }

    public void setWorkYears(int workYears) {
        this.workYears = workYears;
    }

    public String getEdu() {
        return edu;
    }

    public void setEdu(String edu) {
        this.edu = edu;
    }

    public String getSalary() {
        return salary;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public boolean isOnlyHasImg() {
        return onlyHasImg;
    }

    public void setOnlyHasImg(boolean onlyHasImg) {
        this.onlyHasImg = onlyHasImg;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public int getRowsCount() {
        return rowsCount;
    }

    public void setRowsCount(int rowsCount) {
        this.rowsCount = rowsCount;
    }

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public boolean isOnlyLastWork() {
        return onlyLastWork;
    }

    public void setOnlyLastWork(boolean onlyLastWork) {
        this.onlyLastWork = onlyLastWork;
    }

    public String getPageType() {
        return pageType;
    }

    public void setPageType(String pageType) {
        this.pageType = pageType;
    }

    public String getJobNo() {
        return jobNo;
    }

    public void setJobNo(String jobNo) {
        this.jobNo = jobNo;
    }
}
