/*
 * Event signalling going offline, optionally carrying a data string.
 */
package com.common.events.imevent;

/**
 * 下线
 */

public class OfflineEvent {
    public String data;

    public OfflineEvent() {
    }

    public OfflineEvent(String data) {
        this.data = data;
    }
}
