/*
 * Holds the fields sent when existing company information is edited: the same set as
 * CompanyCommitParms minus licenesPic, in a separate class, so a field added to one is not added
 * to the other. Each accessor reads or writes one field and does nothing else, so any validation
 * must happen before the values are set. Unset longs read as 0 and unset strings as null.
 */
package com.zendenor.ihr.userInfo.company.bean.params;

import java.io.Serializable;

/**
 * 提交公司修改信息参数bean
 */

public class CompanyEditInfoParms implements Serializable {

    /**
     * A primitive long, so an edit request built without setting it carries 0.
     */
    private long CompanyId;//公司id
    private String Companyname;
    private long provinceid;
    private long cityid;
    /**
     * Like provinceid and cityid, a long whose unset value is 0.
     */
    private long cqid;//街区
    private String Telephone;
    private String Fax;
    private String PostalCode;
    private String Email;
    private String Url;
    private String LogoUrl;
    private long CompanyType;
    private long companySize;
    private String SecondIndustryId;
    private String IndustryId;
    private String Contactor;
    private String Mobile;
    private String CompanyAddress;
    /**
     * These four fields have no access modifier, so code in the same package can set them directly
     * without the accessors.
     */
    String businesslicenceurl;
    String orgdescription;
    /**
     * Coordinates stay strings; nothing here parses or range-checks them.
     */
    String Longitude;
    String Latitude;

    public long getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(long companyId) {
        CompanyId = companyId;
    }

    public String getCompanyname() {
        return Companyname;
    }

    public void setCompanyname(String companyname) {
        Companyname = companyname;
    }

    public long getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(long provinceid) {
        this.provinceid = provinceid;
    }

    public long getCityid() {
        return cityid;
    }

    public void setCityid(long cityid) {
        this.cityid = cityid;
    }

    public long getCqid() {
        return cqid;
    }

    public void setCqid(long cqid) {
        this.cqid = cqid;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setTelephone(String telephone) {
        Telephone = telephone;
    }

    public String getFax() {
        return Fax;
    }

    public void setFax(String fax) {
        Fax = fax;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    public long getCompanyType() {
        return CompanyType;
    }

    public void setCompanyType(long companyType) {
        CompanyType = companyType;
    }

    /**
     * This is the only accessor pair for companySize in this class, unlike CompanyCommitParms,
     * which also has getCompanySize.
     */
    public long getCompanysize() {
        return companySize;
    }

    public void setCompanysize(long companysize) {
        this.companySize = companysize;
    }

    public String getSecondIndustryId() {
        return SecondIndustryId;
    }

    public void setSecondIndustryId(String secondIndustryId) {
        SecondIndustryId = secondIndustryId;
    }

    public String getIndustryId() {
        return IndustryId;
    }

    public void setIndustryId(String industryId) {
        IndustryId = industryId;
    }

    public String getContactor() {
        return Contactor;
    }

    public void setContactor(String contactor) {
        Contactor = contactor;
    }

    public String getCompanyAddress() {
        return CompanyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        CompanyAddress = companyAddress;
    }

    public String getPostalCode() {
        return PostalCode;
    }

    public void setPostalCode(String postalCode) {
        PostalCode = postalCode;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getOrgdescription() {
        return orgdescription;
    }

    public void setOrgdescription(String orgdescription) {
        this.orgdescription = orgdescription;
    }

    /**
     * The only licence-related URL field here; this class has no licenesPic.
     */
    public String getBusinesslicenceurl() {
        return businesslicenceurl;
    }

    public void setBusinesslicenceurl(String businesslicenceurl) {
        this.businesslicenceurl = businesslicenceurl;
    }
}
