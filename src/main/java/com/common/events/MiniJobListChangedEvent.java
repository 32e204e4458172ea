package com.common.events;

/**
 * 在线职位列表有变化（发布、上线、下线、删除）
 */
public class MiniJobListChangedEvent {
}
