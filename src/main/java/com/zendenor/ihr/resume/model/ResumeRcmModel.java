/*
 * Holds the state behind a recommended-resume screen: a job filter list headed by an all-jobs
 * entry, the chosen job, the loaded recommendations with their next page index, and one count
 * object updated in place. Job selection and job list refresh follow the same rules as in
 * ResumeMgrModel, keeping the flag on the list's own element. The tab layout and the
 * all-recommendations query both depend on whether the all-jobs entry is current. A nested
 * singleton records EventBus notices of job list changes and of a job to select, which a reader
 * takes and clears.
 */
package com.zendenor.ihr.resume.model;

import android.text.Spanned;

import com.common.bean.ListData;
import com.common.bean.Pager;
import com.common.cmmutil.AuthUtils;
import com.common.cmmutil.SetUtil;
import com.common.events.MiniJobListChangedEvent;
import com.common.events.RzmRcmEvent;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.contract.ResumeRcmContract;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumeRcmModel implements ResumeRcmContract.IModel {
    /**
     * Index 0 always holds mDefAllJob, because refreshJobFilters reinserts it after clearing.
     */
    private final List<JobMiniBean> mJobFilters = new ArrayList<>();
    private JobMiniBean mDefAllJob;    //全部职位
    private JobMiniBean mCurJobFilter;


    private final List<RecommendDto> mResumesRoot = new ArrayList<>();
    /**
     * Created once in the constructor and never replaced; keepManagerCountData passes new counts
     * into it, so obtainMangerCount always returns the same object.
     */
    private RdManagerCount mManagerCountItem;


    private int mNextJobPageIndex = 1;
    /**
     * Next recommendation page to request, starting at 1; every keepResumesData call advances it,
     * refreshes included.
     */
    private int mNextPageIndex = 1;

    public ResumeRcmModel() {
        mManagerCountItem = new RdManagerCount();
        initFilters();
    }

    private void initFilters() {
        mDefAllJob = new JobMiniBean(0L, "0", "全部职位");
        mJobFilters.add(mDefAllJob);

        // The list holds only the default here, so it is found at index 0 and becomes current,
        // leaving mCurJobFilter non-null from construction on.
        setSelectJobFilter(mDefAllJob);
    }

    @Override
    public List<JobMiniBean> obtainJobFiltersRoot() {
        return mJobFilters;
    }

    @Override
    public List<RecommendDto> obtainResumesRoot() {
        return mResumesRoot;
    }

    @Override
    public void keepResumesData(List<RecommendDto> dataList, boolean isRefresh) {
        // Advanced before the refresh check, so after resetResumePageIndex a refresh leaves the
        // index at 2; an empty page still advances it.
        mNextPageIndex++;
        if (isRefresh) {
            mResumesRoot.clear();
        }
        if (!SetUtil.isEmpty(dataList)) {
            mResumesRoot.addAll(dataList);
        }
    }

    @Override
    public void keepManagerCountData(RdManagerCount count) {
        mManagerCountItem.update(count);
    }

    @Override
    public void refreshJobFilters(ListData<JobMiniBean> data) {
        // The default goes back at index 0 unselected and the page is appended; the old choice is
        // then looked up by equals, so the current job becomes the new list's element, or the
        // default if it is missing.
        mNextJobPageIndex++;
        mJobFilters.clear();
        mDefAllJob.isSelected = false;
        mJobFilters.add(mDefAllJob);
        List<JobMiniBean> list = data.getList();
        if (!SetUtil.isEmpty(list)) {
            mJobFilters.addAll(list);
        }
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
        mNextJobPageIndex++;

        // Appended without duplicate checks; the selection is untouched.
        if (!SetUtil.isEmpty(data.getList())) {
            mJobFilters.addAll(data.getList());
        }
    }

    @Override
    public void setSelectJobFilter(JobMiniBean jobFilter) {
        // indexOf uses JobMiniBean.equals; an unknown job keeps the current choice and falls back
        // to index 0 only when there is none.
        int index = mJobFilters.indexOf(jobFilter);
        if (index < 0) {
            if (mCurJobFilter == null) {
                JobMiniBean defaultJobFilter = mJobFilters.get(0);
                defaultJobFilter.isSelected = true;
                mCurJobFilter = defaultJobFilter;
            }
        } else {
            if (mCurJobFilter != null) {            // 上次有选择
                // Reselecting the current job returns early, so the deselect step does not clear
                // its flag.
                if (mCurJobFilter.equals(jobFilter)) {    // 当前选择和上次一样
                    mCurJobFilter.isSelected = true;
                    return;
                } else {                                      // 当前选择和上次不一样
                    mCurJobFilter.isSelected = false;   //取消上次选择的职位
                }
            }
            JobMiniBean selectedJobFilter = mJobFilters.get(index);
            selectedJobFilter.isSelected = true;
            mCurJobFilter = selectedJobFilter;
        }
    }

    @Override
    public JobMiniBean getCurFilterJob() {
        return mCurJobFilter;
    }

    @Override
    public void resetNextJobFilterPageIndex() {
        mNextJobPageIndex = 1;
    }


    @Override
    public int getJobFilterPageIndex() {
        return mNextJobPageIndex;
    }

    @Override
    public PageStateEnum checkJobsPageStateEnum(ListData<JobMiniBean> data) {
        if (data == null) {
            return PageStateEnum.NO_DATA;
        } else {
            Pager pager = data.getPager();
            if (pager != null) {
                // An empty total means no data only on the first page; later pages defer to isEnd,
                // and a missing pager also yields NO_DATA.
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

    @Override
    public boolean checkUserState(UserCurrentStateBean data) {
        return AuthUtils.isAuthSuccess(data);
    }

    @Override
    public Spanned getTipTextSpanned(UserCurrentStateBean data) {
        return AuthUtils.getAuthFailReasion(data);
    }

    @Override
    public void resetResumePageIndex() {
        mNextPageIndex = 1;
    }

    @Override
    public int getNextPageIndex() {
        return mNextPageIndex;
    }

    @Override
    public boolean isGetAllRecommendResumes() {
        // The all-jobs entry was built with job number "0", so this holds while that entry is
        // current; getCurFilterJob is non-null from the constructor on.
        return getCurFilterJob().getJobNumber().equals("0");
    }

    @Override
    public RdManagerCount obtainMangerCount() {
        return mManagerCountItem;
    }

    @Override
    public boolean isNeedShowTabLayout() {
        // True only while the current job equals the default all-jobs entry.
        return getCurFilterJob() != null && getCurFilterJob().equals(mDefAllJob);
    }

    /**
     * Process-wide singleton subscriber that remembers job list changes and a job chosen elsewhere
     * until a reader consumes them.
     */
    public final static class PositionChangedHelper {
        private static PositionChangedHelper instance;
        private boolean isOnLineJobChanged = false;     //上下线职位是否有发生变化
        private boolean isSelectNewJobFilter;
        private JobMiniBean selectJob;


        public synchronized static PositionChangedHelper getInstance() {
            if (instance == null) {
                instance = new PositionChangedHelper();
            }
            return instance;
        }

        /**
         * Checks isRegistered first, so repeated calls never register twice or unregister an
         * absent subscriber.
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

        @Subscribe
        public void onOnLineJobChangedEvent(MiniJobListChangedEvent event) {
            isOnLineJobChanged = true;
        }

        @Subscribe
        public void onSelectNewJobFilterEvent(RzmRcmEvent event) {
            // Events without a job are dropped, so a pending selection is only ever replaced by a
            // real job.
            if (event == null || event.data == null) {
                return;
            }
            isSelectNewJobFilter = true;
            selectJob = event.data;
        }

        public boolean isOnLineJobChanged() {
            // Read-and-clear: returns true once after any number of change events, then false
            // until another one arrives.
            boolean ret = isOnLineJobChanged;
            isOnLineJobChanged = false;
            return ret;
        }

        /**
         * Only peeks; getSelectJobAndReset is what consumes the pending job and clears this flag.
         */
        public boolean isSelectJobFilter() {
            return isSelectNewJobFilter;
        }

        public JobMiniBean getSelectJobAndReset() {
            isSelectNewJobFilter = false;
            JobMiniBean jobMiniBean = selectJob;
            selectJob = null;
            return jobMiniBean;
        }
    }
}
