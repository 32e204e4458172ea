// Stand-in for the NetEase IM SDK (not served): status bar notification settings. The stand-in
// posts no notifications (no push service here); the settings are only kept.
package com.netease.nimlib.sdk;

public class StatusBarNotificationConfig {
    public Class notificationEntrance;
    public int notificationSmallIconId;
    public boolean titleOnlyShowAppName;
    public int ledARGB;
    public int ledOnMs;
    public int ledOffMs;
    public String notificationSound;
}
