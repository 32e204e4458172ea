/*
 * Defines the presenter and view contract for the interview arrangement list. The presenter
 * refreshes or pages the data. The view receives full replacement lists, appended pages,
 * completion signals, an end-of-data signal and an empty state.
 */
package com.zendenor.ihr.interview.arrangement.presenter;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.zendenor.ihr.interview.arrangement.bean.InterviewArrangeBean;

import java.util.List;

public interface InterviewArrangeContract {

    interface Presenter extends IBasePresenter {
        void refreshInterview(boolean needState);
        void loadMoreInterview();
    }

    interface View extends IBaseView {
        void loadComplete();

        void refreshComplete();

        void refreshData(List<InterviewArrangeBean> rsmList);

        void addMoreData(List<InterviewArrangeBean> rsmList);

        void noMoreData();

        void showEmpty();
    }
}
