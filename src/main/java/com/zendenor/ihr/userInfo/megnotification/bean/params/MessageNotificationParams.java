package com.zendenor.ihr.userInfo.megnotification.bean.params;

/**
 * 通知列表请求参数 (message/feedbacklist)
 */
public class MessageNotificationParams {

    private int pageindex;
    private int pagesize;
    private String type;// 逗号分隔的消息类型，如 "5,6,52,53"

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
