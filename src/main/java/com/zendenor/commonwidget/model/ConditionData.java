package com.zendenor.commonwidget.model;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 一个条件项（行业、职位类别等）：编码、中文名、英文名。
 * 经 Intent 传递并做深拷贝，所以可序列化；列表的 contains/remove 跨对象比较，
 * 因此按编码判等（对方没有编码而有名称时按名称），与 BasicData.BasicDataItem 一致。
 */
public class ConditionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String name;
    private String enName;

    public ConditionData() {
    }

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

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ConditionData)) {
            return false;
        }
        ConditionData other = (ConditionData) o;
        if (other.getCode() == null && !TextUtils.isEmpty(other.getName())) {
            return other.getName().equals(name);
        }
        return other.getCode() != null && other.getCode().equals(code);
    }

    @Override
    public int hashCode() {
        // 按名称判等的情况也要同哈希，故只取常量；这些对象只放在列表里比较。
        return 0;
    }

    @Override
    public String toString() {
        return "ConditionData{code=" + code + ", name=" + name + "}";
    }
}
