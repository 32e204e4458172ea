/*
 * Groups the resume source, a request interface, user details, the resume JSON and the resume bean
 * into public mutable fields, all passed straight through the constructor. Null arguments are
 * stored as given, so readers must check each field themselves.
 */
package com.zendenor.ihr.resume.bean.item;

import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.TalkResumeDetailBeanUserDetials;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJson;
import com.zendenor.ihr.resume.contract.RzmDetailReqInterface;
import com.zendenor.ihr.resume.enums.ResumeFrom;

public class HeadSpec {
	public ResumeFrom resumeFrom;
	public RzmDetailReqInterface rzmInter;
	public TalkResumeDetailBeanUserDetials userDetials;
	public ResumeDetailJson resumeDetailJson;
	public ResumeDetailBean resumeDetailBean;

	public HeadSpec(ResumeFrom resumeFrom, RzmDetailReqInterface rzmInter, TalkResumeDetailBeanUserDetials userDetials, ResumeDetailJson resumeDetailJson, ResumeDetailBean resumeDetailBean) {
		super();
		this.resumeFrom = resumeFrom;
		this.rzmInter = rzmInter;
		this.userDetials = userDetials;
		this.resumeDetailJson = resumeDetailJson;
		this.resumeDetailBean = resumeDetailBean;
	}

}
