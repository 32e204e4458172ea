/*
 * Event carrying a session id and whether that session is now set as black-listed.
 */
package com.common.events.imevent;

/**
 * 黑名单设置
 */

public class BlackSetEvent {
    public long sessionId;
    public boolean isBlack;

    public BlackSetEvent(long sessionId, boolean isBlack) {
        this.sessionId = sessionId;
        this.isBlack = isBlack;
    }
}
