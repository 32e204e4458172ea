/*
 * Holds a total price and a total real price as doubles with plain getters and setters; both stay
 * 0.0 until set.
 */
package com.zendenor.ihr.im.bean;

/**
 * 0，在支付结束后返回
 * 1，同步余额后返回
 */
public class YLPriceBean {

    private double totalprice;
    private double totalrealprice;

    public double getTotalprice() {
        return totalprice;
    }

    public void setTotalprice(double totalprice) {
        this.totalprice = totalprice;
    }

    public double getTotalrealprice() {
        return totalrealprice;
    }

    public void setTotalrealprice(double totalrealprice) {
        this.totalrealprice = totalrealprice;
    }
}
