/*
 * Event carrying a session id and whether that session is marked unsuitable.
 */
package com.common.events.imevent;

/**
 * 不合适设置
 */

public class UnSuitEvent {
    public long sessionId;
    public boolean unSuite;

    public UnSuitEvent(long sessionId, boolean unSuite) {
        this.sessionId = sessionId;
        this.unSuite = unSuite;
    }
}
