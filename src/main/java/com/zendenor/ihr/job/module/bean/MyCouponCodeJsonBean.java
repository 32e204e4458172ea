package com.zendenor.ihr.job.module.bean;

import java.util.List;

/**
 * 我的优惠券一页（privilege/getticketlist）：data 为本页优惠券，pager.total 为总数。
 */
public class MyCouponCodeJsonBean {
    private List<DataBean> data;
    private PagerBean pager;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public PagerBean getPager() {
        return pager;
    }

    public void setPager(PagerBean pager) {
        this.pager = pager;
    }

    public static class DataBean extends MyCouponcodejsonBeanData {
    }

    public static class PagerBean {
        private int total;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }
}
