package com.common.widget.flowlayoutview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子视图从左到右排列，一行放不下时换行
 */
public class FlowLayout extends com.zendenor.commonwidget.widget.FlowLayout {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
