package com.common.enums;

/**
 * 简历来源：常量名即服务端的 resumeSource，value 为业务来源类型
 */
public enum RzmResourceEnum {
    /**
     * 推荐简历
     */
    rList(0),
    /**
     * 云聊（约聊）
     */
    YL(1),
    /**
     * 投递反馈
     */
    feedBack(2),
    /**
     * 委托投递
     */
    entrust(2),
    /**
     * 下载的简历
     */
    downLoad(3);

    private final int value;

    RzmResourceEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
