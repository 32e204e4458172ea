package com.zendenor.ihr.userInfo.megnotification.bean;

/**
 * 某类通知的未读数 (message/unreadcount 列表项)
 */
public class GetUnreadBean {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
