package com.zendenor.ihr.userInfo.pubposition.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.bean.Pager;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;
import com.zendenor.ihr.userInfo.pubposition.bean.JobSearch2;
import com.zendenor.ihr.userInfo.pubposition.bean.SearchJobsParams;
import com.zendenor.ihr.userInfo.pubposition.contract.PositionSearchView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布职位：热门职位模板与职位名称搜索
 */
public class PositionSearchPresenter extends BasePresenter<PositionSearchView> {

    /**
     * 最近一次搜索的关键字，较早搜索的结果晚到时不再显示
     */
    private String lastKeyword;

    public PositionSearchPresenter(PositionSearchView view) {
        super(view);
    }

    @Override
    public void start() {
        getJobTemplate();
    }

    /**
     * 热门职位模板
     */
    public void getJobTemplate() {
        view.onLoading("拼命加载中...");
        JobBiz.getInstance().getJobTemplate(null, new BizObserver<List<JobRecommend>>() {
            @Override
            public void onSuccess(HttpResult<List<JobRecommend>> result) {
                if (view == null) return;
                view.onHide();
                List<JobRecommend> list = result.getData();
                view.showJobRecommendList(list == null ? new ArrayList<JobRecommend>() : list);
            }

            @Override
            public void onFailed(int code, String msg, List<JobRecommend> data) {
                if (view == null) return;
                view.showError();
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 按职位名称搜索，页码与条数取自 view 的分页信息
     */
    public void searchJobs(final String keyword) {
        lastKeyword = keyword;
        Pager pager = view.getPagermsg();
        SearchJobsParams params = new SearchJobsParams();
        params.setKeyword(keyword);
        params.setPageIndex(pager.getPageindex());
        params.setPageSize(pager.getPagesize());
        JobBiz.getInstance().getJobSearch(params, new BizObserver<List<JobSearch2>>() {
            @Override
            public void onSuccess(HttpResult<List<JobSearch2>> result) {
                if (view == null || !keyword.equals(lastKeyword)) return;
                List<JobSearch2> list = result.getData();
                view.showJobsearchList(list == null ? new ArrayList<JobSearch2>() : list);
            }

            @Override
            public void onFailed(int code, String msg, List<JobSearch2> data) {
                if (view == null || !keyword.equals(lastKeyword)) return;
                MyUtil.showToast("您的网络开小差啦~");
                view.showJobsearchList(new ArrayList<JobSearch2>());
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
