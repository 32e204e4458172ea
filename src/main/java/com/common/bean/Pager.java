package com.common.bean;

import java.io.Serializable;

/**
 * 分页信息
 */
public class Pager implements Serializable {
    private int pageindex = 1;
    private int pagesize = 20;
    private int total;

    public Pager() {
    }

    public int getPageindex() {
        return pageindex;
    }

    public void setPageindex(int pageindex) {
        this.pageindex = pageindex;
    }

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
