/*
 * Loads pages of message notifications through the singleton MessageNotificationBiz and hands the
 * outcome to the MessageNotificationView. refreshData requests page 1 and loadMore requests the
 * page index the view reports from getPagermsg; both go through getMessageNotification, which
 * always asks for 20 items with the fixed type filter string. A page with at least one item
 * reaches view.setMessageNotification along with the requested index, an empty or missing page
 * reaches showErrorNodata, and a failed call reaches showError plus a toast. Every observer
 * returns the presenter's taskId from getViewTaskId.
 */
package com.zendenor.ihr.userInfo.megnotification.Presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.userInfo.megnotification.bean.MesgNofiBean;
import com.zendenor.ihr.userInfo.megnotification.bean.UnreadBean;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageNotificationParams;
import com.zendenor.ihr.userInfo.megnotification.bean.params.MessageUnreadParams;
import com.zendenor.ihr.userInfo.megnotification.contract.MessageNotificationView;
import com.zendenor.ihr.userInfo.megnotification.module.MessageNotificationBiz;

public class MessageNotificationPresenter extends BasePresenter<MessageNotificationView> {

    private final MessageNotificationBiz messageNotificationBiz;
    int dataSize;

    public MessageNotificationPresenter(MessageNotificationView view) {
        super(view);
        messageNotificationBiz = MessageNotificationBiz.getInstance();
    }

    /**
     * startNum is sent as pageindex and is also captured for the success callback, so the view
     * receives the same index the request used.
     */
    public void getMessageNotification(final int startNum) {
        final MessageNotificationParams params = new MessageNotificationParams();
        params.setPageindex(startNum);
        params.setPagesize(20);
        params.setType("5,6,52,53");
        messageNotificationBiz.getMessageNotification(params, new BizObserver<MesgNofiBean>() {
            @Override
            public void onSuccess(HttpResult<MesgNofiBean> httpResult) {
                MesgNofiBean data = httpResult.getData();
                // Only a non-null response whose list has at least one item counts as data; a
                // zero-length list goes to showErrorNodata instead.
                if (data != null && data.getData().size() > 0) {
                    view.setMessageNotification(data, startNum);
                } else {
                    view.showErrorNodata();
                }
            }

            @Override
            public void onFailed(int errCode, String errMsg, MesgNofiBean data) {
                // The view is null-checked before showError, while the toast is shown regardless.
                if (view != null)
                    view.showError();
                MyUtil.showToast("您的网络开小差啦~");
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    public void getMessageUnread() {
        MessageUnreadParams params = new MessageUnreadParams();
        params.setMsgid("");
        messageNotificationBiz.getMessageUnread(params, new BizObserver<UnreadBean>() {
            @Override
            public void onSuccess(HttpResult<UnreadBean> result) {
                UnreadBean unreadBean = result.getData();
            }

            @Override
            public void onFailed(int errCode, String errMsg, UnreadBean data) {

            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    public void refreshData() {
        getMessageNotification(1);
    }

    public void loadMore() {
        getMessageNotification(view.getPagermsg());
    }

}
