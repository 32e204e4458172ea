package com.common.enums;

/**
 * 投递反馈的处理状态
 */
public enum FbStatus {
    /**
     * 待处理的新反馈
     */
    deal(1);

    public final int status;

    FbStatus(int status) {
        this.status = status;
    }
}
