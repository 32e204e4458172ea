// Stand-in for the NetEase IM SDK (not served): the conversations of each logged-in account, kept
// in memory (messages per conversation, recent contacts with unread counts). There is no vendor
// server and no other side: a sent message is stored as sent, and receiveMessage is where a message
// from the other side enters. Observers (new messages, changed recent contacts, message status) are
// called on the main thread.
package com.netease.nimlib.sdk.msg;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {

    /** What one account holds: messages by the other side's account, and the recent contacts. */
    private static class Box {
        final Map<String, List<IMMessage>> messages = new HashMap<>();
        final Map<String, RecentContact> recents = new HashMap<>();
    }

    private final Map<String, Box> boxes = new HashMap<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<List<RecentContact>>> recentObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> statusObservers = new ArrayList<>();
    private MsgAttachmentParser parser;
    private String chattingAccount;

    /** The box of the logged-in account, or null when nobody is logged in. */
    private Box box() {
        String account = NIMClient.getService(AuthService.class).getAccount();
        if (account == null) {
            return null;
        }
        Box box = boxes.get(account);
        if (box == null) {
            box = new Box();
            boxes.put(account, box);
        }
        return box;
    }

    /** Hands the event to each of the observers on the main thread. */
    private static <T> void post(List<Observer<T>> observers, final T event) {
        final List<Observer<T>> copy = new ArrayList<>(observers);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Observer<T> observer : copy) {
                    observer.onEvent(event);
                }
            }
        });
    }

    private static <T> void observe(List<Observer<T>> observers, Observer<T> observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    /** Keeps the message in its conversation and tells the recent contact observers. */
    private void store(Box box, IMMessage message, boolean unread) {
        List<IMMessage> list = box.messages.get(message.getSessionId());
        if (list == null) {
            list = new ArrayList<>();
            box.messages.put(message.getSessionId(), list);
        }
        list.add(message);
        RecentContact contact = box.recents.get(message.getSessionId());
        if (contact == null) {
            contact = new RecentContact(message.getSessionId());
            box.recents.put(message.getSessionId(), contact);
        }
        contact.onMessage(message, unread);
        post(recentObservers, Collections.singletonList(contact));
    }

    public synchronized void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    /** Recent contacts of the logged-in account, latest message first. */
    public synchronized InvocationFuture<List<RecentContact>> queryRecentContacts() {
        Box box = box();
        if (box == null) {
            return InvocationFuture.failed(InvocationFuture.CODE_UNAUTHORIZED);
        }
        List<RecentContact> list = new ArrayList<>(box.recents.values());
        Collections.sort(list, new Comparator<RecentContact>() {
            @Override
            public int compare(RecentContact o1, RecentContact o2) {
                return Long.compare(o2.getTime(), o1.getTime());
            }
        });
        return InvocationFuture.success(list);
    }

    /** The messages of the conversation with account, oldest first. */
    public synchronized InvocationFuture<List<IMMessage>> queryMessageList(String account, SessionTypeEnum sessionType) {
        Box box = box();
        if (box == null) {
            return InvocationFuture.failed(InvocationFuture.CODE_UNAUTHORIZED);
        }
        List<IMMessage> list = box.messages.get(account);
        return InvocationFuture.success(list == null ? new ArrayList<IMMessage>() : new ArrayList<>(list));
    }

    /** Stores the message as sent by the logged-in account; without a login it fails. */
    public synchronized InvocationFuture<Void> sendMessage(IMMessage message) {
        Box box = box();
        if (box == null) {
            message.setStatus(MsgStatusEnum.fail);
            return InvocationFuture.failed(InvocationFuture.CODE_UNAUTHORIZED);
        }
        message.setFromAccount(NIMClient.getService(AuthService.class).getAccount());
        message.setStatus(MsgStatusEnum.success);
        store(box, message, false);
        post(statusObservers, message);
        return InvocationFuture.success(null);
    }

    /** The other side is not in this process: the notification is only logged. */
    public void sendCustomNotification(CustomNotification notification) {
        Log.i("IM", "custom notification to " + notification.getSessionId() + ": " + notification.getContent());
    }

    public synchronized void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        Box box = box();
        RecentContact contact = box == null ? null : box.recents.get(account);
        if (contact != null && contact.getUnreadCount() > 0) {
            contact.clearUnreadCount();
            post(recentObservers, Collections.singletonList(contact));
        }
    }

    /** Takes the conversation off the recent contacts (its messages stay; a new one brings it back). */
    public synchronized void deleteRecentContact(RecentContact contact) {
        Box box = box();
        if (box != null && contact != null) {
            box.recents.remove(contact.getContactId());
        }
    }

    /** Messages from the account being chatted with (null: none) are not counted as unread. */
    public synchronized void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        if (account != null) {
            clearUnreadCount(account, sessionType);
        }
    }

    public synchronized void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        observe(receiveObservers, observer, register);
    }

    /** Contacts whose latest message or unread count changed. */
    public synchronized void observeRecentContact(Observer<List<RecentContact>> observer, boolean register) {
        observe(recentObservers, observer, register);
    }

    /** Messages of this account whose state changed (a sent message reached the server, or failed). */
    public synchronized void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    /**
     * A message from fromAccount reaches the logged-in account: text, or a card when attach (the
     * card JSON) is given, parsed with the registered parser. Returns null when it is not delivered:
     * nobody is logged in, or fromAccount is on the black list.
     */
    public synchronized IMMessage receiveMessage(String fromAccount, String text, String attach) {
        Box box = box();
        if (box == null || NIMClient.getService(FriendService.class).isInBlackList(fromAccount)) {
            return null;
        }
        MsgAttachment attachment = attach == null || parser == null ? null : parser.parse(attach);
        IMMessage message = new IMMessage(fromAccount, SessionTypeEnum.P2P, attach == null ? MsgTypeEnum.text : MsgTypeEnum.custom,
                MsgDirectionEnum.In, text, attachment);
        message.setFromAccount(fromAccount);
        post(receiveObservers, Collections.singletonList(message));
        store(box, message, !fromAccount.equals(chattingAccount));
        return message;
    }
}
