/*
 * Holds one job entry from a resume: company name, job title, dates, salary and description as
 * strings, and company industry, property and size as int codes. Accessors store and return values
 * unchanged.
 */
package com.zendenor.ihr.resume.bean.bean.exp;

public class WorkExperienceDto {
	private String CompanyName;
	private String DateEnd;
	private String DateStart;
	private String JobTitle;
	/**
	 * Salary is text, so ranges or currency markers are kept as given and never parsed.
	 */
	private String Salary;
	private String WorkDescription;
	/**
	 * These three int fields have package access rather than private, so code in the same package
	 * can change them without the setters; each defaults to 0.
	 */
	int CompanyIndustry;
	int CompanyProperty;
	int CompanySize;
	
	public String getCompanyName() {
		return CompanyName;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public String getDateEnd() {
		return DateEnd;
	}
	public void setDateEnd(String dateEnd) {
		DateEnd = dateEnd;
	}
	public String getDateStart() {
		return DateStart;
	}
	public void setDateStart(String dateStart) {
		DateStart = dateStart;
	}
	public String getJobTitle() {
		return JobTitle;
	}
	public void setJobTitle(String jobTitle) {
		JobTitle = jobTitle;
	}
	public String getSalary() {
		return Salary;
	}
	public void setSalary(String salary) {
		Salary = salary;
	}
	public String getWorkDescription() {
		return WorkDescription;
	}
	public void setWorkDescription(String workDescription) {
		WorkDescription = workDescription;
	}
	public int getCompanyIndustry() {
		return CompanyIndustry;
	}
	public void setCompanyIndustry(int companyIndustry) {
		CompanyIndustry = companyIndustry;
	}
	public int getCompanyProperty() {
		return CompanyProperty;
	}
	public void setCompanyProperty(int companyProperty) {
		CompanyProperty = companyProperty;
	}
	public int getCompanySize() {
		return CompanySize;
	}
	public void setCompanySize(int companySize) {
		CompanySize = companySize;
	}
	
	
}
