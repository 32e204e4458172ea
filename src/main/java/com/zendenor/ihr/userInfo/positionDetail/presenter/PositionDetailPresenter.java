/*
 * Loads the current user's info, the user's current state, one job position's details and company
 * details from the backend, and hands each result to PositionDetailView. Each public method
 * follows the same path: it asks the view to show a loading message, sends one request through a
 * business singleton with a BizObserver, and the observer's callbacks push the data, an error
 * state or a toast back to the view. The only shared state is jobNumber, which getPositionDetail
 * reads from the view, and the methods can be called in any order.
 */
package com.zendenor.ihr.userInfo.positionDetail.presenter;

import android.util.Log;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.company.module.CompanyBiz;
import com.zendenor.ihr.userInfo.positionDetail.contract.PositionDetailView;
import com.zendenor.ihr.userInfo.positionDetail.model.PositionDetailParams;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class PositionDetailPresenter extends BasePresenter<PositionDetailView> {
    /**
     * Job number sent by the most recent getPositionDetail call; it is read from the view again
     * each time that method runs.
     */
    String jobNumber;



    public PositionDetailPresenter(PositionDetailView view) {
        super(view);
    }

    /**
     * 获取当前用户信息
     */
    public void getUserInfo() {
        // The loading message is shown before the request is sent. The success path passes the
        // data straight to setUserInfo, and the failure path only shows a toast, without calling
        // showError.
        view.onLoading("拼命加载中...");
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> httpResult) {
                UserInfoBean data = httpResult.getData();
                view.setUserInfo(data);
            }

            @Override
            public void onFailed(int code, String msg, UserInfoBean data) {
                if(view != null){
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            // Supplies the taskId field inherited from BasePresenter to the observer; every
            // observer in this class returns the same value.
            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
    public void getUserComInfo(){
        view.onLoading("拼命加载中...");
        // Same pattern as getUserInfo, but it fetches the user's current state and passes it to
        // setUserComInfo; the data is passed on without a null check.
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> httpResult) {
                UserCurrentStateBean data = httpResult.getData();
                view.setUserComInfo(data);

            }

            @Override
            public void onFailed(int code, String msg, UserCurrentStateBean data) {
                if(view != null){
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
    /**
     * 加载职位详情
     */
    public void getPositionDetail() {
        view.onLoading("拼命加载中...");
        PositionDetailParams params = new PositionDetailParams();
        // The job number is read from the view on every call, so the view must have it ready
        // before this runs.
        jobNumber = view.getJobNumber();
        // 职位编号Jobnumber
        params.setJobnumber(jobNumber);
        // These fixed flag values go out with every position request; the view cannot change them.
        params.setIsissue(0);
        params.setIsjobonsite(1);
        params.setSource(1);
        JobBiz.getInstance().getPositionDetail(params, new BizObserver<JobPositionManager>() {
            @Override
            public void onSuccess(HttpResult<JobPositionManager> httpResult) {
                JobPositionManager data = httpResult.getData();
                // A successful response with no data is handled like a failure: the view shows its
                // error state, but no toast appears.
                if (data == null) {
                    view.showError();
                    Log.e("Tag", "getPositionDetail数据为空");
                } else {
                    Log.e("Tag", "getPositionDetail联网成功");
                    view.showPositionDetail(data);
                }
            }

            @Override
            public void onFailed(int code, String msg, JobPositionManager data) {
                Log.e("Tag", "getPositionDetail数据错误");
                // On failure, the error state and the toast are both guarded by the null check on
                // view.
                if(view != null){
                    view.showError();
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    /**
     * 获取公司详情信息
     */
    public void getCompanyInfo() {
        view.onLoading("拼命加载中...");
        // Unlike the position request, this request takes no parameters built here; a null payload
        // or a failure both lead to showError.
        CompanyBiz.getInstance().getCompanyInfo(new BizObserver<CompanyInfoBean>() {
            @Override
            public void onSuccess(HttpResult<CompanyInfoBean> httpResult) {
                CompanyInfoBean data = httpResult.getData();
                if (data == null) {
                    view.showError();
                    Log.e("Tag", "getCompanyInfo数据为空");
                } else {
                    Log.e("Tag", "getCompanyInfo联网成功");
                    view.showCompanyDetail(data);
                }

            }

            @Override
            public void onFailed(int code, String msg, CompanyInfoBean data) {
                Log.e("Tag", "getCompanyInfo数据错误");
                if(view != null){
                    view.showError();
                    MyUtil.showToast("您的网络开小差啦~");
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }


}
