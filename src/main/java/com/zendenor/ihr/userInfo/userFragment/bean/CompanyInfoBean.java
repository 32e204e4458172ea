/*
 * Holds one organization's profile as a flat set of private fields. Each field has a getter and
 * setter that store or return the value as given, with no checks, conversion or copying. No method
 * touches more than one field, so fields are independent and can be set in any order. Numeric
 * fields start at zero and String fields at null. An unset id therefore reads as 0 and unset text
 * as null. Implementing Serializable lets a whole instance be written and read back through Java
 * object serialization.
 */
package com.zendenor.ihr.userInfo.userFragment.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Adding,
 * removing or renaming members changes that value, and copies serialized before the change then
 * fail to deserialize.
 */
public class CompanyInfoBean implements Serializable {




    /**
     * Two accessor pairs share this field, getCompanySize/setCompanySize and
     * getCompanysize/setCompanysize, which differ only in letter case. A value set through either
     * pair is returned by both: after setCompanysize(50), getCompanySize() returns 50.
     */
    private long companySize;
    private String businesslicencepath;
    private String businesslicenceurl;
    private String businesslicenceurlname;
    private long cityid;
    private String companyaddress;
    /**
     * The id fields are primitive longs. A value of 0 therefore means either that the id was never
     * set or that it was set to 0, and the bean cannot tell these apart.
     */
    private long companyid;
    private String companyname;
    private long companytype;
    private String contactor;
    private long cqid;
    private long createstaffid;
    private String email;
    private String fax;
    private long hostid;
    private String industryid;
    /**
     * Unlike the numeric ids, both industry ids are Strings. They compare as text, and an unset
     * one is null rather than 0, so callers must check for null before using them.
     */
    private String industryid2;
    private String iscompany;
    /**
     * Latitude and longitude are kept as text exactly as received. Any caller that needs numbers
     * must parse them and handle a null or malformed value itself; this class does no parsing.
     */
    private String latitude;
    private String logourl;
    private String longitude;
    private String mobile;
    private long modifystaffid;
    private String orgdescription;
    private long orgid;
    private String orgname;
    private String orgnumber;
    private long parentid;
    private String postalcode;
    private long provinceid;
    /**
     * No set of accepted status values is enforced here. Any int is stored, and an instance that
     * was never given a status reads 0.
     */
    private int status;
    private String telephone;
    private String url;
    private int zoomlevel;
    /**
     * Held as an int with no range check, so any number is accepted and returned unchanged.
     * Callers interpret the value themselves, and an instance that was never set reads 0.
     */
    private int redirectType;// false-没有跳转 true-有跳转

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public long getCompanySize() {
        return companySize;
    }

    public void setCompanySize(long companySize) {
        this.companySize = companySize;
    }

    public String getBusinesslicencepath() {
        return businesslicencepath;
    }

    public void setBusinesslicencepath(String businesslicencepath) {
        this.businesslicencepath = businesslicencepath;
    }

    public String getBusinesslicenceurl() {
        return businesslicenceurl;
    }

    public void setBusinesslicenceurl(String businesslicenceurl) {
        this.businesslicenceurl = businesslicenceurl;
    }

    public String getBusinesslicenceurlname() {
        return businesslicenceurlname;
    }

    public void setBusinesslicenceurlname(String businesslicenceurlname) {
        this.businesslicenceurlname = businesslicenceurlname;
    }

    public long getCityid() {
        return cityid;
    }

    public void setCityid(long cityid) {
        this.cityid = cityid;
    }

    public String getCompanyaddress() {
        return companyaddress;
    }

    public void setCompanyaddress(String companyaddress) {
        this.companyaddress = companyaddress;
    }

    public long getCompanyid() {
        return companyid;
    }

    public void setCompanyid(long companyid) {
        this.companyid = companyid;
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    /**
     * This lowercase-s pair is the second way to reach companySize. Renaming or removing either
     * pair changes which property names a caller or mapper can use, but both spellings always read
     * and write the same value.
     */
    public long getCompanysize() {
        return companySize;
    }

    public void setCompanysize(long companysize) {
        this.companySize = companysize;
    }

    public long getCompanytype() {
        return companytype;
    }

    public void setCompanytype(long companytype) {
        this.companytype = companytype;
    }

    public String getContactor() {
        return contactor;
    }

    public void setContactor(String contactor) {
        this.contactor = contactor;
    }

    public long getCqid() {
        return cqid;
    }

    public void setCqid(long cqid) {
        this.cqid = cqid;
    }

    public long getCreatestaffid() {
        return createstaffid;
    }

    public void setCreatestaffid(long createstaffid) {
        this.createstaffid = createstaffid;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public long getHostid() {
        return hostid;
    }

    public void setHostid(long hostid) {
        this.hostid = hostid;
    }

    public String getIndustryid() {
        return industryid;
    }

    public void setIndustryid(String industryid) {
        this.industryid = industryid;
    }

    public String getIndustryid2() {
        return industryid2;
    }

    public void setIndustryid2(String industryid2) {
        this.industryid2 = industryid2;
    }

    public String getIscompany() {
        return iscompany;
    }

    public void setIscompany(String iscompany) {
        this.iscompany = iscompany;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLogourl() {
        return logourl;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getModifystaffid() {
        return modifystaffid;
    }

    public void setModifystaffid(long modifystaffid) {
        this.modifystaffid = modifystaffid;
    }

    public String getOrgdescription() {
        return orgdescription;
    }

    public void setOrgdescription(String orgdescription) {
        this.orgdescription = orgdescription;
    }

    public long getOrgid() {
        return orgid;
    }

    public void setOrgid(long orgid) {
        this.orgid = orgid;
    }

    public String getOrgname() {
        return orgname;
    }

    public void setOrgname(String orgname) {
        this.orgname = orgname;
    }

    public String getOrgnumber() {
        return orgnumber;
    }

    public void setOrgnumber(String orgnumber) {
        this.orgnumber = orgnumber;
    }

    public long getParentid() {
        return parentid;
    }

    public void setParentid(long parentid) {
        this.parentid = parentid;
    }

    public String getPostalcode() {
        return postalcode;
    }

    public void setPostalcode(String postalcode) {
        this.postalcode = postalcode;
    }

    public long getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(long provinceid) {
        this.provinceid = provinceid;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getZoomlevel() {
        return zoomlevel;
    }

    public void setZoomlevel(int zoomlevel) {
        this.zoomlevel = zoomlevel;
    }
}
