package com.common.widget.draggridview;

import java.io.Serializable;

/**
 * 基础数据的一项：名称、编号、上级编号，isfocous 为选中状态
 */
public class ChannelItem implements Serializable {
    private String name;
    private String code;
    private String parentCode;
    private boolean isfocous;

    public ChannelItem(String name, String code, String parentCode) {
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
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

    public boolean isIsfocous() {
        return isfocous;
    }

    public void setIsfocous(boolean isfocous) {
        this.isfocous = isfocous;
    }

    @Override
    public String toString() {
        return name;
    }
}
