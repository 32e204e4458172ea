/*
 * Event carrying a session id and whether that session is pinned to the top.
 */
package com.common.events.imevent;

/**
 * 置顶
 */

public class OnTopEvent {
    public long sessionId;
    public boolean isTop;

    public OnTopEvent(long sessionId, boolean isTop) {
        this.sessionId = sessionId;
        this.isTop = isTop;
    }
}
