package com.zendenor.ihr.zlb.bean;

/**
 * 充值档位（调用方未读取字段）
 */
public class ZlbRechargeItemBean {
}
