package com.zendenor.ihr.resume.bean;

import java.io.Serializable;

/**
 * 字典项（编码 + 名称），推荐简历与简历管理列表里的性别、学历、城市等字段共用
 */
public class CodeNameBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
