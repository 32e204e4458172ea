package com.zendenor.ihr.userInfo.rechargeRecord.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 充值记录分页 (order/searchOrdersList)
 */
public class RechargeBean implements Serializable {

    private int count;// 总条数
    private int start;// 已加载的页数，即下一页的页码 (RechargeRecordActivity 以它请求下一页)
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
