/*
 * Holds one certificate entry from a resume's certificate list as six String fields, each with a
 * plain getter and setter. The fields are package-private, so code in this package can set them
 * without the setters. CertificateType and CertificateSubtype are stored independently, and
 * nothing here checks that they belong together.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

/**
 *  Json数据结构中的第二层类
 * 
 */
public class ResumeDetailJsonAchieveCertificate {

	/**
	 * A date held as raw text, with no parsing or format check here; it stays null until set.
	 */
	String   AchieveDate;
	
	String   SubRowId;
	String   CertificateDescription;
	String   CertificateName;
	String   CertificateSubtype;
	String   CertificateType;
	
	public String getAchieveDate() {
		return AchieveDate;
	}
	public void setAchieveDate(String achieveDate) {
		AchieveDate = achieveDate;
	}
	public String getCertificateDescription() {
		return CertificateDescription;
	}
	public void setCertificateDescription(String certificateDescription) {
		CertificateDescription = certificateDescription;
	}
	public String getCertificateName() {
		return CertificateName;
	}
	public void setCertificateName(String certificateName) {
		CertificateName = certificateName;
	}
	public String getCertificateSubtype() {
		return CertificateSubtype;
	}
	public void setCertificateSubtype(String certificateSubtype) {
		CertificateSubtype = certificateSubtype;
	}
	public String getCertificateType() {
		return CertificateType;
	}
	public void setCertificateType(String certificateType) {
		CertificateType = certificateType;
	}
	public String getSubRowId() {
		return SubRowId;
	}
	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	
	
}
