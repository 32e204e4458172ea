/*
 * Joins the CommentContent of each self-evaluation record, in list order, into one string with no
 * separator between them.
 */
package com.zendenor.ihr.resume.bean.item;

import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonSelfEvaluate;

import java.util.List;

public class SelfValuateSpec {
	
	public String title;
	public final List<ResumeDetailJsonSelfEvaluate> data;

	public SelfValuateSpec(String title, List<ResumeDetailJsonSelfEvaluate> data) {
		super();
		this.title = title;
		this.data = data;
	}
	public String getSelfValuateText(){
		String back = null;
		// Returns null rather than an empty string when SetUtil reports no data.
		if(SetUtil.isEmpty(data)){
			return back;
		}
		back = "";
		for(ResumeDetailJsonSelfEvaluate mSelfEvaluate : data){
			// A null CommentContent is appended as the text "null" by string concatenation.
			back += mSelfEvaluate.CommentContent;
		}
		return back;
	}
	
	
	
}
