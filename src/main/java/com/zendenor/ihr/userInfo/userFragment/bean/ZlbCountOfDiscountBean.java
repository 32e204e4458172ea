package com.zendenor.ihr.userInfo.userFragment.bean;

/**
 * 有效优惠券汇总 (privilege/validcouponsummary)
 */
public class ZlbCountOfDiscountBean {

    private int total;// 可用优惠券张数

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
