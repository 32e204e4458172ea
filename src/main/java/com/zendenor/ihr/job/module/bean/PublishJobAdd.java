/*
 * Stores, with no logic, the figures around publishing a job posting. These are the posting's
 * style, title and number, the user's money and tier, a flag for whether a package or the balance
 * pays, yearly usage counts for refresh, top placement and direct contact, remaining scheduled top
 * and refresh counts, and a sensitive-word flag. Each value is returned as set, with no checks
 * between fields.
 */
package com.zendenor.ihr.job.module.bean;

import java.io.Serializable;

public class PublishJobAdd implements Serializable {

    /**
     * Keeping this id fixed lets older serialized instances still load after fields are added,
     * while changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 4588596775638621087L;
    private String jobStyle;//A、B、C
    private String jobTitle;
    private String jobNumber;
    /**
     * A whole int, so a fractional amount cannot be held here.
     */
    private int userMoney;
    /**
     * packages and userstatus are plain ints, so codes outside those listed beside them are stored
     * unchanged, and an unset field reads as 0, which for userstatus matches none of its listed
     * codes.
     */
    private int packages;//使用状态，1：使用套餐；0：占用账户余额
    private int jobrefreshCount;//刷新本年使用的次数。用来展示刷新剩余次数
    private int jobmobileTopCount;//置顶次数
    private int userstatus;//1:普通用户，2：会员，3：SVIP
    private int jobonsiteCount;//直接沟通次数
    private int jobtop;//置顶本年使用次数
    /**
     * The unset default is false, the no-sensitive-word case, so a caller that never sets it sees
     * the posting as passable.
     */
    private boolean haveBadWords;//1：展示不通过界面，0：无敏感词，可以直接通过。

    public int getJobonsiteCount() {
        return jobonsiteCount;
    }

    public void setJobonsiteCount(int jobonsiteCount) {
        this.jobonsiteCount = jobonsiteCount;
    }

    public int getUserstatus() {
        return userstatus;
    }

    public void setUserstatus(int userstatus) {
        this.userstatus = userstatus;
    }

    public String getJobStyle() {
        return jobStyle;
    }

    public void setJobStyle(String jobStyle) {
        this.jobStyle = jobStyle;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public int getUserMoney() {
        return userMoney;
    }

    public void setUserMoney(int userMoney) {
        this.userMoney = userMoney;
    }

    public int getPackages() {
        return packages;
    }

    public void setPackages(int packages) {
        this.packages = packages;
    }

    public int getJobrefreshCount() {
        return jobrefreshCount;
    }

    public void setJobrefreshCount(int jobrefreshCount) {
        this.jobrefreshCount = jobrefreshCount;
    }

    public int getJobmobileTopCount() {
        return jobmobileTopCount;
    }

    public void setJobmobileTopCount(int jobmobileTopCount) {
        this.jobmobileTopCount = jobmobileTopCount;
    }

    public int getJobtop() {
        return jobtop;
    }

    public void setJobtop(int jobtop) {
        this.jobtop = jobtop;
    }

    public boolean getHaveBadWords() {
        return haveBadWords;
    }

    public void setHaveBadWords(boolean haveBadWords) {
        this.haveBadWords = haveBadWords;
    }

    public int getJobtimetopCount() {
        return jobtimetopCount;
    }

    public void setJobtimetopCount(int jobtimetopCount) {
        this.jobtimetopCount = jobtimetopCount;
    }

    public int getJobtimeCount() {
        return jobtimeCount;
    }

    public void setJobtimeCount(int jobtimeCount) {
        this.jobtimeCount = jobtimeCount;
    }

    /**
     * These remaining counts sit beside used counts such as jobrefreshCount but are stored as
     * given, not derived from them.
     */
    private int jobtimetopCount;//定时置顶,剩余定时置顶次数
    private int jobtimeCount;//自动定时刷新次数,剩余定时刷新次数

    public String getJobNumber() {
        return jobNumber;
    }

    public void setJobNumber(String jobNumber) {
        this.jobNumber = jobNumber;
    }
}
