package com.zendenor.ihr.userInfo.rechargeRecord.bean.params;

/**
 * 充值记录请求参数 (order/searchOrdersList)
 */
public class RechargeRecordParams {

    private int count;// 每页条数
    private int start;// 起始记录，从 1 开始
    private int status;// 订单状态，调用方固定传 3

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
