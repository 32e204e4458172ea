// Stand-in for the NetEase IM SDK (not served): one message of a conversation.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.UUID;

public class IMMessage {
    private final String uuid = UUID.randomUUID().toString();
    private final String sessionId;
    private final SessionTypeEnum sessionType;
    private final MsgTypeEnum msgType;
    private final MsgDirectionEnum direct;
    private final MsgAttachment attachment;
    private String fromAccount;
    private String content;
    private MsgStatusEnum status;
    private long time = System.currentTimeMillis();

    /** sessionId: the other side's account in a one-to-one conversation. */
    public IMMessage(String sessionId, SessionTypeEnum sessionType, MsgTypeEnum msgType, MsgDirectionEnum direct,
                     String content, MsgAttachment attachment) {
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.msgType = msgType;
        this.direct = direct;
        this.content = content;
        this.attachment = attachment;
        this.status = direct == MsgDirectionEnum.Out ? MsgStatusEnum.sending : MsgStatusEnum.unread;
    }

    public String getUuid() {
        return uuid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public MsgTypeEnum getMsgType() {
        return msgType;
    }

    public MsgDirectionEnum getDirect() {
        return direct;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The text a push notification shows: a text message's own text; none for cards and tips. */
    public String getPushContent() {
        return msgType == MsgTypeEnum.text ? content : null;
    }

    public MsgAttachment getAttachment() {
        return attachment;
    }

    public MsgStatusEnum getStatus() {
        return status;
    }

    public void setStatus(MsgStatusEnum status) {
        this.status = status;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
