/*
 * Fetches the current user's details for the personal-data screen and hands them to its view:
 * getUserInfo starts the request, and the observer routes a success to setUserInfo or a failure to
 * a toast.
 */
package com.zendenor.ihr.userInfo.personalData.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.personalData.contract.PersonalDataView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class PersonalDataPresenter extends BasePresenter<PersonalDataView>{
    private final JobBiz jobBiz = JobBiz.getInstance();
    public PersonalDataPresenter(PersonalDataView view) {
        super(view);
    }

    public void getUserInfo(){
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result ) {
                UserInfoBean entity = result.getData();
                view.setUserInfo(entity);
            }


            @Override
            public void onFailed(int resultCode, String errMsg, UserInfoBean data) {
                // A failure leaves the view unchanged; errMsg and data are ignored and only a
                // fixed message appears.
                MyUtil.showToast("您的网络开小差啦~");
            }


            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });

        // Runs as soon as getUserInfoDtail returns, not inside either callback.
        view.hideRequestLoading();

    }
}
