/*
 * Groups a view interface and a presenter interface for user data. The presenter's getUserInfo and
 * getUserComInfo fetch the data, and the view's setUserInfo and setUserComInfo receive it.
 */
package com.zendenor.ihr.userInfo.posmagpublish.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface PositionManagerContract {
    // V层接口
    interface IView extends IBaseView {

        //获取用户信息
        void setUserInfo(UserInfoBean bean);

        //获取用户企业的简历处理信息
        void setUserComInfo(UserCurrentStateBean userCurrentStateBean);
    }


    // P层接口
    interface IPresenter extends IBasePresenter {

        //用户信息
        void getUserInfo();

        /**
         * Paired with the view's setUserComInfo, which takes a UserCurrentStateBean.
         */
        void getUserComInfo();
    }
}
