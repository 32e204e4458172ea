package com.zendenor.ihr.userInfo.rechargeRecord.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录分页 (order/searchOrdersList)
 */
public class RechargeBean implements Serializable {

    private int count;// 总条数
    private int start;// 本页起始记录 (即请求的 start)
    private List<OrdersBean> orders;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public List<OrdersBean> getOrders() {
        return orders;
    }

    public void setOrders(List<OrdersBean> orders) {
        this.orders = orders;
    }

    public static class OrdersBean extends RechargeRecordBean {
    }
}
