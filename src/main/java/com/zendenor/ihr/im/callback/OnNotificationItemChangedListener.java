/*
 * Callback interface that passes a single NotificationBean to its listener.
 */
package com.zendenor.ihr.im.callback;

import com.zendenor.ihr.im.bean.NotificationBean;

public interface OnNotificationItemChangedListener {
    public void onNotificationBeanChanged(NotificationBean bean);
}
