package com.zendenor.ihr.im.bean;

/**
 * 当前聊天联系人 简历信息获取来源
 */
public enum  PageFrom {
    FROM_MSG_LIST, // 消息列表
    FROM_RESUME, // 简历页面
}
