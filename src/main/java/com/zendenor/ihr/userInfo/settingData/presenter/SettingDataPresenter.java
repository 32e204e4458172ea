/*
 * Presenter for the settings screen: getUserInfo asks LogInBiz for the user detail and hands the
 * payload to the view, or shows a network toast on failure.
 */
package com.zendenor.ihr.userInfo.settingData.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.settingData.contract.SettingDataView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class SettingDataPresenter  extends BasePresenter<SettingDataView> {

    private final JobBiz jobBiz;

    public SettingDataPresenter(SettingDataView view) {
        super(view);
        jobBiz = JobBiz.getInstance();
    }


    /**
     * 获取  页面数据
     */
    public void getUserInfo() {
        LogInBiz.getIns().getUserInfoDtail(null,
                new BizObserver<UserInfoBean>() {

                    @Override
                    public void onSuccess(HttpResult<UserInfoBean> t) {
                        // getData may be null here; the view receives it as is, and
                        // SettingDataActivity routes a null value to showError.
                        UserInfoBean userInfoBean = t.getData();
                        view.setUserInfo(userInfoBean);
                    }

                    @Override
                    public void onFailed(int errCode, String errMessage, UserInfoBean userInfoBean) {
                        // No view callback runs on failure, so the screen keeps whatever state it
                        // had.
                        MyUtil.showToast("您的网络开小差啦~");
                    }

                    @Override
                    public int getViewTaskId() {
                        // Reports the taskId field inherited from BasePresenter as the id of the
                        // view this request belongs to.
                        return taskId;
                    }
                });
    }
   }
