/*
 * A standalone view interface with the same two user callbacks as PositionManagerContract.IView,
 * plus a setUserComInfo overload with no arguments.
 */
package com.zendenor.ihr.userInfo.posmagpublish.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface PositionMangerView extends IBaseView {
    //获取用户信息
    void setUserInfo(UserInfoBean bean);

    //获取用户企业的简历处理信息
    void setUserComInfo(UserCurrentStateBean userCurrentStateBean);

    void setUserComInfo();
}
