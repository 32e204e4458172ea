/*
 * Drives a recommended-candidates screen. It first checks the user's state, which RD users skip.
 * Once that passes, it loads a banner, a paged list of job filters and, by default, the first page
 * of recommended resumes. Each network callback hands its data to the model, which holds the
 * job-filter list, the resume list and their page indexes. The view then redraws from the model's
 * lists. The model chooses whether resumes come from the all-recommendations request or the
 * per-job request. The constructor registers the shared PositionChangedHelper on the event bus and
 * onDestroy unregisters it, so the two calls are paired.
 */
package com.zendenor.ihr.resume.presenter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.view.View;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.bean.Pager;
import com.common.cmmutil.Config;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.common.file.PubLicData;
import com.common.http.BizObserver;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.rd.RdBiz;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.contract.ResumeRcmContract;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.resume.model.ResumeRcmModel;
import com.zendenor.ihr.resume.model.RzmListBiz;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ResumeRcmPresenter extends BasePresenter<ResumeRcmContract.IView> implements ResumeRcmContract.IPresenter {
    //首次加载frag 检查用户状态通过或不通过的标记
    private boolean isUserStateCheckPassed = false;
    /**
     * Set true once a user-state result arrives, whether success or failure, or at once for RD
     * users. checkStateWhenViewActive does nothing until it is set.
     */
    private boolean isLoadedOnce = false;

    private ResumeRcmContract.IModel mModel;
    /**
     * Shared singleton. Its online-job-changed flag and pending job selection are read in
     * checkStateWhenViewActive.
     */
    private ResumeRcmModel.PositionChangedHelper mChangedHelper;
    /**
     * Replaced on every refreshResumes. loadMoreResumes keeps it, so all pages of one load carry
     * the same id.
     */
    private String rcmindUUID; //本次进入推荐人才页面接口 用uuid进行更新

    public ResumeRcmPresenter(ResumeRcmContract.IView view, ResumeRcmContract.IModel iModel) {
        super(view);
        this.mModel = iModel;
        mChangedHelper = ResumeRcmModel.PositionChangedHelper.getInstance();
        // Paired with the unregister in onDestroy.
        mChangedHelper.registerEventBus(true);
    }

    @Override
    public void onDestroy() {
        mChangedHelper.registerEventBus(false);
        super.onDestroy();
    }

    @Override
    public void start() {
        // Only runs the user-state check. checkStateWhenViewActive calls start again when an
        // earlier check did not pass.
        refreshUserState();
    }

    @Override
    public void refreshUserState() {
        // RD users are treated as passed without a request. They load the banner and the job
        // filters, and the job-filter load then chains the resume load.
        if (MyUtil.isRDUser()) {
            isLoadedOnce = true;
            isUserStateCheckPassed = true;
            refreshBanner(false);
            refreshJobFilters(false, true);
            return;
        }

        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> httpResult) {
                isLoadedOnce = true;
                UserCurrentStateBean data = httpResult.getData();
                // On a pass, hides the tip, marks the check passed, shows the search entry and
                // loads the page. On a fail, shows the model's tip text and leaves
                // isUserStateCheckPassed false, so the next activation checks again.
                if (mModel.checkUserState(data)) { //check通过
                    view.toggleTipLayout(false, null);
                    isUserStateCheckPassed = true;
                    view.showJumpSearchActView();
                    refreshBanner(false);
                    refreshJobFilters(false, true);
                } else {
                    Spanned tipTextSpanned = mModel.getTipTextSpanned(data);
                    view.toggleTipLayout(true, tipTextSpanned);
                }
            }

            @Override
            public void onFailed(int i, String s, UserCurrentStateBean data) {
                // A failure still counts as loaded, so checkStateWhenViewActive retries through
                // start. The retry button reruns the check directly.
                isLoadedOnce = true;
                if (view != null)
                    view.onError(0, i + ":" + s, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshUserState();
                        }
                    });
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void checkStateWhenViewActive() {
        // Only one branch runs per activation, in this priority. First, a check that has not
        // passed is rerun. Next, a changed online job reloads the filters and then the resumes.
        // Last, a pending job selection is applied. getSelectJobAndReset reads and clears it in
        // one call, so the selection is applied only once.
        if (isLoadedOnce && !isUserStateCheckPassed) {
            start(); //状态检测之前没有通过
        } else if (isLoadedOnce && mChangedHelper.isOnLineJobChanged()) {
            refreshJobFilters(false, true);//在职消息  岗位数据可能已经修改了
        } else if (isLoadedOnce && mChangedHelper.isSelectJobFilter()) {
            JobMiniBean selectJobAndReset = mChangedHelper.getSelectJobAndReset();
            if (selectJobAndReset != null)
                onPtrPopJobItemClick(selectJobAndReset);
        }
    }

    @Override
    public void refreshBanner(boolean isByUser) {
        BasicBiz.getInstance().getBannerData(new BizObserver<List<BannerBean>>() {
            @Override
            public void onSuccess(HttpResult<List<BannerBean>> httpResult) {
                List<BannerBean> data = httpResult.getData();
                // A null or empty banner list hides the banner. Failures are ignored, so the
                // banner keeps whatever it showed.
                if (SetUtil.isEmpty(data))
                    view.hideBannerLayout();
                else
                    view.showBannerLayout(data);
            }

            @Override
            public void onFailed(int i, String s, List<BannerBean> bannerBeen) {

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void refreshJobFilters(boolean isByUser, boolean isAutoLoadResumes) {
        // isByUser true marks a user-started refresh. It shows no loading overlay, and a failure
        // just ends the list refresh instead of showing an error page.
        if (!isByUser) view.onLoading("正在加载...");
        // Calls resetNextJobFilterPageIndex before reading the index. onPtrPopJobLoadMore reads
        // the index without this reset.
        mModel.resetNextJobFilterPageIndex();
        int jobFilterPageIndex = mModel.getJobFilterPageIndex();

        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(jobFilterPageIndex);
        // Page size 50, job style 0 and status "30" are the same in onPtrPopJobLoadMore. Change
        // both together.
        params.setPageSize(50);
        params.setJobStyle(0);
        params.setStatus("30");
        JobBiz.getInstance().getJobMiniList(params, new BizObserver<ListData<JobMiniBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobMiniBean>> httpResult) {
                ListData<JobMiniBean> data = httpResult.getData();
                // The model stores the response before the current filter job is read, so the
                // filter text reflects the new list.
                mModel.refreshJobFilters(data);
                JobMiniBean curFilterJob = mModel.getCurFilterJob();
                view.showJobFilterText(curFilterJob);

                PageStateEnum pse = mModel.checkJobsPageStateEnum(data); //校验接口
                // On NO_DATA, a user refresh first ends the list refresh. Then the empty-state
                // page is shown and the filter button is disabled.
                if (pse.equals(PageStateEnum.NO_DATA)) { //无数据
                    if (isByUser)
                        view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), false);
                    onFirstPageNoJob();
                    view.enableJobFilterBtnOrNot(false);
                } else { //有数据
                    view.enableJobFilterBtnOrNot(true);
                    boolean hasMore;
                    // NO_MORE and any unexpected state give hasMore false. Only HAS_MORE gives
                    // true.
                    switch (pse) {
                        case NO_MORE:
                            hasMore = false;
                            break;
                        case HAS_MORE:
                            hasMore = true;
                            break;
                        default:
                            hasMore = false;
                            break;
                    }
                    view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), hasMore);

                    // Only on an automatic load: hide the loading overlay. If the current filter
                    // job's number is "0", show the tab layout from the cached counts and then
                    // request fresh counts.
                    if (!isByUser) {
                        view.onHide();
                        if (curFilterJob.jobNumber.equals("0")) {
                            view.showTabLayout(mModel.obtainMangerCount());
                            requestManagerCount();
                        }
                    }
                    // Resumes are chained only when there are jobs. The start path and the
                    // online-job-changed path pass true.
                    if (isAutoLoadResumes) refreshResumes(false);
                }
            }

            @Override
            public void onFailed(int i, String s, ListData<JobMiniBean> jobMiniBeanListData) {
                // A user-started failure ends the refresh on the current list. An automatic
                // failure shows an error page whose retry reruns the automatic load.
                if (view != null) {
                    if (isByUser)
                        view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), false);
                    else
                        view.onError(0, s, "重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshJobFilters(false, true);
                            }
                        });
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 无职位
     */
    private void onFirstPageNoJob() {
        // RD users get the message only. Other users get a button that leads to posting a job.
        if (MyUtil.isRDUser()) {
            view.onError(0, "还没有候选人哦~", null, null);
        } else {
            view.onError(0, "亲，快发布职位，无数候选人正翘首以待～", "发职位", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // DClickUtil filters double clicks. A valid click re-shows the same
                    // empty-state page with this listener, logs an event and sets
                    // Config.POSITIONPUBLISH_TYPE to 1. It then opens the manager activity if
                    // PubLicData holds a job position manager, and PositionPublishActivity
                    // otherwise.
                    if (!DClickUtil.doubleClick()) {
                        view.onError(0, "亲，快发布职位，无数候选人正翘首以待～", "发职位", this);
                        //有效点击
                        UmHelper.onEvent("APP100_postrelease_im_003");
                        Config.POSITIONPUBLISH_TYPE = 1;
                        if (PubLicData.getSpJobPositionManager() != null) {
                            MyUtil.onInToManagerActivity(view.getActivityContext(), 4, "", "");
                        } else {
                            Intent intent = new Intent(view.getActivityContext(), PositionPublishActivity.class);
                            view.startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    /**
     * 加载候选人 全部推荐or按特定职位加载
     */
    @Override
    public void refreshResumes(boolean isByUser) {
        // The new id is set before the request so that addExtendFields stamps it on every page of
        // this load.
        rcmindUUID = UUID.randomUUID().toString();

        if (!isByUser) view.onLoading("正在加载...");
        // Resets the model's resume paging and passes a fresh Pager as is. The success handlers
        // treat page index 1 as the first page.
        mModel.resetResumePageIndex();
        Pager pager = new Pager();
        loadResumes(isByUser, pager);
    }

    private void loadResumes(boolean isByUser, Pager pager) {
        // The model decides which request runs. Both handle their responses the same way.
        if (mModel.isGetAllRecommendResumes()) //全部推荐
            requestAllRecResumes(pager, isByUser);
        else //按特定职位
            requestFilterResumes(pager, isByUser);
    }

    @Override
    public void loadMoreResumes() {
        Pager pager = new Pager();
        // Requests the model's next page index with isByUser false, so a success calls
        // view.onHide. rcmindUUID is left unchanged here.
        pager.setPageindex(mModel.getNextPageIndex());
        loadResumes(false, pager);
    }

    private void requestAllRecResumes(Pager pager, final boolean isByUser) {
        /**
         *  keepResumesData();  将简历添加至数据根
         */
        RzmListBiz.getInstance().getAllRecommendTalkList(pager, new BizObserver<ListData<RecommendDto>>() {
            @Override
            public void onSuccess(HttpResult<ListData<RecommendDto>> httpResult) {
                if (!isByUser) view.onHide();
                ListData<RecommendDto> data = httpResult.getData();
                // An empty first page shows the empty-state page; an empty later page keeps the list
                // and ends load-more.
                if (data == null || data.isEmpty()) {
                    if (pager.getPageindex() == 1)
                        view.onError(0, "亲，没有合适的候选人~", null, null);
                    else
                        view.notifyResumesDataChanged(mModel.obtainResumesRoot(), false);
                } else {
                    // hasMore is the opposite of isEnd. isResetData is true only on page 1, which
                    // tells keepResumesData whether this page starts the list over.
                    // addExtendFields runs before statisticData and keepResumesData, so both see
                    // the stamped ids and positions.
                    boolean hasMore = !data.isEnd();
                    boolean isResetData = pager.getPageindex() == 1;
                    addExtendFields(httpResult, pager);
                    view.statisticData(data.getList(), pager.getPageindex(), getUrl());
                    mModel.keepResumesData(data.getList(), isResetData);
                    List<RecommendDto> list = mModel.obtainResumesRoot();
                    view.notifyResumesDataChanged(list, hasMore);
                }
            }

            @Override
            public void onFailed(int i, String s, ListData<RecommendDto> data) {
                if (view != null) {
                    view.onError(0, s, "重试", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            refreshResumes(false);
                        }
                    });
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    private void requestFilterResumes(Pager pager, final boolean isByUser) {
        JobMiniBean curFilterJob = mModel.getCurFilterJob();
        // The per-job query sends the current filter's jobNo, the pager's size and index as
        // strings, and a fixed rows value of "50".
        Map map = new HashMap<>();
        map.put("jobNo", curFilterJob.getJobNumber());//当前选择的筛选项的jobno
        map.put("pagesize", pager.getPagesize() + "");
        map.put("pageindex", pager.getPageindex() + "");
        map.put("rows", "50");

        RzmListBiz.getInstance().getRecommendTalkListByJob(map, new BizObserver<ListData<RecommendDto>>() {
            @Override
            public void onSuccess(HttpResult<ListData<RecommendDto>> httpResult) {
                if (!isByUser) view.onHide();
                ListData<RecommendDto> data = httpResult.getData();
                if (data == null || data.isEmpty()) {
                    if (pager.getPageindex() == 1)
                        view.onError(0, "亲，没有合适的候选人，试试其他职位吧～", null, null);
                    else
                        view.notifyResumesDataChanged(mModel.obtainResumesRoot(), false);
                } else {
                    boolean hasMore = !data.isEnd();
                    int pageindex = pager.getPageindex();
                    boolean isResetData = pageindex == 1;
                    addExtendFields(httpResult, pager);
                    view.statisticData(data.getList(), pageindex, getUrl());

                    mModel.keepResumesData(data.getList(), isResetData);
                    List<RecommendDto> list = mModel.obtainResumesRoot();
                    view.notifyResumesDataChanged(list, hasMore);
                }
            }

            @Override
            public void onFailed(int code, String s, ListData<RecommendDto> data) {
                if (view != null) {
                    // Code 500 is shown as no candidates for this job, with no retry button. Other
                    // failures offer a retry that reloads from the first page.
                    if (code == 500) {
                        view.onError(0, "亲，没有合适的候选人，试试其他职位吧～", null, null);
                    } else {
                        view.onError(0, s, "重试", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                refreshResumes(false);
                            }
                        });
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void requestManagerCount() {
        RdBiz.getInstance().getRdManagerCount(new BizObserver<RdManagerCount>() {
            @Override
            public void onSuccess(HttpResult<RdManagerCount> httpResult) {
                // The model stores the counts and decides whether the tab layout shows. Failures
                // are ignored, so the tabs stay as they were.
                mModel.keepManagerCountData(httpResult.getData());
                if (mModel.isNeedShowTabLayout()) {
                    RdManagerCount data = mModel.obtainMangerCount();
                    view.showTabLayout(data);
                } else
                    view.hideTabLayout();
            }

            @Override
            public void onFailed(int i, String s, RdManagerCount rdManagerCount) {
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


    @Override
    public void showJobFilterPop(View view) {
        // The popup is filled from the model's current filter list.
        List<JobMiniBean> list = mModel.obtainJobFiltersRoot();
        this.view.showJobFilterPop(view, list);
    }

    @Override
    public void onPtrPopJobLoadMore() {
        // No reset here, so the page index comes from whatever the model last left.
        int jobNextPageIndex = mModel.getJobFilterPageIndex();

        JobMiniListParams params = new JobMiniListParams();
        params.setPageIndex(jobNextPageIndex);
        params.setPageSize(50);
        params.setJobStyle(0);
        params.setStatus("30");
        //business request
        JobBiz.getInstance().getJobMiniList(params, new BizObserver<ListData<JobMiniBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobMiniBean>> httpResult) {
                ListData<JobMiniBean> data = httpResult.getData();
                PageStateEnum pse = mModel.checkJobsPageStateEnum(data); //校验接口
                // NO_DATA on a later page also shows the empty-state page and disables the filter
                // button, the same as on the first load.
                if (pse.equals(PageStateEnum.NO_DATA)) { //无数据
                    onFirstPageNoJob();
                    view.enableJobFilterBtnOrNot(false);
                } else { //有数据
                    view.enableJobFilterBtnOrNot(true);
                    boolean hasMore;
                    switch (pse) {
                        case NO_MORE:
                            hasMore = false;
                            break;
                        case NO_DATA:
                            hasMore = false;
                            break;
                        case HAS_MORE:
                            hasMore = true;
                            break;
                        default:
                            hasMore = false;
                            break;
                    }

                    // Only a non-empty response reaches loadMoreJobFilters.
                    mModel.loadMoreJobFilters(data);
                    view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), hasMore);
                }
            }

            @Override
            public void onFailed(int i, String s, ListData<JobMiniBean> data) {
                if (view != null) {
                    MyUtil.showToast(s);
                    // After the toast, the list is notified with hasMore true, so the user can try
                    // loading more again.
                    view.notifyJobsDataChanged(mModel.obtainJobFiltersRoot(), true);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 岗位筛选list item点击
     */
    @Override
    public void onPtrPopJobItemClick(JobMiniBean bean) {
        UmHelper.onEvent("APP100_allposts_im_001");
        // Records the selection in the model first. The tab layout and filter text are then
        // updated from the model, and the resumes reload from the first page with the loading
        // overlay.
        mModel.setSelectJobFilter(bean);
        JobMiniBean curFilterJob = mModel.getCurFilterJob();

        if (mModel.isNeedShowTabLayout()) {
            view.showTabLayout(mModel.obtainMangerCount());
        } else
            view.hideTabLayout();
        view.showJobFilterText(curFilterJob);
        refreshResumes(false);
    }

    private void addExtendFields(@NonNull HttpResult<ListData<RecommendDto>> httpResult, Pager pager) {
        ListData<RecommendDto> data = httpResult.getData();
        List<RecommendDto> list = data.getList();
        //当前页码
        int index = pager.getPageindex() - 1;
        //当前每页数量
        int size = pager.getPagesize();
        //本页起始位置
        int realTotal = index * size;

        if (list != null && list.size() > 0) {
            int position = 0;
            for (RecommendDto dto : list) {
                dto.setRcmid(rcmindUUID);
                dto.setAbsolutePosition(realTotal + (++position));
            }
        }
    }
}
