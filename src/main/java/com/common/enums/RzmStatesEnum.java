package com.common.enums;

/**
 * 云聊简历的状态：常量名即服务端的 resumeStatus
 */
public enum RzmStatesEnum {
    /**
     * 企业未邀请
     */
    YLBNotInvite,
    /**
     * 企业已邀请，等待对方确认
     */
    YLBInvite,
    /**
     * 企业已付费
     */
    YLBPay,
    /**
     * 企业标记不合适
     */
    YLBNoFix,
    /**
     * 求职者已确认
     */
    YLCConfirm,
    /**
     * 求职者已拒绝
     */
    YLCRefuse,
    /**
     * 沟通中
     */
    Contact
}
