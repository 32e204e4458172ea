package com.zendenor.ihr.userInfo.megnotification.bean.params;

/**
 * 标记已读请求参数 (message/setreaded)
 */
public class MessageUnreadParams {

    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
