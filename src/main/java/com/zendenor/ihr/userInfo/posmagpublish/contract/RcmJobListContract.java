/*
 * Pairs a job-list view with its presenter for managing posted jobs. The presenter loads, pages
 * and refreshes published and unpublished lists, and acts on single jobs: refreshing, pinning,
 * bringing online, taking offline and deleting. The view receives list pages, empty and error
 * states, end-of-list signals and per-job results. checkRefreshJobPriceByType and
 * showRefreshConfirmDialog both carry a RefreshType and a JobDtoBean. The dialog also gets a
 * ConsumeType, the same types that refreshJobByType takes.
 */
package com.zendenor.ihr.userInfo.posmagpublish.contract;

import android.text.SpannableStringBuilder;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.common.bean.ListData;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.userInfo.posmagpublish.bean.ConsumeType;
import com.zendenor.ihr.userInfo.posmagpublish.bean.RefreshType;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;

public interface RcmJobListContract {

    // V层接口
    interface iVew extends IBaseView {
        //职位列表
        void showJobList(ListData<JobDtoBean> data);

        //空数据
        void showError();

        //无职位信息
        void showErrorNoposition();

        /**
         * The failure outcome of a load-more; onNoMore below is the outcome when no further page
         * exists.
         */
        void loadMoreFail();

        void onNoMore();

        //剩余职位数
        int getPagermsg();

        //数据量
        int getDataSize();

        //获取用户信息
        void setUserInfo(UserCurrentStateBean bean);

        //刷新数据
        void notifyDataSetChanged();

        //刷新前dialog
        void showRefreshConfirmDialog(RefreshType refreshType, SpannableStringBuilder spannableString, JobDtoBean data, ConsumeType consumeType);

        //刷新置顶，下架成功
        void onDialogPost(int code, String jobnumber);

        /**
         * Receives the removed job itself, so the view can drop that exact item from its list.
         */
        void onDeleteSuccess(JobDtoBean data);

    }

    // P层接口
    interface iPresenter extends IBasePresenter {
        //职位列表
        void getJobList();
        //招聘职位列表
        void getJobUnpublishList();

        //招聘职位刷新
        void refreshunpublishData();


        /**
         * An overload taking an explicit page number, beside the version with no arguments.
         */
        void getJobUnpublishList(int pageNumber);
        //招聘职位加载更多
        void loadunpublishMore();

        //根据类型刷新职位
        void checkRefreshJobPriceByType(RefreshType type, JobDtoBean data);
        //刷新职位
        void refreshJobByType(RefreshType type, JobDtoBean data, ConsumeType consumeType);

        /**
         * Paired with the view's setUserInfo, which takes a UserCurrentStateBean rather than a
         * UserInfoBean.
         */
        void getUserInfo();

        //下架
        void offlineJob(JobDtoBean positionData);

        //删除职位
        void deleteJob(JobDtoBean data);

        //加载更多
        void loadMore();

        //刷新职位列表
        void refreshData(boolean isrefreshdata);

        /**
         * An overload with a refresh flag and an int batch, beside the getJobList with no
         * arguments.
         */
        void getJobList(boolean isRefresh, int batch);

        //招聘管理置顶职位
        void setJobRefresh(JobDtoBean positionData);

        //招聘管理上线、上线职位
        void setJobUpLine(JobDtoBean positionData);
    }
}
