/*
 * Turns a list of scholarship records into display text, one line per record, by mapping each
 * level and name code through BaseDataUtil.
 */
package com.zendenor.ihr.resume.bean.item;

import android.text.TextUtils;

import com.common.cmmutil.BaseDataUtil;
import com.common.cmmutil.SetUtil;
import com.zendenor.ihr.resume.bean.jsonbean.ResumeDetailJsonAchieveScholarship;

import java.util.List;

public class ScholarShipSpec {
	public List<ResumeDetailJsonAchieveScholarship> data;

	public ScholarShipSpec(List<ResumeDetailJsonAchieveScholarship> data) {
		super();
		this.data = data;
	}

	public String getScholarShipSpecText() {
		// Null, not an empty string, is returned when SetUtil reports the list empty.
		String string = null;
		if (SetUtil.isEmpty(data)) {
			return string;
		}
		string = "";
		int count = data.size();
		for (int i = 0; i < count; i++) {
			ResumeDetailJsonAchieveScholarship mAchieveScholarship = data.get(i);
			String back = BaseDataUtil.getString(BaseDataUtil.Type.scholarshipLevel, mAchieveScholarship.getScholarshipLevel());
			String back2 = BaseDataUtil.getString(BaseDataUtil.Type.scholarshipName, mAchieveScholarship.getScholarshipName());
			// Records whose level or name maps to empty text are skipped, and the newline check
			// looks at the text built so far, so no blank lines appear; if every record is skipped
			// the result is an empty string.
			if (TextUtils.isEmpty(back) || TextUtils.isEmpty(back2)) {
				continue;
			}
			if (!TextUtils.isEmpty(string)) {
				string += "\n";
			}
			string += "曾获 " + BaseDataUtil.getString(BaseDataUtil.Type.scholarshipLevel, mAchieveScholarship.getScholarshipLevel()) + " | " + BaseDataUtil.getString(BaseDataUtil.Type.scholarshipName, mAchieveScholarship.getScholarshipName());
		}
		return string;
	}
}
