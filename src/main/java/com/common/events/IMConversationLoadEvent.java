package com.common.events;

/**
 * IM 会话加载完成
 */
public class IMConversationLoadEvent {
}
