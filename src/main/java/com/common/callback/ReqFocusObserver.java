/*
 * Observer with a single onFocus hook, called for focus checks.
 */
package com.common.callback;

/**
 * 用以判断 - 检查是否拥有焦点
 */

public interface ReqFocusObserver {
    void onFocus();
}
