package com.zendenor.ihr.zlb.bean;

/**
 * 招聘币消费记录请求参数（调用方未设置字段）
 */
public class ZlbListParams {
}
