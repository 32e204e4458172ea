package com.zendenor.ihr.zlb.bean;

/**
 * 招聘币消费记录条目（调用方未读取字段）
 */
public class zlbHistoryBean {
}
