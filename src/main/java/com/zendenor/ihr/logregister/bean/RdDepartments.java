package com.zendenor.ihr.logregister.bean;

/**
 * RD 用户可选的登录点（/passport/departments 返回列表的一项）。
 */
public class RdDepartments {
    private long id;
    private String name;

    public RdDepartments() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
