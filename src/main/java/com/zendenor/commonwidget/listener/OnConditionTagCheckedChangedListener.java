package com.zendenor.commonwidget.listener;

import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.widget.ConditionTagView;

/**
 * Notified with the tag view and its bound data whenever its checked state changes.
 */
public interface OnConditionTagCheckedChangedListener {
    /**
     * 当选中状态变更时触发的事件
     * @param tag 选中的标签view
     * @param data 标签关联的数据
     */
    void onTagCheckedChanged(ConditionTagView tag, ConditionData data);
}
