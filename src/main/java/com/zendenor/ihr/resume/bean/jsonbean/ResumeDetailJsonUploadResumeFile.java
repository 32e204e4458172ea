package com.zendenor.ihr.resume.bean.jsonbean;

/**
 * 上传的简历附件
 */
public class ResumeDetailJsonUploadResumeFile {

	private String SubRowId;
	private String FileName;
	private String Url;

	public String getSubRowId() {
		return SubRowId;
	}

	public void setSubRowId(String subRowId) {
		SubRowId = subRowId;
	}

	public String getFileName() {
		return FileName;
	}

	public void setFileName(String fileName) {
		FileName = fileName;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

}
