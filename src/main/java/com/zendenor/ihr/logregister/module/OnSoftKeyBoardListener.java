/*
 * Callback receiving true when the soft keyboard appears and false when it hides.
 */
package com.zendenor.ihr.logregister.module;

/**
 * 软键盘状态改变的监听器
 */
public interface OnSoftKeyBoardListener {

    void hasShow(boolean has);
}
