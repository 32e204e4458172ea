/*
 * Holds one certificate entry: a date and a certificate name, both kept as unchecked strings
 * behind plain getters and setters.
 */
package com.zendenor.ihr.resume.bean.bean.edu;

public class AchieveCertificateDto {
	private String AchieveDate;
	private String CertificateName;

	public String getAchieveDate() {
		return this.AchieveDate;
	}

	public void setAchieveDate(String achieveDate) {
		this.AchieveDate = achieveDate;
	}

	public String getCertificateName() {
		return this.CertificateName;
	}

	public void setCertificateName(String certificateName) {
		this.CertificateName = certificateName;
	}
}
