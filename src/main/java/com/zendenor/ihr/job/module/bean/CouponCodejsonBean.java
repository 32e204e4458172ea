package com.zendenor.ihr.job.module.bean;

/**
 * 发布/修改职位时可用的一张优惠券（job/getcoupons 的列表项），字段同 {@link MyCouponcodejsonBeanData}。
 */
public class CouponCodejsonBean extends MyCouponcodejsonBeanData {
}
