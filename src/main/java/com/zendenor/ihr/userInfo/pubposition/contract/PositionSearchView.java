/*
 * Contract for the job-search view used while publishing a job: the presenter pushes search
 * results or recommendations, reads paging through getPagermsg and reports failures through
 * showError, and list item clicks arrive through OnItemClickListener.
 */
package com.zendenor.ihr.userInfo.pubposition.contract;

import android.widget.AdapterView;

import com.common.base.IBaseView;
import com.common.bean.Pager;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;
import com.zendenor.ihr.userInfo.pubposition.bean.JobSearch2;

import java.util.List;

/**
 * @describe : 发布职位搜索职位
 *
 */

public interface PositionSearchView extends AdapterView.OnItemClickListener, IBaseView {
    //显示职位搜索结果
    public void showJobsearchList(List<JobSearch2> datas);

    //显示职位推荐结果
    public void showJobRecommendList(List<JobRecommend> datas);

    public Pager getPagermsg();

    public void showError();
}
