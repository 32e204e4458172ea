/*
 * Contract between the notification presenter and its screen: delivering pages, empty and error
 * states, and end of list.
 */
package com.zendenor.ihr.userInfo.megnotification.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.megnotification.bean.MesgNofiBean;

public interface MessageNotificationView extends IBaseView {
    //设置消息内容的信息
    void setMessageNotification(MesgNofiBean body, int nextPage);
    //没有消息通知的时候显示
    void showErrorNodata();
    //获得页码信息
    int getPagermsg();
    //设置页码
    void setPagerSize(int PagerSize);
    //获得页面条数
    int getDataSize();
    //显示错误页面
    void showError();

    /**
     * Marks the list as finished so no more pages are offered.
     */
    void onNoMore();

}
