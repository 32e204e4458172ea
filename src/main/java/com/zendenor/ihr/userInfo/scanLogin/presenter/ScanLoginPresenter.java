/*
 * Fetches the signed-in user's details for the scan-login screen and hands them back to its view.
 * getUserInfo sends one request through the login business layer and routes the outcome to the
 * view. On success it hides the loading indicator and passes the returned bean to setUserInfo. On
 * failure it hides the indicator and shows a network toast.
 */
package com.zendenor.ihr.userInfo.scanLogin.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.scanLogin.contract.ScanLoginView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class ScanLoginPresenter extends BasePresenter<ScanLoginView> {

    private final JobBiz jobBiz;

    public ScanLoginPresenter(ScanLoginView view) {
        super(view);
        jobBiz = JobBiz.getInstance();
    }

    //查询用户信息
    public void getUserInfo() {
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public int getViewTaskId() {
                return taskId;
            }

            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                UserInfoBean data = result.getData();
                view.hideRequestLoading();
                view.setUserInfo(data);
            }

            @Override
            public void onFailed(int code, String message, UserInfoBean data) {
                view.hideRequestLoading();
                MyUtil.showToast("您的网络开小差啦~");
            }
        });
    }
}
