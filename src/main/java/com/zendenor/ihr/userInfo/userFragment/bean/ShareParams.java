/*
 * Carries the parameters of one share action as independent fields. Each field has a getter and
 * setter that store or return the value unchanged, without validation. Int fields default to 0 and
 * String fields to null until set. Serializable lets an instance be passed through Java object
 * serialization.
 */
package com.zendenor.ihr.userInfo.userFragment.bean;

import java.io.Serializable;

public class ShareParams implements Serializable {

    /**
     * A bare int with no unit or range enforced here, so 0 is both the default and a possible
     * explicit value.
     */
    private int expires;
    private String jobnumber;
    private String jobtitle;
    private String mail;
    private String realname;
    private String recommendinfo;
    private String resumenumber;
    private int resumesource;
    /**
     * None of the codes listed alongside are checked. Any int, including one outside that list, is
     * stored and returned as given.
     */
    private int servicetype;//应用的服务  0 连我人才 -1 连我工作 1 人才订阅服务 2 人才猎手  3人才寻访
    private int sharetype;
    public int getServicetype() {
        return servicetype;
    }
    public void setServicetype(int servicetype) {
        this.servicetype = servicetype;
    }
    public String getRecommendinfo() {
        return recommendinfo;
    }
    public void setRecommendinfo(String recommendinfo) {
        this.recommendinfo = recommendinfo;
    }
    public int getSharetype() {
        return sharetype;
    }
    public void setSharetype(int sharetype) {
        this.sharetype = sharetype;
    }
    public String getJobnumber() {
        return jobnumber;
    }
    public void setJobnumber(String jobnumber) {
        this.jobnumber = jobnumber;
    }
    public String getJobtitle() {
        return jobtitle;
    }
    public void setJobtitle(String jobtitle) {
        this.jobtitle = jobtitle;
    }
    public String getResumenumber() {
        return resumenumber;
    }
    public void setResumenumber(String resumenumber) {
        this.resumenumber = resumenumber;
    }
    public int getResumesource() {
        return resumesource;
    }
    public void setResumesource(int resumesource) {
        this.resumesource = resumesource;
    }
    public String getMail() {
        return mail;
    }
    public void setMail(String mail) {
        this.mail = mail;
    }
    public String getRealname() {
        return realname;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public int getExpires() {
        return expires;
    }
    public void setExpires(int expires) {
        this.expires = expires;
    }



}
