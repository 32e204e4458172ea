package com.zendenor.ihr.userInfo.nonPayment.module;

import com.common.bean.Pagerpay;

import java.io.Serializable;
import java.util.List;

public class ListnopayData<T> implements Serializable {
    private List<T> list;
    private Pagerpay pager;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Pagerpay getPager() {
        return pager;
    }

    public void setPager(Pagerpay pager) {
        this.pager = pager;
    }

    /**
     * Empty when there is no pager, the page size is 0, or this is the first page and the list is null
     * or empty; on any later page a null or empty list still counts as non-empty.
     */
    public boolean isEmpty() {
        if (pager == null || pager.getPagesize() == 0 || (pager.getPageindex() == 1 && (list == null || list.isEmpty()))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnd() {
        pager.getPageindex();
        return false;
    }
}
