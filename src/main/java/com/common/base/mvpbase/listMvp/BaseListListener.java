/*
 * Callback pair for list screens, one for refreshing and one for loading more.
 */
package com.common.base.mvpbase.listMvp;

public interface  BaseListListener {
    void onRefresh();

    void onLoadMore();
}
