/*
 * Presenter bound to PositionMangerView that loads the user's detail and current state through
 * LogInBiz and passes each result bean to the matching view setter. It has no start step, so the
 * view must call getUserInfo or getUserComInfo itself. Both methods report failure only as a
 * toast.
 */
package com.zendenor.ihr.userInfo.posmagpublish.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.userInfo.posmagpublish.contract.PositionMangerView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public class PositionMangerPresenter extends BasePresenter<PositionMangerView> {


    public PositionMangerPresenter(PositionMangerView view) {
        super(view);
    }

    public void getUserInfo() {
        LogInBiz.getIns().getUserInfoDtail(null, new BizObserver<UserInfoBean>() {
            @Override
            public void onSuccess(HttpResult<UserInfoBean> result) {
                UserInfoBean bean = result.getData();
                view.setUserInfo(bean);
            }

            @Override
            public void onFailed(int i, String s, UserInfoBean userBasicsBean) {
                // A failure shows a fixed toast and does not notify the view.
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                // The taskId inherited from BasePresenter links each request to this presenter.
                return taskId;
            }
        });
    }

    public void getUserComInfo() {
        LogInBiz.getIns().getUserStates(null, new BizObserver<UserCurrentStateBean>() {
            @Override
            public void onSuccess(HttpResult<UserCurrentStateBean> result) {
                UserCurrentStateBean bean = result.getData();
                // The state bean is forwarded as is, and the view decides how to show it.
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
