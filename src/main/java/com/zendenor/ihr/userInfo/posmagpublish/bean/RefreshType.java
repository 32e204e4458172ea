package com.zendenor.ihr.userInfo.posmagpublish.bean;

/**
 * 刷新类型
 */
public enum RefreshType {
    /**
     * Used by checkRefreshJobPriceByType and refreshJobByType in RcmJobListContract.
     */
    NORMAL,            //普通刷新
    SMART_3,            //3天智能刷新
    SMART_5,            //5天智能刷新
    SMART_7            //7天智能刷新
}
