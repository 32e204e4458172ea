/*
 * Combines the duty descriptions of a list of study records into one newline-separated string.
 */
package com.zendenor.ihr.resume.bean.item;

import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonStudyInformation;

import java.util.List;

public class StudyInfoSpec {
	public List<ResumeDetailJsonStudyInformation> mStudyInformations;

	public StudyInfoSpec(List<ResumeDetailJsonStudyInformation> mStudyInformations) {
		super();
		this.mStudyInformations = mStudyInformations;
	}
	public String getStudyInfoSpecText() {
		String dutDesc = null;
		// Null is returned when SetUtil reports the list empty.
		if (SetUtil.isEmpty(mStudyInformations)) {
			return dutDesc;
		}
		dutDesc = "";
		int count = mStudyInformations.size();
		for (int j = 0; j < count; j++) {
			dutDesc += mStudyInformations.get(j).getDutyDescription();
			// The newline goes only between entries, so records "a" and "b" give "a\nb" without a
			// trailing break.
			if (j < count - 1) {
				dutDesc += "\n";
			}	
		}
		return dutDesc;
	}
}
