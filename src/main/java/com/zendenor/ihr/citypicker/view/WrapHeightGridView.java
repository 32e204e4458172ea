/*
 * Grid that grows to show every row instead of scrolling within itself.
 */
package com.zendenor.ihr.citypicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

public class WrapHeightGridView extends GridView {
    public WrapHeightGridView(Context context){
        this(context,null);
    }
    public WrapHeightGridView(Context context,AttributeSet attrs){
        this(context,attrs,0);
    }
    public WrapHeightGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 以最大高度测量，使其显示全部条目
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // MeasureSpec holds its size in 30 bits, so MAX_VALUE >> 2 is a huge bound that still
        // fits, and AT_MOST lets the grid take its full content height.
        super.onMeasure(widthMeasureSpec,
                View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST));
    }
}
