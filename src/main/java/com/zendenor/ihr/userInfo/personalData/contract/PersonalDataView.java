/*
 * Adds to IBaseView the one callback that pushes user details to the personal-data screen.
 */
package com.zendenor.ihr.userInfo.personalData.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface PersonalDataView extends IBaseView {
    public void setUserInfo(UserInfoBean loginRespEntity);
}
