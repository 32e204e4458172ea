package com.zendenor.ihr.im.model;

import android.text.TextUtils;

import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zendenor.ihr.im.bean.NotificationBean;
import com.zendenor.ihr.im.bean.RecentContactPlus;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.callback.OnMultiListDataChangedListener;
import com.zendenor.ihr.im.callback.OnNotificationItemChangedListener;
import com.zendenor.ihr.im.callback.OnSessionChangedListener;
import com.zendenor.ihr.im.contract.MessageListContract;
import com.zendenor.ihr.interview.arrangement.bean.InterviewCountBean;
import com.zendenor.ihr.userInfo.megnotification.bean.GetUnreadBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the message tab's list data. It contains a notification entry, then an interview count
 * entry for non-RD users, then the conversations found both in the server list and in the NIM
 * recent contacts.
 */
public class MessageListModel implements MessageListContract.IModel{

    private static final String TAG = "MessageListModel";

    // 对应于列表RecyclerView的数据：通知、面试统计、会话
    private final List mMultiList = new ArrayList<>();
    private final List<RecentContactPlus> mRecentContactList = new ArrayList<>();
    private final NotificationBean mNotificationBean = new NotificationBean();
    // "InterviewCountBean"，固定在开头
    private final InterviewCountBean mInterviewCountBean = new InterviewCountBean();

    // 会话列表的排序方法：有置顶时按置顶时间，否则按最近消息时间，均为降序
    private final Comparator<RecentContactPlus> mSessionComp = new Comparator<RecentContactPlus>() {
        @Override
        public int compare(RecentContactPlus sessionItem1, RecentContactPlus sessionItem2) {
            // When either session has a positive top time, only top time decides, newest first.
            // For example, top times 5000 and 0 put the 5000 item first. Otherwise the later
            // recent-message time comes first.
            long diffTop =  sessionItem1.zpData.getTopTime() - sessionItem2.zpData.getTopTime();
            long diffTime = sessionItem1.netData.getTime() - sessionItem2.netData.getTime();

            if (sessionItem1.zpData.getTopTime() > 0 || sessionItem2.zpData.getTopTime() > 0) {
                return diffTop > 0 ? -1 : 1;
            }

            return diffTime == 0 ? 0 : (diffTime > 0 ? -1 : 1);
        }
    };

    @Override
    public void keepAndProcessSessionList(final List<SessionItem> sessionItems,
                                          final OnMultiListDataChangedListener changeListener) {
        // 哑信号，防止二次请求时，叠加
        mRecentContactList.clear();
        // sessionItems有可能为空，暂时默认它为not null
        // 如果Item List 为空，直接返回空集合
        if (SetUtil.isEmpty(sessionItems))
            changeListener.onDataSetChanged(obtainMultiList());

        NIMClient.getService(MsgService.class).queryRecentContacts()
                .setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
                    @Override
                    public void onResult(int code, List<RecentContact> netDatas, Throwable exception) {
                        if (code != 200) {
                            LogUtil.e(TAG, "获取Net会话列表失败：" + code);
                        } else {
                            LogUtil.d(TAG, "获取Net会话列表" + code + Thread.currentThread().getName());
                            // The list is cleared again here because the callback runs later than
                            // the clear at the top of the method.
                            mRecentContactList.clear();
                            if (SetUtil.isEmpty(netDatas)) changeListener.onDataSetChanged(obtainMultiList());
                            else{
                                List<RecentContactPlus> nonNullRecentContactList = new ArrayList<>();
                                // Pairs each server item with every NIM contact whose contact id
                                // equals touserid as text, so touserid 123 matches "123". Server
                                // items with no matching contact are dropped, and a repeated
                                // contact id yields one entry per match.
                                for(SessionItem zpItem : sessionItems){
                                    RecentContactPlus recentContactPlus = null;
                                    for(RecentContact netItem : netDatas){
                                        if(netItem.getContactId().equals(""+zpItem.touserid)) {
                                            // 找到了对应的会话
                                            // 创建RecentContactPlus对象，设置zp Item，添加到列表
                                            recentContactPlus = new RecentContactPlus();
                                            recentContactPlus.netData = netItem;
                                            recentContactPlus.zpData = zpItem;
                                            nonNullRecentContactList.add(recentContactPlus);
                                        }
                                    }
                                }
                                if (!SetUtil.isEmpty(nonNullRecentContactList)) {
                                    mRecentContactList.addAll(nonNullRecentContactList);
                                    sortSessions(mRecentContactList);
                                }
                                // Listeners are notified even when nothing matched, in which case
                                // they get only the fixed entries.
                                changeListener.onDataSetChanged(obtainMultiList());
                            }
                        }
                    }
                });
    }


    @Override
    public void keepAndProcessNotification(List<GetUnreadBean> notificationBeanList,OnNotificationItemChangedListener listener) {
        // The count is reset before summing so repeated calls do not accumulate. A null or empty
        // list leaves it at 0.
        mNotificationBean.unReadCount = 0;
        if (!SetUtil.isEmpty(notificationBeanList)) {
            for (GetUnreadBean bean : notificationBeanList) {
                mNotificationBean.unReadCount += bean.getCount();
            }
        }
        listener.onNotificationBeanChanged(mNotificationBean);
    }

    // 对外提供多类型集合的接口
    @Override
    public List obtainMultiList() {
        return obtainMultiList(false);
    }

    @Override
    public List obtainSortedMultiList() {
        return obtainMultiList(true);
    }

    /**
     * Refills the same list instance on every call, so a reference returned earlier changes on the
     * next call.
     */
    private List obtainMultiList(boolean sort) {
        // 每次经过这里，清空一下
        mMultiList.clear();
        // 1、放入未读信息总数
        mMultiList.add(mNotificationBean);
        // 2、非RD用户放入面试统计
        if (!MyUtil.isRDUser())
            mMultiList.add(mInterviewCountBean);

        if (!SetUtil.isEmpty(mRecentContactList)) {
            if (sort) sortSessions(mRecentContactList);
            // 3、会话数据源添加
            mMultiList.addAll(mRecentContactList);
        }

        return mMultiList;
    }

    /**
     * Replaces netData of matching sessions in place and returns the contacts that have no local
     * session. The list is re-sorted afterwards because the recent-message times may have changed.
     */
    @Override
    public List<RecentContact> onUpdateLocalAndFilterRecentContacts(List<RecentContact> recentContacts) {
        // 返回本地没有对应会话的联系人
        List<RecentContact> nonNullRecentList = new ArrayList<>();
        for (RecentContact recentContact : recentContacts) {
            // 用新的RecentContact更新本地对应会话
            boolean isSameSessionOfNetRequest = false;
            for (RecentContactPlus recentContactPlus : mRecentContactList) {
                if (recentContact.getContactId().equals(""+recentContactPlus.zpData.touserid)) {
                    recentContactPlus.netData = recentContact;
                    isSameSessionOfNetRequest = true;
                }
            }

            if (!isSameSessionOfNetRequest) {
                nonNullRecentList.add(recentContact);
            }
        }

        sortSessions(mRecentContactList);

        return nonNullRecentList;
    }

    @Override
    public void onUpdateLocalMessageStatus(IMMessage message, OnSessionChangedListener listener) {
        if (!SetUtil.isEmpty(mRecentContactList)) {
            for (RecentContactPlus recentContactPlus : mRecentContactList) {
                RecentContact recentContact = recentContactPlus.netData;
                // Matches on the id of each session's latest message, so only status changes for
                // that message are applied.
                if (TextUtils.equals(recentContact.getRecentMessageId(), message.getUuid())) {
                    recentContact.setMsgStatus(message.getStatus());
                    listener.onSessionChanged(recentContactPlus);
                }
            }
        }
    }

    @Override
    public void onUpdateLocalMessageReceipt(List<MessageReceipt> mMessageReceipts, OnSessionChangedListener listener) {
        if (!SetUtil.isEmpty(mRecentContactList)) {
            for (MessageReceipt messageReceipt : mMessageReceipts) {
                for (RecentContactPlus recentContactPlus : mRecentContactList) {
                    RecentContact recentContact = recentContactPlus.netData;
                    if (messageReceipt.getSessionId().contentEquals(recentContact.getContactId())) {
                    }
                }
            }
        }
    }

    @Override
    public void addNewSession(RecentContactPlus recentContactPlus) {
        mRecentContactList.add(recentContactPlus);

        sortSessions(mRecentContactList);
    }

    @Override
    public void sortSessions(List<RecentContactPlus> recentContactPlusList) {
        Collections.sort(recentContactPlusList, mSessionComp);
    }

    @Override
    public void clearAllSessions() {
        mRecentContactList.clear();
    }

    @Override
    public void clearNotificationUnReadCount() {
        mNotificationBean.unReadCount = 0;
    }

    @Override
    public int computeTotalUnReadCount() {
        int sessionCount = 0;
        if (!SetUtil.isEmpty(mRecentContactList)) {
                for (RecentContactPlus recentContactPlus : mRecentContactList) {
                    sessionCount += recentContactPlus.netData.getUnreadCount();
                }
            }

        // The total includes the interview count's unread number as well as sessions and
        // notifications.
        return sessionCount + mNotificationBean.unReadCount + mInterviewCountBean.unReadCount;
    }

    @Override
    public NotificationBean obtainNotificationBean() {
        return mNotificationBean;
    }

    @Override
    public void deleteSession(RecentContactPlus recentContactPlus) {
        if (recentContactPlus != null && !SetUtil.isEmpty(mRecentContactList)) {
            mRecentContactList.remove(recentContactPlus);
        }
    }

    @Override
    public RecentContactPlus getSessionById(long contactId) {
        if (!SetUtil.isEmpty(mRecentContactList)) {
            for (RecentContactPlus recentContactPlus : mRecentContactList) {
                // Looks up by the server session id, not by the NIM contact id.
                if(recentContactPlus.zpData.sessionid == contactId)
                    return recentContactPlus;
            }
        }
        return null;
    }

    @Override
    public void updateSessionTopStatus(long contactId, boolean isTop) {
        if (!SetUtil.isEmpty(mRecentContactList)) {
            for (RecentContactPlus recentContactPlus : mRecentContactList) {
                if (recentContactPlus.zpData.sessionid == contactId){
                    // Pinning stamps the current time so the newest pin sorts first, and unpinning
                    // stores 0. Only the first matching session changes, and the list is not
                    // re-sorted here.
                    long topTime = isTop ? System.currentTimeMillis() : 0L;
                    recentContactPlus.zpData.setTopDate(topTime);
                    return;
                }
            }
        }
    }

    @Override
    public InterviewCountBean obtainInteviewCountBean() {
        return mInterviewCountBean;
    }
}
