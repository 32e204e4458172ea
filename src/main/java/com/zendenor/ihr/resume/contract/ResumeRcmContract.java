/*
 * Declares presenter, view and model roles for a recommended-resume screen. The screen has a job
 * filter pop-up, a banner and an optional tab layout of manager counts. The model keeps job filter
 * pages, the selected job, RecommendDto pages with a page index, and an RdManagerCount. It also
 * answers whether the tab layout is needed and whether all recommendations have been loaded. The
 * view receives raw lists for resumes and data sets, and statisticData receives the RecommendDto
 * list with an index and a source string.
 */
package com.zendenor.ihr.resume.contract;

import android.text.Spanned;
import android.view.View;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.common.bean.ListData;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.enums.PageStateEnum;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

import java.util.List;

public interface ResumeRcmContract {

    interface IPresenter extends IBasePresenter {
        void refreshUserState();

        void refreshBanner(boolean isFirst);

        void requestManagerCount();

        void refreshJobFilters(boolean isChangeDemo, boolean isJustShowTipLayout);

        void onPtrPopJobLoadMore();

        void onPtrPopJobItemClick(JobMiniBean curDemo);

        void showJobFilterPop(View anchor);

        void refreshResumes(boolean isRefresh);

        void loadMoreResumes();

        void checkStateWhenViewActive();
    }

    interface IView extends IBaseView {
        void enableJobFilterBtnOrNot(boolean enable);

        void toggleTipLayout(boolean toShow, Spanned tipTextSpanned);

        void showJobFilterPop(View anchor, List<JobMiniBean> result);

        void notifyJobsDataChanged(List<JobMiniBean> jobsItemBeans, boolean isFirstPage);

        void showJobFilterText(JobMiniBean curPopJob);

        /**
         * Both notify methods take raw Lists, so element types are not checked here.
         */
        void notifyResumesDataChanged(List resumesItemBeans, boolean isFirstPage);
        void notifyDataSetChanged(List dataBeans);
        void hideBannerLayout();

        void showBannerLayout(List<BannerBean> bannerList);

        /**
         * showTabLayout and hideTabLayout pair with the model's isNeedShowTabLayout and its kept
         * RdManagerCount.
         */
        void showTabLayout(RdManagerCount rdManagerCount);

        void hideTabLayout();

        void showJumpSearchActView();

        void statisticData(List<RecommendDto> recommendDtoList, int currentIndex, String pageSource);
    }

    interface IModel {

        PageStateEnum checkJobsPageStateEnum(ListData<JobMiniBean> data);

        void loadMoreJobFilters(ListData<JobMiniBean> data);

        void refreshJobFilters(ListData<JobMiniBean> data);

        List<JobMiniBean> obtainJobFiltersRoot();

        void setSelectJobFilter(JobMiniBean item);

        void resetNextJobFilterPageIndex();

        int getJobFilterPageIndex();

        JobMiniBean getCurFilterJob();

        boolean checkUserState(UserCurrentStateBean data);

        /**
         * Takes the fetched page with a hasException flag, so a failed request also reaches the
         * model.
         */
        void keepResumesData(List<RecommendDto> resumesListData, boolean hasException);

        /**
         * getNextPageIndex pairs with resetResumePageIndex, which returns the index to its start.
         */
        int getNextPageIndex();

        void resetResumePageIndex();

        List<RecommendDto> obtainResumesRoot();

        boolean isNeedShowTabLayout();

        void keepManagerCountData(RdManagerCount data);

        RdManagerCount obtainMangerCount();

        /**
         * Reports whether every recommendation has been loaded.
         */
        boolean isGetAllRecommendResumes();

        Spanned getTipTextSpanned(UserCurrentStateBean data);
    }
}
