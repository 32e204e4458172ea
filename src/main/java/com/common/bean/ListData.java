package com.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表数据
 */
public class ListData<T> implements Serializable {
    private List<T> list;
    private Pager pager;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public Pager getPager() {
        return pager;
    }

    public void setPager(Pager pager) {
        this.pager = pager;
    }

    /**
     * 没有数据
     */
    public boolean isEmpty() {
        return list == null || list.isEmpty();
    }

    /**
     * 已经是最后一页：没有分页信息，或已加载的条数达到总数
     */
    public boolean isEnd() {
        if (pager == null || pager.getPagesize() <= 0) {
            return true;
        }
        return pager.getPageindex() * pager.getPagesize() >= pager.getTotal();
    }
}
