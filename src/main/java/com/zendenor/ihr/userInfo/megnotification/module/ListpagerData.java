package com.zendenor.ihr.userInfo.megnotification.module;

import java.io.Serializable;
import java.util.List;

/**
 * 只带列表的分页数据
 */
public class ListpagerData<T> implements Serializable {

    private List<T> list;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
