package com.zendenor.ihr.userInfo.megnotification.bean.params;

/**
 * 未读数请求参数 (message/unreadcount)：调用方不设任何字段
 */
public class MessageUnreadTypeParams {
}
