/*
 * Screen callback for paged job lists: it receives recommendation and search results and error
 * signals, handles item clicks, and supplies its current Pager.
 */
package com.zendenor.ihr.userInfo.company.contract;

import android.widget.AdapterView;

import com.common.base.IBaseView;
import com.common.bean.Pager;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;

import java.util.List;

public interface IndustryView extends AdapterView.OnItemClickListener, IBaseView {

    void showJobRecommendList(List<JobRecommend> infos);

    void showJobsearchList(List<JobRecommend> infos);

    void showError();

    Pager getPagermsg();

}
