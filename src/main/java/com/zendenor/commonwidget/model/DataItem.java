package com.zendenor.commonwidget.model;

/**
 * 基础数据里的一行 [id, pid, name]。
 */
public class DataItem {
    private String id;
    private String pid;
    private String name;

    public DataItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
