/*
 * Declares presenter, view and model roles for a resume management list that can be filtered by
 * job, status and resource. The model keeps the current job, status and resource filters and the
 * lists behind the resume list, the job filter list and the filter pop-ups. It also keeps a resume
 * start number and a job filter page index, each with a reset method. Paired refresh and loadMore
 * methods take a fetched RzmMgrBean or ListData page. The model turns these into a PageStateEnum,
 * and the view receives lists, filter texts, a tip layout and unread-count calls.
 */
package com.zendenor.ihr.resume.contract;

import android.text.Spanned;
import android.view.View;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.common.bean.ListData;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.FilterBean;
import com.zendenor.ihr.resume.bean.RzmMgrBean;
import com.zendenor.ihr.resume.bean.RzmMgrItemBean;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.List;

public interface ResumeMgrContract {

    interface IPresenter extends IBasePresenter {

        /**
         * The isJustShowTipLayout flag also reappears in IView.notifyJobsDataChanged.
         */
        void refreshJobFilters(boolean isChangeDemo, boolean isJustShowTipLayout);

        void onFirstPageNoJob();

        void onJobFilterPtrPopRefresh();

        void onJobFilterPtrPopLoadMore();

        void showJobFilterPop(View anchor);

        void onJobFilterPorPopItemClick(JobMiniBean curFilterJob);

        void showFilterPop(View anchor);

        /**
         * Returns the ids of the current filters as an int array.
         */
        int[] getFiltersIds4UM();

        void onFilterItemClick(FilterBean filterItem);

        void refreshUserState();

        void refreshResumes(boolean isRefresh);

        void loadMoreResumes();

        void onFirstPageNoResume();

        void checkWhenViewActive();
    }

    interface IView extends IBaseView {

        void enableFilterBtnClick(boolean enabled);

        void resetJobFilterText();

        void showJobFilterText(JobMiniBean demo);

        void showJobFilterPop(View anchor, List<JobMiniBean> result);

        void showFilterPop(View anchor, List<FilterBean> filtersRoot);

        void showResourceFilterText(FilterBean filterBean);

        void showStatusFilterText(FilterBean filterBean);

        /**
         * The isFirst flag tells the view whether the list is a first page or an appended one.
         */
        void notifyResumesDataChanged(List<RzmMgrItemBean> itemBeans, boolean isFirst);

        void notifyJobsDataChanged(List<JobMiniBean> itemBeans, boolean isJustShowTipLayout);

        /**
         * Takes a Spanned, which is the type the model's getTipTextSpanned builds from a
         * UserCurrentStateBean.
         */
        void toggleTipLayout(boolean toShow, Spanned tipTextContent);

        /**
         * computeResumeUnReadCount and postUnReadCountEvent are separate calls, so computing the
         * count and posting it are split.
         */
        void computeResumeUnReadCount();

        void postUnReadCountEvent();
    }

    interface IModel {

        JobMiniBean getCurFilterJob();

        List<RzmMgrItemBean> obtainResumesRoot();

        List<JobMiniBean> obtainJobFiltersRoot();

        List<FilterBean> obtainStatusFiltersRoot();

        List<FilterBean> obtainResourceFiltersRoot();

        /**
         * Returns a boolean decided from the user state bean.
         */
        boolean checkUserState(UserCurrentStateBean data);

        /**
         * Resume pages come in as RzmMgrBean, while job pages come in as ListData through
         * checkJobsPageStateEnum.
         */
        PageStateEnum checkResumePageStateEnum(RzmMgrBean gettalkobjlistBeanListData);

        int getResumeStartNum();

        void refreshResumes(RzmMgrBean data);

        void loadMoreResumes(RzmMgrBean data);

        void setSelectJobFilter(JobMiniBean item);

        int getJobFilterPageIndex();

        void resetNextJobFilterPageIndex();

        void refreshJobFilters(ListData<JobMiniBean> data);

        void loadMoreJobFilters(ListData<JobMiniBean> data);

        void setSelectStatusFilter(FilterBean curFilterStatus);

        FilterBean getCurFilterStatus();

        void setSelectResourceFilter(FilterBean curFilterResource);

        FilterBean getCurFilterResource();

        /**
         * Returns the resume start number read by getResumeStartNum to its starting value.
         */
        void resetResumeStartNum();

        Spanned getTipTextSpanned(UserCurrentStateBean data);

        PageStateEnum checkJobsPageStateEnum(ListData<JobMiniBean> data);

    }
}
