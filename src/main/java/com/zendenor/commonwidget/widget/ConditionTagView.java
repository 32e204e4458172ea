package com.zendenor.commonwidget.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 已选条件标签（condition_tag_view 的根视图），可勾选的文字标签。
 */
public class ConditionTagView extends CheckBox {

    public ConditionTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
