/*
 * Shows the paged notification list and drives its paging. initView asks the presenter for page 1
 * and installs pull-to-refresh and load-more handlers; each page arrives in
 * setMessageNotification, which stores the next page number and the server's total count that
 * load-more then checks. Page 1 replaces the adapter, later pages are added through updateView,
 * and every delivered page also triggers the presenter's mark-read request.
 */
package com.zendenor.ihr.userInfo.megnotification.view;

import android.view.View;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.megnotification.ListViewMegNofiAdapter;
import com.zendenor.ihr.userInfo.megnotification.Presenter.MessageNotificationPresenter;
import com.zendenor.ihr.userInfo.megnotification.bean.MesgNofiBean;
import com.zendenor.ihr.userInfo.megnotification.contract.MessageNotificationView;

import java.util.List;

public class MessageNotificationActivity extends MvpBaseActivity<MessageNotificationPresenter> implements MessageNotificationView {
    BaseListView lv_notificationList;
    ListViewMegNofiAdapter adapter;
    /**
     * Next page number to ask for, set to the delivered page plus one.
     */
    int pagerSize = 0;
    int count;
    int unreadcount = 0;
    /**
     * Total number of notifications reported with the latest page, used to decide whether another
     * page exists.
     */
    int count1;
    List<MesgNofiBean.DataBean> data1;

    @Override
    public MessageNotificationPresenter initPresenter() {
        return new MessageNotificationPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_message_notification;
    }

    @Override
    protected String initTitle() {
        return "通知";
    }

    @Override
    public void initView() {
        lv_notificationList = (BaseListView) getView(R.id.lv_notificationList);

        presenter.getMessageNotification(1);
        lv_notificationList.setListListener(new BaseListListener() {

            @Override
            public void onRefresh() {
                // Ends the refresh indicator at once rather than waiting for page 1 to come back.
                lv_notificationList.onFinish();
                presenter.getMessageNotification(1);
            }

            @Override
            public void onLoadMore() {

                // Assumes 20 items per page: pages up to pagerSize - 1 hold (pagerSize - 1) * 20
                // items. After page 2, pagerSize is 3, so 40 items; with count1 of 45 page 3 is
                // requested, with 40 the list is marked as having no more.
                if ((pagerSize - 1) * 20 < count1) {

                    presenter.getMessageNotification(pagerSize);
                } else {
                    lv_notificationList.onNoMore();
                }
            }
        });

    }

    private int pagerSize() {
        return 0;
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setMessageNotification(MesgNofiBean body, int nextPage) {
        onHide();
        // Runs once per delivered page, before the empty check, so even an empty page sends the
        // mark-read request.
        presenter.getMessageUnread();
        pagerSize = nextPage + 1;
        data1 = body.getData();
        count1 = body.getCount();
        unreadcount = body.getUnreadcount();
        lv_notificationList.onFinish();
        // A null or empty page leaves the list as it is. Page 1 (again after a pull refresh)
        // starts the list afresh, later pages are appended; after the last one there is no more.
        if (data1 != null && data1.size() > 0) {
            if (adapter == null || nextPage == 1) {
                adapter = new ListViewMegNofiAdapter(MessageNotificationActivity.this, data1);
                lv_notificationList.setAdapter(adapter);
            } else {
                adapter.updateView(data1);
            }
            // Same 20-per-page check as load-more, so the end is flagged as soon as the last page
            // arrives instead of on the next scroll.
            if ((pagerSize - 1) * 20 >= count1) {
                lv_notificationList.onNoMore();
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorNodata() {
        onHide();
        onError(0, "暂无通知", "", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    public int getPagermsg() {
        return 0;
    }

    @Override
    public void setPagerSize(int PagerSize) {

    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public void showError() {
        onHide();
        // On retry the presenter reloads and the same refresh and load-more handlers as in
        // initView are installed again.
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("您的网络开小差啦~");
                presenter.refreshData();
                lv_notificationList.setListListener(new BaseListListener() {

                    @Override
                    public void onRefresh() {
                        lv_notificationList.onFinish();
                        presenter.getMessageNotification(1);
                    }

                    @Override
                    public void onLoadMore() {

                        if ((pagerSize - 1) * 20 < count1) {

                            presenter.getMessageNotification(pagerSize);
                        } else {
                            lv_notificationList.onNoMore();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onNoMore() {
        lv_notificationList.onNoMore();
    }
}
