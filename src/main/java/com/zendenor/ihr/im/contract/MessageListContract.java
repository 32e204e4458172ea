/*
 * MVP contract for the message list screen, whose one untyped list mixes chat sessions, a
 * notification entry and an interview-arrangement entry. The view redraws either from a whole list
 * or from one changed object, and shows a long-press dialog for a session. The presenter takes
 * user actions and IM updates, and the model keeps and sorts the list data. Model methods that
 * process incoming data take the callback they report through as an argument rather than holding a
 * listener.
 */
package com.zendenor.ihr.im.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.MessageReceipt;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.zendenor.ihr.im.bean.NotificationBean;
import com.zendenor.ihr.im.bean.RecentContactPlus;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.callback.OnMultiListDataChangedListener;
import com.zendenor.ihr.im.callback.OnNotificationItemChangedListener;
import com.zendenor.ihr.im.callback.OnSessionChangedListener;
import com.zendenor.ihr.interview.arrangement.bean.InterviewCountBean;
import com.zendenor.ihr.userInfo.megnotification.bean.GetUnreadBean;

import java.util.List;

public interface MessageListContract {
    interface IView extends IBaseView {
        /**
         * Takes a raw List, so items of different types can sit in one list.
         */
        void notifyDataSetChanged(List datas);
        void notifyItemChanged(Object object);
        void showSessionItemLongClickDialog(RecentContactPlus contact);
    }

    interface IPresenter extends IBasePresenter {
        void onDropCompleted(Object model, boolean delete);
        void requestNewSession(RecentContact contact);
        void onClearInteviewUnReadCount();
        void onUpdateSessions(List<RecentContact> list);
        void requestSessionList();
        void requestNotification();
        void deleteSession(RecentContactPlus session);
        void clearSessions();
        void registerIMObservers(boolean register);
        void onSessionItemClicked(RecentContactPlus model);
        void postUnReadCountEvent();
        void requestSetTop4Session(RecentContactPlus session, boolean isSetTop);
        void onNotificationItemClicked();
        void onClearNotificationUnReadCount();
        void onInterviewArrangeItemClicked();
    }

    interface IModel {
        /**
         * The listener is passed on each call, so each call can report to a different callback.
         */
        void keepAndProcessSessionList(List<SessionItem> list, OnMultiListDataChangedListener mOnMultiListDataChangedListener);
        void onUpdateLocalMessageReceipt(List<MessageReceipt> list, OnSessionChangedListener mOnSessionChangedListener);
        List obtainMultiList();
        void onUpdateLocalMessageStatus(IMMessage message, OnSessionChangedListener mOnSessionChangedListener);
        void addNewSession(RecentContactPlus contact);
        void deleteSession(RecentContactPlus session);
        void clearAllSessions();
        void keepAndProcessNotification(List<GetUnreadBean> list, OnNotificationItemChangedListener mNotificationItemChangedListener);
        /**
         * Sessions are looked up by a long id.
         */
        RecentContactPlus getSessionById(long sessionId);
        void sortSessions(List<RecentContactPlus> sessions);
        InterviewCountBean obtainInteviewCountBean();
        void updateSessionTopStatus(long sessionId, boolean isStick);
        List obtainSortedMultiList();
        NotificationBean obtainNotificationBean();
        List<RecentContact> onUpdateLocalAndFilterRecentContacts(List<RecentContact> msgs);
        void clearNotificationUnReadCount();
        int computeTotalUnReadCount();
    }
}
