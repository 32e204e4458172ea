package com.zendenor.ihr.home.bean;

/**
 * 切换主页选项卡的事件（EventBus）
 */
public class TabEvent {
    public enum TAB {
        TAB_JOB_MGR
    }

    public final TAB switchTab;

    public TabEvent(TAB switchTab) {
        this.switchTab = switchTab;
    }
}
