/*
 * Receives a click on a condition tag view together with the data that tag carries.
 */
package com.zendenor.commonwidget.listener;

import com.zendenor.commonwidget.model.ConditionData;
import com.zendenor.commonwidget.widget.ConditionTagView;

public interface OnConditionTagClickListener {
    /**
     * 标签被点击时
     */
    void onTagClick(ConditionTagView tag, ConditionData data);
}
