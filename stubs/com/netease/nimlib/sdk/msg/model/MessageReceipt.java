// Stand-in for the NetEase IM SDK (not served): the other side has read the messages of a
// conversation.
package com.netease.nimlib.sdk.msg.model;

public class MessageReceipt {
    private final String sessionId;

    public MessageReceipt(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }
}
