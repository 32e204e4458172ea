package com.common.events;

/**
 * IM 未读消息数
 */
public class ImUnreadEvent {
    private int unReadCount;

    public ImUnreadEvent() {
    }

    public ImUnreadEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    /**
     * 把 from 的未读数累加到 to
     */
    public static void plugCountTo(ImUnreadEvent from, ImUnreadEvent to) {
        if (from != null && to != null) {
            to.unReadCount += from.unReadCount;
        }
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
