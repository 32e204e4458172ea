package com.zendenor.ihr.resume.bean.jsonbean;

/**
 * 附件
 */
public class ResumeDetailJsonAssistantAccessory {

	private String SubRowId;
	private String Name;
	private String Url;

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

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
