package com.common.widget.picker;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * 地区选择器的一项：名称、编号、上级编号
 */
public class PickerBean<T> implements IPickerViewData {
    String name;
    String code;
    String parentCode;
    T data;

    public PickerBean(String name, String code, String parentCode) {
        this.name = name;
        this.code = code;
        this.parentCode = parentCode;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getParentCode() {
        return parentCode;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
