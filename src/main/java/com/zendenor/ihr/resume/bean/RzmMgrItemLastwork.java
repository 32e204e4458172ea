/*
 * Holds the last work entry nested in RzmMgrItemDesc: company, job name, job description, and
 * begin and end dates. All values are kept as strings exactly as received.
 */
package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

public class RzmMgrItemLastwork implements Serializable{
	private static final long serialVersionUID = -9203488823244103786L;
	private String CompanyName;
	private String JobDescription;
	/**
	 * Stored as text; nothing parses these dates or checks that the begin date comes before the
	 * end date.
	 */
	private String EndDate;
	private String BeginDate;
	private String JobName;
	
public String getCompanyName() {
	return CompanyName;
}
public void setCompanyName(String companyName) {
	CompanyName = companyName;
}
public String getJobDescription() {
	return JobDescription;
}
public void setJobDescription(String jobDescription) {
	JobDescription = jobDescription;
}
public String getJobName() {
	return JobName;
}
public void setJobName(String jobName) {
	JobName = jobName;
}
public String getEndDate() {
	return EndDate;
}
public void setEndDate(String endDate) {
	EndDate = endDate;
}
public String getBeginDate() {
	return BeginDate;
}
public void setBeginDate(String beginDate) {
	BeginDate = beginDate;
}	
}
