/*
 * Holds a named free-text entry of a resume, a Name with its Description and a SubRowId, each
 * reached through a plain getter and setter.
 */
package com.zendenor.ihr.resume.bean.jsonbean;

public class ResumeDetailJsonOther {

	private String Description;
	private String Name;
	private String SubRowId;

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

}
