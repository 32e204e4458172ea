/*
 * Holds a reference to one ResumeDetailJson in a public mutable field, set once by the
 * constructor.
 */
package com.zendenor.ihr.resume.bean.item;

import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;

public class DesireJobSpec {
	public ResumeDetailJson mResumeDetailJson;
	public DesireJobSpec(ResumeDetailJson resumeDetailJson) {
		super();
		this.mResumeDetailJson = resumeDetailJson;
	}
}
