package com.common.bean;

/**
 * 基础数据接口返回：content 为整份基础数据 JSON，version 为其版本
 */
public class BaseDataResult {
    private String content;
    private String version;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
