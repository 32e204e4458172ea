// Stand-in for the NetEase IM SDK (not served): a conversation of the recent contacts list, with
// its latest message and the number of received messages not yet read.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;

public class RecentContact {
    private final String contactId;
    private String recentMessageId;
    private String content;
    private MsgAttachment attachment;
    private MsgStatusEnum msgStatus;
    private long time;
    private int unreadCount;

    public RecentContact(String contactId) {
        this.contactId = contactId;
    }

    /** Makes message the latest one; counted as unread when asked. */
    public void onMessage(IMMessage message, boolean unread) {
        recentMessageId = message.getUuid();
        content = message.getContent();
        attachment = message.getAttachment();
        msgStatus = message.getStatus();
        time = message.getTime();
        if (unread) {
            unreadCount++;
        }
    }

    public void clearUnreadCount() {
        unreadCount = 0;
    }

    public String getContactId() {
        return contactId;
    }

    public String getRecentMessageId() {
        return recentMessageId;
    }

    public String getContent() {
        return content;
    }

    /** The card of the latest message, or null for text. */
    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgStatusEnum getMsgStatus() {
        return msgStatus;
    }

    public void setMsgStatus(MsgStatusEnum msgStatus) {
        this.msgStatus = msgStatus;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }
}
