/*
 * Callbacks a settings screen implements to receive a load error or the fetched user information.
 */
package com.zendenor.ihr.userInfo.settingData.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface SettingDataView extends IBaseView {
    /**
     * 数据加载错误
     */
    void showError();

    /**
     * 获取个人信息
     */
    void setUserInfo(UserInfoBean data);
}
