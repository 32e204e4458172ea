package com.common.events;

/**
 * 重新打开主页面，tab 为要显示的页签
 */
public class RestartMainEvent {
    public int tab;

    public RestartMainEvent(int tab) {
        this.tab = tab;
    }
}
