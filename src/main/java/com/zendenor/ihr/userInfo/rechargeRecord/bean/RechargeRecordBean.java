package com.zendenor.ihr.userInfo.rechargeRecord.bean;

import java.io.Serializable;

/**
 * 一条充值记录
 */
public class RechargeRecordBean implements Serializable {

    private String createTime;
    private double originPrice;// 充值的智联币数

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public double getOriginPrice() {
        return originPrice;
    }

    public void setOriginPrice(double originPrice) {
        this.originPrice = originPrice;
    }
}
