/*
 * Declares the MVP contracts between the library search screen and its presenter, plus a smaller
 * pair for the search history screen. The presenter takes a SearchConditionModel in
 * refreshSearchList, onRefresh and loadMore, and hands results back through notifySearchData
 * together with a start offset. A contact download crosses the contract twice: the view shows a
 * confirm dialog carrying a DownResumeConsumeType, and the presenter's onDownloadResumeConfirmed
 * takes a consume type as its argument. Both view interfaces declare setCity and
 * setUIClickListener, and both presenters declare setCityData.
 */
package com.zendenor.ihr.biglibrarysearch.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.common.widget.draggridview.ChannelItem;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;
import com.zendenor.ihr.biglibrarysearch.model.SearchConditionModel;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.enums.DownResumeConsumeType;

import java.util.ArrayList;
import java.util.List;

public interface SearchContract {
    interface IView extends IBaseView {

        void setCity(String cityCode, String cityName);

        void setUIClickListener(boolean canClick);

        void notifySearchData(SearchLibraryBean searchbean, boolean isAddData, int startNum);

        void showResumeDownloadConfirmDialog(CharSequence simpleMsg, DownResumeConsumeType consumeType);

        void SearchListDownload(SearchLibraryBean.ListBean listBean,
                                SearchConditionModel conditionModel,
                                JobMiniBean jobMiniBean);

        void showZLBRechargeDialog();

        void showYueLiaoLimitedDialog();

        void showYueLiaoSuccessDialog(String msgResume);

        void clearData();

        /**
         * getDataSize and clearData let the presenter query and reset what the view currently
         * holds without reaching into its list.
         */
        int getDataSize();

        void onRefreshSearchList();

        void statisticSearchList(List<SearchLibraryBean.ListBean> dataList,
                                 String source,
                                 SearchConditionModel model,
                                 String dataCount,
                                 int curPage);
    }

    interface IPresenter extends IBasePresenter {

        ArrayList<ChannelItem> getChannelItem(int i);

        void setCityData();

        void refreshSearchList(SearchConditionModel conditionModel, int curPage);

        void onRefresh(SearchConditionModel conditionModel);

        void loadMore(SearchConditionModel conditionModel);
        /* 欲聊 */
        void onTalkAboutClick(SearchLibraryBean.ListBean listBean, JobMiniBean chooseJob);

        /* 下载简历 */
        void onDownloadContactClick(SearchLibraryBean.ListBean listBean, JobMiniBean chooseJob);

        /**
         * Its parameter has the same type as the one passed to showResumeDownloadConfirmDialog, so
         * the choice offered in the dialog can be handed back with the confirmation.
         */
        void onDownloadResumeConfirmed(DownResumeConsumeType consumeType);
    }

//-------历史记录------------//

    interface IRecordView extends IBaseView {

        void setCity(String cityCode, String cityName);

        void setUIClickListener(boolean canClick);
    }

    interface IRecordPresenter extends IBasePresenter {

        void setCityData();

    }
}
