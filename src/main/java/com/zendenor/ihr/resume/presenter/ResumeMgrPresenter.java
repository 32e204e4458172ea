/*
 * Drives a resume-management screen in three steps: it checks the logged-in user's state, then
 * loads the list of jobs used as a filter, then loads resumes filtered by job, source and status.
 * Each step sends a server request through LogInBiz, JobBiz or RzmListBiz, stores the response in
 * the model, reads lists and page state back from the model and pushes them to the view. Shared
 * state is the isLoadedOnce and isUserStateCheckPassed flags, the model's paging counters and
 * current selections, and a helper from getInstance that can hold job, source or status filters
 * set from outside. Those pending filters are used once and their flags reset when applied.
 * Load-more calls rely on the counters left by the matching refresh, so a refresh must come first.
 */
package com.zendenor.ihr.resume.presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.cmmutil.Config;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.common.events.RzmRcmEvent;
import com.common.file.PubLicData;
import com.common.http.BizObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.resume.bean.FilterBean;
import com.zendenor.ihr.resume.bean.RzmMgrBean;
import com.zendenor.ihr.resume.bean.RzmMgrItemBean;
import com.zendenor.ihr.resume.bean.req.RzmMgrListReq;
import com.zendenor.ihr.resume.contract.ResumeMgrContract;
import com.zendenor.ihr.resume.enums.FilterTypeEnum;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.resume.model.ResumeMgrModel;
import com.zendenor.ihr.resume.model.RzmListBiz;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResumeMgrPresenter extends BasePresenter<ResumeMgrContract.IView> implements ResumeMgrContract.IPresenter {
    private ResumeMgrContract.IModel mModel;
    private boolean isUserStateCheckPassed = false;//登录身份检查是否通过
    /**
     * Set to true by the first user-state response, on success or failure; until then
     * checkWhenViewActive does nothing.
     */
    private boolean isLoadedOnce = false;
    /**
     * Holds filters set from outside this screen; it is registered for events in the constructor
     * and unregistered in onDestroy, so the two calls must stay paired.
     */
    private ResumeMgrModel.FilterParamsChangerHelper mFilterChangeHelper;
    private static final String TAG = "ResumeMgrPresenter";

    public ResumeMgrPresenter(ResumeMgrContract.IView view, ResumeMgrContract.IModel model) {
        super(view);
        mModel = model;
        mFilterChangeHelper = ResumeMgrModel.FilterParamsChangerHelper.getInstance();
        mFilterChangeHelper.registerEventBus(true);
    }

    @Override
    public void start() {
        // Only the user-state check starts here; job filters and resumes are loaded from its
        // success callback.
        refreshUserState();
    }

    @Override
    public void onDestroy() {
        mFilterChangeHelper.registerEventBus(false);
        super.onDestroy();
    }

    @Override
    public void checkWhenViewActive() {
        // A loaded screen whose user-state check did not pass reruns the whole chain, so a failed
        // or rejected check is retried each time the view becomes active.
        if (isLoadedOnce == true && isUserStateCheckPassed == false) {
            refreshUserState();
        } else if (isLoadedOnce == true) {
            // Three cases, in order: a flagged job-list refresh reloads jobs, and through them
            // resumes; otherwise a pending job filter also reloads jobs so it is applied in their
            // success callback; otherwise pending source or status filters reload only resumes,
            // where they are applied.
            boolean isSetJobFilter = mFilterChangeHelper.isNeedRefreshJobFilters();
            boolean isSetFilters = mFilterChangeHelper.isSetFilters();
            if (isSetJobFilter) {
                // The flag is cleared before the request, so the next activation does not reload
                // the jobs again.
                mFilterChangeHelper.resetIsNeedRefreshJobFilters();
                refreshJobFilters(false, true);
            }
            if (isSetJobFilter == false) {
                boolean isSetJobFilter2 = mFilterChangeHelper.isSetJobFilter();
                if (isSetJobFilter2) {
                    refreshJobFilters(false, true);
                } else if (isSetFilters) {
                    refreshResumes(false);
                }
            }
        }
    }

    //检查用户身份状态，通过后加载职位筛选
    @Override
    public void refreshUserState() {
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> result) {
                // Set before the data is read, so even a rejected state counts as loaded and
                // checkWhenViewActive can retry.
                ResumeMgrPresenter.this.isLoadedOnce = true;
                UserCurrentStateBean data = result.getData();
                // When the check fails, only the tip is shown and nothing further loads until the
                // next retry.
                isUserStateCheckPassed = mModel.checkUserState(data);
                if (isUserStateCheckPassed == true) {
                    view.toggleTipLayout(false, null);
                    // Not user-initiated, so a loading state is shown, and resumes are loaded
                    // after the jobs arrive.
                    refreshJobFilters(false, true);
                } else {
                    view.toggleTipLayout(true, mModel.getTipTextSpanned(data));//可能是空的tip
                }
            }

            @Override
            public void onFailed(int code, String message, UserCurrentStateBean bean) {
                ResumeMgrPresenter.this.isLoadedOnce = true;
                if (view != null) {
                    view.onError(0, message, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshUserState();
                        }
                    });
                }
            }

            @Override
            public int getViewTaskId() {
                return ResumeMgrPresenter.this.taskId;
            }
        });
    }

    //刷新职位列表，isByUser为true表示用户自己点击了刷新
    @Override
    public void refreshJobFilters(final boolean isByUser, final boolean isAutoLoadResumes) {
        // A refresh always restarts from the first job page; onJobFilterPtrPopLoadMore reads the
        // same index without resetting it and relies on the model to advance it.
        mModel.resetNextJobFilterPageIndex();
        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(mModel.getJobFilterPageIndex());
        // These request values match the ones in onJobFilterPtrPopLoadMore, so a change to one
        // should be made to both.
        params.setPageSize(50);
        params.setJobStyle(0);
        params.setStatus("30");

        // A user-initiated refresh comes from the pop-up job list, so the full-screen loading
        // state is skipped and that list is updated instead.
        if (!isByUser)
            view.onLoading("正在加载...");
        JobBiz.getInstance().getJobMiniList(params, new BizObserver<ListData<JobMiniBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobMiniBean>> result) {
                ListData<JobMiniBean> data = result.getData();
                mModel.refreshJobFilters(data);
                PageStateEnum pse = mModel.checkJobsPageStateEnum(data);

                // With no jobs, a user refresh still redraws the pop-up list with no load-more,
                // then the empty-job state replaces the page and no resumes are requested.
                if (pse.equals(PageStateEnum.NO_DATA)) {
                    if (isByUser)
                        view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), false);
                    onFirstPageNoJob();//职位是0提前返回
                } else {
                    view.enableFilterBtnClick(true);
                    boolean hasMoreJobs = false;
                    // NO_DATA was handled above, so here only HAS_MORE sets hasMoreJobs to true.
                    switch (pse) {
                        case NO_DATA:
                        case NO_MORE:
                            hasMoreJobs = false;
                            break;
                        case HAS_MORE:
                            hasMoreJobs = true;
                            break;
                        default:
                            hasMoreJobs = false;
                            break;
                    }
                    //如果有从外界来的职位设置，设置他，模拟点击
                    boolean isSetJobFilter = mFilterChangeHelper.isSetJobFilter();
                    if (isSetJobFilter) {
                        JobMiniBean setJobFilter = mFilterChangeHelper.getSetJobFilter();
                        mFilterChangeHelper.resetIsSetJobFilter();
                        mModel.setSelectJobFilter(setJobFilter);
                        JobMiniBean curFilterJob = mModel.getCurFilterJob();
                        view.showJobFilterText(curFilterJob);
                    }
                    // The current job is shown whether or not a pending filter was applied.
                    JobMiniBean curFilterJob = mModel.getCurFilterJob();
                    view.showJobFilterText(curFilterJob);
                    List<JobMiniBean> jobFilters = mModel.obtainJobFiltersRoot();
                    if (isByUser) {
                        view.notifyJobsDataChanged(jobFilters, hasMoreJobs);
                    } else {
                        view.onHide();
                    }
                    // False when the pop-up list refreshes itself, so pulling the job list does
                    // not reload resumes.
                    if (isAutoLoadResumes) {
                        refreshResumes(false);
                    }
                }
            }

            @Override
            public void onFailed(int code, String message, ListData<JobMiniBean> data) {
                if (view != null) {
                    // For a user refresh the pop-up list is redrawn with the jobs already held and
                    // no load-more, before the error is shown.
                    if (isByUser) {
                        List<JobMiniBean> jobFilters = mModel.obtainJobFiltersRoot();
                        view.notifyJobsDataChanged(jobFilters, false);
                    }
                    view.onError(0, message, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The retry runs as an automatic load with a loading state and reloads
                            // resumes afterwards.
                            refreshJobFilters(false, true);
                        }
                    });
                }
            }

            @Override
            public int getViewTaskId() {
                return ResumeMgrPresenter.this.taskId;
            }
        });
    }

    //职位是0的逻辑
    @Override
    public void onFirstPageNoJob() {
        // With no job there is nothing to filter by, so the filter buttons are disabled and the
        // job text reset.
        view.enableFilterBtnClick(false);
        view.resetJobFilterText();
        // Users for whom isRDUser is true get a plain message with no button; all others get a
        // button that opens job publishing.
        if (MyUtil.isRDUser()) {
            view.onError(0, "还没有候选人哦~", null, null);
            return;
        }
        view.onError(0, "亲，快发布职位，无数候选人正翘首以待~", "发职位", new View.OnClickListener() {
            @Override
            public void onClick(View btn) {
                // A second tap within the double-click window is ignored.
                if (DClickUtil.doubleClick()) return;
                view.onError(0, "亲，快发布职位，无数候选人正翘首以待~", "发职位", this);//恢复，因为可能没发职位就回退了
                UmHelper.onEvent("APP100_postrelease_emptypage_001");
                Config.POSITIONPUBLISH_TYPE = 1;
                // The screen opened depends on whether PubLicData holds a job position manager;
                // when it does, the manager activity is opened with 4 and two empty strings.
                if (PubLicData.getSpJobPositionManager() != null) {
                    MyUtil.onInToManagerActivity(view.getActivityContext(), 4, "", "");
                } else {
                    Intent intent = new Intent(view.getActivityContext(), PositionPublishActivity.class);
                    view.startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFirstPageNoResume() {
        if (MyUtil.isRDUser()) {
            view.onError(0, "还没有候选人哦~", null, null);
            return;
        }
        view.onError(0, "没有找到简历哦～\n快去寻找求职者吧", "查看该职位推荐", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DClickUtil.doubleClick())
                    return;
                // The same empty state is shown again before the event is posted, just as the
                // no-job button does.
                onFirstPageNoResume();
                UmHelper.onEvent("APP100_im_emptypage_001");
                // The event carries the currently selected job; what happens next is up to its
                // subscribers.
                EventBus.getDefault().post(new RzmRcmEvent(mModel.getCurFilterJob()));
            }
        });
    }

    @Override
    public void refreshResumes(final boolean isByUser) {
        // A refresh always starts from the first row; loadMoreResumes continues from the offset
        // the model advances.
        mModel.resetResumeStartNum();

        // Pending source and status filters are applied once and their flag cleared; a null one
        // leaves that current selection unchanged.
        if (mFilterChangeHelper.isSetFilters()) {
            FilterBean setResourceFilter = mFilterChangeHelper.getSetResourceFilter();
            FilterBean setStatusFilter = mFilterChangeHelper.getSetStatusFilter();
            mFilterChangeHelper.resetIsSetFilters();
            if (setResourceFilter != null)
                mModel.setSelectResourceFilter(setResourceFilter);
            if (setStatusFilter != null)
                mModel.setSelectStatusFilter(setStatusFilter);
        }
        JobMiniBean curFilterJob = mModel.getCurFilterJob();
        FilterBean curFilterResource = mModel.getCurFilterResource();
        FilterBean curFilterStatus = mModel.getCurFilterStatus();
        view.showResourceFilterText(curFilterResource);
        view.showStatusFilterText(curFilterStatus);
        int resumeStartNum = mModel.getResumeStartNum();

        // Both current filters are dereferenced here and below, so the model must never return
        // null for them.
        Log.i(TAG, "resource id=" + curFilterResource.id + " status " + curFilterStatus.name + " resumeStartNum =" + resumeStartNum);
        RzmMgrListReq req = new RzmMgrListReq();
        req.setRowsCount(20);
        req.setStartNum(resumeStartNum);
        // Any other source id is sent as its decimal string, for example id 2 becomes "2".
        req.setSource(curFilterResource.id == 0 ? "1;2;5;" : String.valueOf(curFilterResource.id));//全部来源时传固定的来源列表
        String flag = curFilterStatus.getFlag();
        // The order flag is sent only when non-empty, whereas loadMoreResumes sets it
        // unconditionally.
        if (!TextUtils.isEmpty(flag))
            req.setOrderFlag(flag);
        // A null job, or one whose number is "0", sends no job number, so the request is not
        // limited to one job; the number itself must not be null.
        if (curFilterJob != null && !curFilterJob.getJobNumber().equals("0")) {
            req.setJobNo(curFilterJob.getJobNumber());
        }

        if (!isByUser)
            view.onLoading("正在加载…");
        // Filter buttons stay disabled until the response arrives; both callbacks enable them
        // again.
        view.enableFilterBtnClick(false);
        RzmListBiz.getInstance().getRzmMgrList(req, new BizObserver<RzmMgrBean>() {
            @Override
            public void onSuccess(HttpResult<RzmMgrBean> result) {
                view.enableFilterBtnClick(true);
                if (!isByUser)
                    view.onHide();

                RzmMgrBean data = result.getData();
                // NO_DATA shows the empty state after the list is updated, NO_MORE turns load-more
                // off, and any other state turns it on.
                PageStateEnum pse = mModel.checkResumePageStateEnum(data);
                mModel.refreshResumes(data);

                List<RzmMgrItemBean> resumes = mModel.obtainResumesRoot();
                // Positions are renumbered over the whole list held by the model.
                addExtendField4Statistic(resumes);

                boolean isNoData = false;
                boolean hasMoreResumes = false;
                switch (pse) {
                    case NO_DATA:
                        isNoData = true;
                        break;
                    case NO_MORE:
                        hasMoreResumes = false;
                        break;
                    default:
                        hasMoreResumes = true;
                        break;
                }

                view.notifyResumesDataChanged(resumes, hasMoreResumes);

                if (isNoData) {//等列表更新后再显示无简历提示
                    onFirstPageNoResume();
                }
            }

            @Override
            public void onFailed(int code, String message, RzmMgrBean bean) {
                if (view != null) {
                    view.enableFilterBtnClick(true);
                    view.onError(0, message, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //刷新只刷新大列表
                            refreshResumes(false);
                        }
                    });
                }
            }

            @Override
            public int getViewTaskId() {
                return ResumeMgrPresenter.this.taskId;
            }
        });
    }

    //给每条简历按顺序记录从1开始的位置，用于统计
    private void addExtendField4Statistic(List<RzmMgrItemBean> strings){
        // An empty list returns at once.
        if (SetUtil.isEmpty(strings)) return;
        // Only non-null items are counted, so nulls leave no gaps: the list [A, null, B] gives A
        // position 1 and B position 2.
        int position = 1;
        for (int i = 0; i < strings.size(); i++) {
            final Object o = strings.get(i);
            if (o == null) continue;
            if (o instanceof RzmMgrItemBean) {
                final RzmMgrItemBean bean = (RzmMgrItemBean) o;
                bean.setAbsolutePosition(position++);
            }
        }
    }

    @Override
    public void loadMoreResumes() {
        // Pending filters from the helper are not applied and the start offset is not reset, so
        // the request continues from the model's offset with its current selections.
        JobMiniBean curFilterJob = mModel.getCurFilterJob();
        FilterBean curFilterResource = mModel.getCurFilterResource();
        FilterBean curFilterStatus = mModel.getCurFilterStatus();
        int resumeStartNum = mModel.getResumeStartNum();

        RzmMgrListReq req = new RzmMgrListReq();
        req.setRowsCount(20);
        req.setStartNum(resumeStartNum);
        req.setSource(curFilterResource.id == 0 ? "1;2;5;" : String.valueOf(curFilterResource.id));//全部来源时传固定的来源列表
        // The flag is set even when empty, unlike in refreshResumes.
        req.setOrderFlag(curFilterStatus.getFlag());
        if (curFilterJob != null && !curFilterJob.getJobNumber().equals("0")) {
            req.setJobNo(curFilterJob.getJobNumber());
        }
        view.enableFilterBtnClick(false);
        RzmListBiz.getInstance().getRzmMgrList(req, new BizObserver<RzmMgrBean>() {
            @Override
            public void onSuccess(HttpResult<RzmMgrBean> result) {
                view.enableFilterBtnClick(true);
                RzmMgrBean data = result.getData();
                PageStateEnum pse = mModel.checkResumePageStateEnum(data);

                boolean hasMoreResumes = false;
                // Only HAS_MORE keeps load-more on; NO_MORE, NO_DATA and any other state turn it
                // off.
                switch (pse) {
                    case HAS_MORE:
                        hasMoreResumes = true;
                        break;
                    default:
                        hasMoreResumes = false;
                        break;
                }
                // New rows are added to the model's list, which is then renumbered from 1 as a
                // whole.
                mModel.loadMoreResumes(data);
                List<RzmMgrItemBean> resumes = mModel.obtainResumesRoot();
                addExtendField4Statistic(resumes);//集体加载更新位置
                view.notifyResumesDataChanged(resumes, hasMoreResumes);
            }

            @Override
            public void onFailed(int code, String message, RzmMgrBean bean) {
                if (view != null) {
                    view.enableFilterBtnClick(true);
                    view.onError(0, message, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A failed load-more is retried as a full refresh from the first row,
                            // not as another load-more.
                            refreshResumes(false);
                        }
                    });
                }
            }

            @Override
            public int getViewTaskId() {
                return ResumeMgrPresenter.this.taskId;
            }
        });
    }

    //点击筛选按钮弹出
    @Override
    public void showFilterPop(View baseView) {
        // For any other view id the list stays null and the view receives null.
        List<FilterBean> filters = null;
        int id = baseView.getId();
        switch (id) {
            case R.id.fg_resume_mgr_resource_filter:
                filters = mModel.obtainResourceFiltersRoot();
                break;
            case R.id.fg_resume_mgr_status_filter:
                filters = mModel.obtainStatusFiltersRoot();
                break;
        }
        view.showFilterPop(baseView, filters);
    }

    @Override
    public void showJobFilterPop(View baseView) {
        List<JobMiniBean> filters = mModel.obtainJobFiltersRoot();
        view.showJobFilterPop(baseView, filters);
    }

    //popWindow的item点击后更新大列表
    @Override
    public void onFilterItemClick(FilterBean filterBean) {
        // Any type other than RESOURCE is treated as a status filter.
        boolean isResourceOrStatus = filterBean.type == FilterTypeEnum.RESOURCE ? true : false;
        if (isResourceOrStatus) {
            mModel.setSelectResourceFilter(filterBean);
        } else {
            mModel.setSelectStatusFilter(filterBean);
        }
        FilterBean curFilterResource = mModel.getCurFilterResource();
        FilterBean curFilterStatus = mModel.getCurFilterStatus();
        view.showResourceFilterText(curFilterResource);
        view.showStatusFilterText(curFilterStatus);

        // Resumes reload from the first row with the new selection and the unchanged other filter.
        refreshResumes(false);
    }

    //来自ptrPopWindow传来的刷新
    @Override
    public void onJobFilterPtrPopRefresh() {
        // User-initiated, so no loading screen is shown and resumes are not reloaded.
        refreshJobFilters(true, false);
    }

    //来自ptrPopWindow传来的上拉自动加载更多
    @Override
    public void onJobFilterPtrPopLoadMore() {
        // The page index is not reset here; it depends on the value the model kept from the last
        // job refresh or load-more.
        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(mModel.getJobFilterPageIndex());
        params.setPageSize(50);
        params.setJobStyle(0);
        params.setStatus("30");
        JobBiz.getInstance().getJobMiniList(params, new BizObserver<ListData<JobMiniBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobMiniBean>> result) {
                ListData<JobMiniBean> data = result.getData();
                PageStateEnum pse = mModel.checkJobsPageStateEnum(data);
                boolean hasMore = false;
                switch (pse) {
                    case HAS_MORE:
                        hasMore = true;
                        break;
                    default:
                        hasMore = false;
                        break;
                }

                mModel.loadMoreJobFilters(data);
                List<JobMiniBean> jobFilters = mModel.obtainJobFiltersRoot();
                view.notifyJobsDataChanged(jobFilters, hasMore);
            }

            @Override
            public void onFailed(int code, String message, ListData<JobMiniBean> data) {
                if (view != null) {
                    List<JobMiniBean> jobFilters = mModel.obtainJobFiltersRoot();
                    // On failure the list is redrawn with hasMore true, so loading more stays
                    // possible.
                    view.notifyJobsDataChanged(jobFilters, true);
                }
            }

            @Override
            public int getViewTaskId() {
                return ResumeMgrPresenter.this.taskId;
            }
        });
    }

    @Override
    public void onJobFilterPorPopItemClick(JobMiniBean job) {
        // Choosing a job reloads resumes from the first row and keeps the source and status
        // selections.
        mModel.setSelectJobFilter(job);
        JobMiniBean curFilterJob = mModel.getCurFilterJob();
        view.showJobFilterText(curFilterJob);

        refreshResumes(false);
    }

    //for um
    @Override
    public int[] getFiltersIds4UM() {
        // The array is always source id then status id, and both current filters must be non-null.
        FilterBean curFilterResource = mModel.getCurFilterResource();
        FilterBean curFilterStatus = mModel.getCurFilterStatus();
        return new int[]{curFilterResource.id, curFilterStatus.id};
    }
}
