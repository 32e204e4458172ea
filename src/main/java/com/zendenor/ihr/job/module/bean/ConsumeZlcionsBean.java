package com.zendenor.ihr.job.module.bean;

/**
 * 消费智联币报价（job/getconsumezlcions）：totalPrice 原价，totalRealPrice 使用优惠券后的实付价。
 */
public class ConsumeZlcionsBean {
    private double totalPrice;
    private double totalRealPrice;

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public double getTotalRealPrice() {
        return totalRealPrice;
    }

    public void setTotalRealPrice(double totalRealPrice) {
        this.totalRealPrice = totalRealPrice;
    }
}
