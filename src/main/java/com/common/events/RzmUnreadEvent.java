package com.common.events;

/**
 * 简历管理是否有未读简历
 */
public class RzmUnreadEvent {
    private boolean unRead;

    public RzmUnreadEvent(boolean unRead) {
        this.unRead = unRead;
    }

    public boolean isUnRead() {
        return unRead;
    }
}
