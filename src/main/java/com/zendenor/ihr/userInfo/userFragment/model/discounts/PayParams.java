package com.zendenor.ihr.userInfo.userFragment.model.discounts;

/**
 * 优惠券列表请求参数：调用方不设任何字段
 */
public class PayParams {
}
