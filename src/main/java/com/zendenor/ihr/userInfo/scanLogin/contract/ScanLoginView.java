/*
 * Callback through which the scan-login screen keeps the user info it receives.
 */
package com.zendenor.ihr.userInfo.scanLogin.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

public interface ScanLoginView extends IBaseView {

  /**
   * 保存获取的用户信息
   *
   * @param userInfo 用户信息
   */
  void setUserInfo(UserInfoBean userInfo);

}
