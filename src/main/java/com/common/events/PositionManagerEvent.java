package com.common.events;

/**
 * 职位管理页的跳转：11 退出到列表，13/15 未发布职位，14 招聘中职位，16 其他
 */
public class PositionManagerEvent {
    private int mtype;

    public PositionManagerEvent(int mtype) {
        this.mtype = mtype;
    }

    public int getMtype() {
        return mtype;
    }
}
