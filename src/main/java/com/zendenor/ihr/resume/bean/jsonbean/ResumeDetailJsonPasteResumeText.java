package com.zendenor.ihr.resume.bean.jsonbean;

/**
 * 粘贴的简历正文
 */
public class ResumeDetailJsonPasteResumeText {

	private String SubRowId;
	private String Content;

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

}
