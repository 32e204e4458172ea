/*
 * The two consumption kinds passed with a refresh type in the job-list contract.
 */
package com.zendenor.ihr.userInfo.posmagpublish.bean;

/**
 * 消费类型
 *
 */
public enum ConsumeType {
    ZLB,
    REFRESH_POINT  //刷新卡

}
