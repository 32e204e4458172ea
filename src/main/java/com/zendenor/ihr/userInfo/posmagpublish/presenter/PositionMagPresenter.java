/*
 * Presenter for the position-management screen. Each method issues one LogInBiz request and pushes
 * the returned bean into the view through setUserInfo or setUserComInfo; on failure it shows a
 * toast instead. The start step fetches only the user's state, and only for users that
 * MyUtil.isRDUser reports as false.
 */
package com.zendenor.ihr.userInfo.posmagpublish.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.posmagpublish.contract.PositionManagerContract;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class PositionMagPresenter extends BasePresenter<PositionManagerContract.IView>
        implements PositionManagerContract.IPresenter {

    public PositionMagPresenter(PositionManagerContract.IView view) {
        super(view);
    }

    @Override
    public void start() {
        // RD users skip the state request, so start never drives setUserComInfo for them.
        if (!MyUtil.isRDUser()) {
            getUserComInfo();
        }
    }

    @Override
    public void getUserInfo() {
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                UserInfoBean bean = result.getData();
                view.setUserInfo(bean);
            }

            @Override
            public void onFailed(int i, String s, UserInfoBean userBasicsBean) {
                // Failure leaves the view untouched, and the error code, message and data are
                // ignored.
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                // Returns the taskId inherited from BasePresenter, which ties the request to this
                // presenter's view task.
                return taskId;
            }
        });
    }

    @Override
    public void getUserComInfo() {
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> result) {
                UserCurrentStateBean bean = result.getData();
                view.setUserComInfo(bean);
            }

            @Override
            public void onFailed(int i, String s, UserCurrentStateBean userCurrentStateBean) {
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
