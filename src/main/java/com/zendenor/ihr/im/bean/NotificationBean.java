/*
 * Carries a single unread-message count.
 */
package com.zendenor.ihr.im.bean;

public class NotificationBean {

    public int unReadCount;
}
