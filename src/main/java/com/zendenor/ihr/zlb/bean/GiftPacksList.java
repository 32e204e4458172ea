package com.zendenor.ihr.zlb.bean;

import java.io.Serializable;

/**
 * 登录礼包领取结果：一种优惠券及领取张数
 */
public class GiftPacksList implements Serializable {
    private int receivedNum;
    private Item item;

    public int getReceivedNum() {
        return receivedNum;
    }

    public void setReceivedNum(int receivedNum) {
        this.receivedNum = receivedNum;
    }

    public Item getItem() {
        return item;
    }

    public void setItem(Item item) {
        this.item = item;
    }

    /**
     * 优惠券：type 0 折扣券（value 为折扣率），1 满减券，2 抵消券（value 为币数）
     */
    public static class Item implements Serializable {
        private String startTime;
        private String endTime;
        private String productName;
        private int type;
        private double value;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getValue() {
            return value;
        }

        public void setValue(double value) {
            this.value = value;
        }
    }
}
