/*
 * Callback interface that passes one RecentContactPlus, the session that changed.
 */
package com.zendenor.ihr.im.callback;

import com.zendenor.ihr.im.bean.RecentContactPlus;

public interface OnSessionChangedListener {
    void onSessionChanged(RecentContactPlus contact);
}
