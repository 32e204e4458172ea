package com.zendenor.ihr.citypicker.model;

import java.io.Serializable;

/**
 * 城市：名称、编码、上级编码、拼音（按首字母分组排序）
 */
public class CityListData implements Serializable {
    private String name;
    private String code;
    private String parentCode;
    private String pinyin;

    public CityListData() {
    }

    public CityListData(String name, String code, String parentCode, String pinyin) {
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
        this.pinyin = pinyin;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }
}
