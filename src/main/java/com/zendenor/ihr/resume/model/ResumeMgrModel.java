/*
 * Keeps the state behind a resume management screen: three filter lists (source, status, job)
 * whose entries carry an isSelected flag, the current choice of each, the loaded resumes and two
 * paging counters. The selection setters set the flag on the stored entry that matches by id or
 * equals and clear the others, and choosing the download source hides and replaces the id-0
 * status. Response handlers append pages and advance the counters, while the check methods turn a
 * response into a page state and read the offset as it was before that page was stored. A nested
 * singleton collects filter changes posted on EventBus for a reader to apply and then reset.
 */
package com.zendenor.ihr.resume.model;

import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.common.bean.ListData;
import com.common.bean.Pager;
import com.common.cmmutil.AuthUtils;
import com.common.cmmutil.SetUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.events.RdRzmEvent;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.FilterBean;
import com.zendenor.ihr.resume.bean.RzmMgrBean;
import com.zendenor.ihr.resume.bean.RzmMgrItemBean;
import com.zendenor.ihr.resume.contract.ResumeMgrContract;
import com.zendenor.ihr.resume.enums.FilterTypeEnum;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumeMgrModel implements ResumeMgrContract.IModel {
    private static final String TAG = "ResumeMgrModel";

    /**
     * Index 0 always holds mDefAllJob, both after construction and after refreshJobFilters
     * rebuilds the list.
     */
    private final List<JobMiniBean> mJobFilters = new ArrayList<>();
    /**
     * refreshJobFilters puts this same instance back at index 0 after clearing the list.
     */
    private JobMiniBean mDefAllJob;    //全部职位
    /**
     * Points at an element of mJobFilters rather than at the caller's object, so its isSelected
     * flag is the one the list shows.
     */
    private JobMiniBean mCurJobFilter;

    /**
     * Set only by setSelectResourceFilter, true exactly when the chosen source has id 2;
     * obtainStatusFiltersRoot reads it.
     */
    private boolean isChangeStatusFilter;              //来源为下载时，状态筛选不含待筛选

    private final List<FilterBean> mResourceFilters = new ArrayList<>();
    private FilterBean mCurResourceFilter;

    private final List<FilterBean> mStatusFilters = new ArrayList<>();
    private FilterBean mCurStatusFilter;

    private final List<RzmMgrItemBean> mResumes = new ArrayList<>();
    /**
     * Offset of the next resume page: the number of rows stored since the last
     * resetResumeStartNum, since addResumes adds each page's size.
     */
    private int mNextResumeStartNum = 0;
    /**
     * Next job filter page to request, starting at 1; refreshJobFilters and loadMoreJobFilters
     * each advance it by one.
     */
    private int mNextJobPageIndex = 1;

    public ResumeMgrModel() {
        initFilters();
    }

    /**
     * Source ids are 0 (all), 1 and 2; status ids are -1 (all), 0, 1 and 2. The starting choice is
     * source id 1, status id 0 and the all-jobs entry.
     */
    private void initFilters() {
        FilterBean selectResourceFilter = new FilterBean("全部来源", 0, FilterTypeEnum.RESOURCE);
        mResourceFilters.add(selectResourceFilter);
        selectResourceFilter = new FilterBean("投递", 1, FilterTypeEnum.RESOURCE);
        mResourceFilters.add(selectResourceFilter);
        selectResourceFilter = new FilterBean("下载", 2, FilterTypeEnum.RESOURCE);
        mResourceFilters.add(selectResourceFilter);

        mDefAllJob = new JobMiniBean(0L, "0", "全部职位");
        mJobFilters.add(mDefAllJob);

        FilterBean selectStatusFilter = new FilterBean("全部状态", -1, FilterTypeEnum.STATUS);
        selectResourceFilter = new FilterBean("待筛选", 0, FilterTypeEnum.STATUS);
        mStatusFilters.add(selectStatusFilter);
        mStatusFilters.add(selectResourceFilter);
        selectResourceFilter = new FilterBean("待沟通", 1, FilterTypeEnum.STATUS);
        mStatusFilters.add(selectResourceFilter);
        selectResourceFilter = new FilterBean("已邀请", 2, FilterTypeEnum.STATUS);
        mStatusFilters.add(selectResourceFilter);

        // The source is chosen while mCurStatusFilter is still null, so the download-source check
        // in setSelectResourceFilter is skipped; the status choice follows on the next line.
        setSelectResourceFilter(mResourceFilters.get(1));
        setSelectStatusFilter(mStatusFilters.get(1));
        setSelectJobFilter(mDefAllJob);
    }

    @Override
    public void setSelectResourceFilter(FilterBean filter) {
        // Computed from the passed filter before the loop, so it follows the request even if no
        // stored entry has that id.
        isChangeStatusFilter = (filter.id == 2);

        // Matching is by id, so a freshly built FilterBean with the same id, like those the event
        // helper makes, selects the stored entry; if no id matches, every flag is cleared and
        // mCurResourceFilter keeps its old value.
        for (FilterBean f : mResourceFilters) {
            f.isSelected = filter.id == f.id;
            if (f.isSelected)
                mCurResourceFilter = f;
        }
        //下载来源没有待筛选状态，改选其他状态
        if (isChangeStatusFilter && mCurStatusFilter != null && mCurStatusFilter.id == 0) {
            // The argument is the source entry with id 1; because status matching is by id alone,
            // this selects the status whose id is 1 in place of the hidden id-0 status.
            setSelectStatusFilter(mResourceFilters.get(1));
        }
    }

    @Override
    public void setSelectStatusFilter(FilterBean filter) {
        // An unknown id clears every status flag but leaves mCurStatusFilter as it was.
        for (FilterBean f : mStatusFilters) {
            f.isSelected = filter.id == f.id;
            if (f.isSelected)
                mCurStatusFilter = f;
        }
    }

    @Override
    public void setSelectJobFilter(JobMiniBean jobFilter) {
        // indexOf relies on JobMiniBean.equals, so a new bean built from event data can match an
        // entry already in the list.
        int index = mJobFilters.indexOf(jobFilter);
        // An unknown job changes nothing when a job is already chosen; only with no current choice
        // does it fall back to the entry at index 0.
        if (index < 0) {
            if (mCurJobFilter == null) {
                JobMiniBean defaultJobFilter = mJobFilters.get(0);
                defaultJobFilter.isSelected = true;
                mCurJobFilter = defaultJobFilter;
            }
        } else {
            if (mCurJobFilter != null) {            // 上次有选择
                // Reselecting the current job only reaffirms its flag and returns, skipping the
                // deselect step that would otherwise clear that same entry.
                if (mCurJobFilter.equals(jobFilter)) {    // 当前选择和上次一样
                    mCurJobFilter.isSelected = true;
                    return;
                } else {                                      // 当前选择和上次不一样
                    mCurJobFilter.isSelected = false;   //取消上次选择的职位
                }
            }
            // The stored element, not the argument, becomes current, so later flag changes touch
            // the object the list holds.
            JobMiniBean selectedJobFilter = mJobFilters.get(index);
            selectedJobFilter.isSelected = true;
            mCurJobFilter = selectedJobFilter;
        }
    }


    @Override
    public List<RzmMgrItemBean> obtainResumesRoot() {
        // Returns the live list; refresh and load-more mutate it in place, so a holder of this
        // reference sees the new rows.
        return mResumes;
    }

    @Override
    public List<JobMiniBean> obtainJobFiltersRoot() {
        return mJobFilters;
    }

    @Override
    public List<FilterBean> obtainResourceFiltersRoot() {
        return mResourceFilters;
    }

    @Override
    public List<FilterBean> obtainStatusFiltersRoot() {
        // With the download source chosen, returns a new list without the entry named 待筛选 (the
        // id-0 status); removing items from it does not affect mStatusFilters, though the elements
        // are shared.
        if (isChangeStatusFilter) {
            List<FilterBean> list = new ArrayList<>();
            for (FilterBean f : mStatusFilters) {
                if (!f.name.equals("待筛选")) {
                    list.add(f);
                }
            }
            return list;
        } else {
            return mStatusFilters;
        }
    }

    @Override
    public JobMiniBean getCurFilterJob() {
        return mCurJobFilter;
    }

    @Override
    public FilterBean getCurFilterResource() {
        return mCurResourceFilter;
    }

    @Override
    public FilterBean getCurFilterStatus() {
        return mCurStatusFilter;
    }

    @Override
    public int getResumeStartNum() {
        return mNextResumeStartNum;
    }

    @Override
    public void resetResumeStartNum() {
        mNextResumeStartNum = 0;
    }

    @Override
    public int getJobFilterPageIndex() {
        return mNextJobPageIndex;
    }

    @Override
    public void resetNextJobFilterPageIndex() {
        mNextJobPageIndex = 1;
    }

    @Override
    public void refreshResumes(RzmMgrBean data) {
        // Only the list is cleared here, not mNextResumeStartNum, so resetResumeStartNum has to
        // run first or the offset keeps the old count.
        mResumes.clear();
        addResumes(data);
    }

    private void addResumes(RzmMgrBean data) {
        // The current status filter picks the section of the response that holds the rows, so the
        // rows taken depend on the status in force when the data is stored.
        RzmMgrBean.ResultItem root = getCurFilterStatus().getClassifyRzm(data);

        List<RzmMgrItemBean> list = root.getResults();
        // An empty or missing page leaves both the list and the offset unchanged. Example: an
        // offset of 20 plus a 15-row page gives an offset of 35.
        if (!SetUtil.isEmpty(list)) {
            mNextResumeStartNum += list.size();
            mResumes.addAll(list);
        }
    }

    @Override
    public void loadMoreResumes(RzmMgrBean data) {
        addResumes(data);
    }

    @Override
    public void refreshJobFilters(ListData<JobMiniBean> data) {
        // The counter advances before the list is rebuilt: after resetNextJobFilterPageIndex sets
        // it to 1, a refresh leaves it at 2 for the next load-more.
        mNextJobPageIndex++;
        mJobFilters.clear();
        // The default's flag is cleared because the current choice may be another job; the last
        // step sets the flag on whichever entry ends up current.
        mDefAllJob.isSelected = false;
        mJobFilters.add(mDefAllJob);

        List<JobMiniBean> list = data.getList();
        if (!SetUtil.isEmpty(list)) {
            mJobFilters.addAll(list);
        }
        // The old current job came from the previous list; looking it up by equals and taking the
        // list's element moves the choice onto the new object, and a job missing from the new page
        // falls back to the default.
        if (mCurJobFilter != null) {
            int index = mJobFilters.indexOf(mCurJobFilter);
            if (index < 0) {
                mCurJobFilter = mJobFilters.get(0);
            } else {
                mCurJobFilter = mJobFilters.get(index);
            }
        } else {
            mCurJobFilter = mJobFilters.get(0);
        }
        mCurJobFilter.isSelected = true;
    }

    @Override
    public void loadMoreJobFilters(ListData<JobMiniBean> data) {
        // Appended pages are not checked for duplicates, and the selection is left as is.
        mNextJobPageIndex++;
        List<JobMiniBean> list = data.getList();
        if (!SetUtil.isEmpty(list)) {
            mJobFilters.addAll(list);
        }
    }


    @Override
    public boolean checkUserState(UserCurrentStateBean data) {
        return AuthUtils.isAuthSuccess(data);
    }

    @Override
    public Spanned getTipTextSpanned(UserCurrentStateBean data) {
        return AuthUtils.getAuthFailReasion(data);
    }

    @Override
    public PageStateEnum checkResumePageStateEnum(RzmMgrBean data) {
        if (data == null) {
            return PageStateEnum.NO_DATA;
        }
        RzmMgrBean.ResultItem root = getCurFilterStatus().getClassifyRzm(data);
        int numFound = root.getNumFound();
        List<RzmMgrItemBean> list = root.getResults() == null ? new ArrayList<RzmMgrItemBean>() : root.getResults();

        Log.i(TAG, "新数据Size=" + list.size() + "NumFound=" + numFound);

        boolean isFirstPageEmpty = numFound == 0;       //是否是空页面

        // A positive total with no rows on the first page (offset 0) still counts as empty; with a
        // positive offset, the same case falls through to NO_MORE because 0 rows is under 20.
        if (!isFirstPageEmpty && (SetUtil.isEmpty(list) && mNextResumeStartNum == 0)) {    //判断第一页是否是真的为空
            isFirstPageEmpty = true;
        }

        if (isFirstPageEmpty) {  //无数据
            return PageStateEnum.NO_DATA;
        } else {               //有数据， 加载更多/加载完毕
            int nextStartNum = mNextResumeStartNum + list.size();
            // A page of fewer than 20 rows, or an offset that reaches the total, ends paging.
            // Example: offset 20, 20 rows and a total of 45 give 40 and HAS_MORE; a next page of 5
            // rows gives NO_MORE.
            if (list.size() < 20 || nextStartNum >= numFound) {    //到最后一页了
                return PageStateEnum.NO_MORE;
            } else {
                return PageStateEnum.HAS_MORE;
            }
        }
    }

    @Override
    public PageStateEnum checkJobsPageStateEnum(ListData<JobMiniBean> data) {
        if (data == null) {
            return PageStateEnum.NO_DATA;
        } else {
            // A response without a pager ends up as NO_DATA.
            Pager pager = data.getPager();
            if (pager != null) {
                // An empty total counts as no data only on the first page (page index below 2); on
                // later pages the isEnd flag decides.
                if (pager.getTotal() == 0 && pager.getPageindex() < 2) {         //第一页无数据
                    return PageStateEnum.NO_DATA;
                }
                if (data.isEnd()) {     //数据到最后一页
                    return PageStateEnum.NO_MORE;
                } else {                //没有加载到最后一页
                    return PageStateEnum.HAS_MORE;
                }
            }
        }
        return PageStateEnum.NO_DATA;
    }


    /**
     * Process-wide singleton that records filter changes posted on EventBus; a reader polls its
     * flags, applies the pending filters and then calls the reset methods.
     */
    public final static class FilterParamsChangerHelper {
        private static FilterParamsChangerHelper sHelper = null;

        private FilterParamsChangerHelper() {
        }

        /**
         * Checks isRegistered first, so repeated register or unregister calls do no harm; EventBus
         * would otherwise reject a second registration of the same subscriber.
         */
        public void registerEventBus(boolean registerEventBus) {
            if (registerEventBus) {
                if (!EventBus.getDefault().isRegistered(this)) {
                    EventBus.getDefault().register(this);
                }
            } else {
                if (EventBus.getDefault().isRegistered(this))
                    EventBus.getDefault().unregister(this);
            }
        }

        /**
         * Lazy creation under the class lock, so concurrent first calls get a single instance.
         */
        public synchronized static FilterParamsChangerHelper getInstance() {
            if (sHelper == null) {
                sHelper = new FilterParamsChangerHelper();
            }
            return sHelper;
        }

        private boolean isNeedRefreshJobFilters = false;     //是否需要刷新职位筛选

        @Subscribe
        public void onJobChanged(MiniJobListChangedEvent changedEvent) {
            // Only raises a flag, which stays set until resetIsNeedRefreshJobFilters; nothing is
            // reloaded here.
            isNeedRefreshJobFilters = true;
        }

        private boolean isSetFilters = false;
        private boolean isSetJobFilter = false;
        private FilterBean resSet = null;
        private FilterBean staSet = null;
        private JobMiniBean jobSet = null;

        @Subscribe
        public void onFilterChanged(RdRzmEvent changedEvent) {
            // Each state builds fresh beans with the same ids and values as the model's defaults,
            // so the id and equals lookups in the model's setters can find the stored entries.
            // States other than 0 and 1 leave any earlier pending values in place.
            if (changedEvent.state == 0) {
                isSetFilters = true;
                isSetJobFilter = true;
                resSet = new FilterBean("投递", 1, FilterTypeEnum.RESOURCE);
                staSet = new FilterBean("全部状态", -1, FilterTypeEnum.STATUS);
                jobSet = new JobMiniBean(0L, "0", "全部职位");
            } else if (changedEvent.state == 1) {
                // 已邀请
                isSetFilters = true;
                isSetJobFilter = true;
                resSet = new FilterBean("全部来源", 0, FilterTypeEnum.RESOURCE);
                staSet = new FilterBean("已邀请", 2, FilterTypeEnum.STATUS);
                jobSet = new JobMiniBean(0L, "0", "全部职位");
            }

            // A job number overrides whatever the state chose: source and status go back to their
            // all entries, and the job comes from the event.
            if (!TextUtils.isEmpty(changedEvent.jobNumber)) {        // 指定了职位
                isSetJobFilter = true;
                jobSet = new JobMiniBean(changedEvent.jobId, changedEvent.jobNumber, changedEvent.jobTitle);

                isSetFilters = true;
                resSet = new FilterBean("全部来源", 0, FilterTypeEnum.RESOURCE);
                staSet = new FilterBean("全部状态", -1, FilterTypeEnum.STATUS);
            }
        }

        public boolean isNeedRefreshJobFilters() {
            return isNeedRefreshJobFilters;
        }

        public boolean isSetFilters() {
            return isSetFilters;
        }

        public boolean isSetJobFilter() {
            return isSetJobFilter;
        }

        public FilterBean getSetResourceFilter() {
            return resSet;
        }

        public FilterBean getSetStatusFilter() {
            return staSet;
        }

        public JobMiniBean getSetJobFilter() {
            return jobSet;
        }


        public void resetIsNeedRefreshJobFilters() {
            isNeedRefreshJobFilters = false;
        }

        /**
         * Clears only the pending source and status; the pending job has its own reset, so the two
         * can be consumed separately.
         */
        public void resetIsSetFilters() {
            isSetFilters = false;
            resSet = null;
            staSet = null;
        }

        public void resetIsSetJobFilter() {
            isSetJobFilter = false;
            jobSet = null;
        }

    }


}
