/*
 * Callbacks the recharge record presenter drives: a loaded page of orders, a failed request, an
 * empty history (showErrorNoposition, used when the total count is zero) and the end of the list.
 */
package com.zendenor.ihr.userInfo.rechargeRecord.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeBean;

public interface RechargeRecordView extends IBaseView {
  /**
   * 展示我的充值记录数据
   * @param rechargeBean
   */
  void showRechargeRecord(RechargeBean rechargeBean);

  /**
   * 处理错误信息
   */
  void showError();

  /**
   * 处理没有更多的数据
   */
  void onNoMore();

  /**
   * 处理错误信息
   */
  void showErrorNoposition();


}
