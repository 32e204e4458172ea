/*
 * Bundles the resume bean, user details and resume JSON into public fields set by the constructor.
 * Only references are stored, so later changes to those objects show through here.
 */
package com.zendenor.ihr.resume.bean.item;

import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.TalkResumeDetailBeanUserDetials;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;

public class PersonInfoSpec {
	public ResumeDetailBean mResumeDetailBean;
	public TalkResumeDetailBeanUserDetials userDetials;
	public ResumeDetailJson mResumeDetailJson;
	public PersonInfoSpec(ResumeDetailBean resumeDetailBean,
			TalkResumeDetailBeanUserDetials userDetials,
			ResumeDetailJson mResumeDetailJson) {
		super();
		this.mResumeDetailBean = resumeDetailBean;
		this.userDetials = userDetials;
		this.mResumeDetailJson = mResumeDetailJson;
	}
	
	
}
