package com.zendenor.ihr.userInfo.pubposition.bean;

import java.io.Serializable;

/**
 * 职位名称搜索的一条结果
 */
public class JobSearch2 implements Serializable {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
