package com.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.zendenor.ihr.R;

/**
 * 底部页签：子视图（图标、文字）由布局提供，showTag(true) 时在右上角显示红点
 */
public class TabView extends LinearLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private boolean showTag;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        paint.setColor(getResources().getColor(R.color.c_red));
    }

    public void showTag(boolean show) {
        if (showTag != show) {
            showTag = show;
            invalidate();
        }
    }

    public boolean isTagShown() {
        return showTag;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showTag) {
            canvas.drawCircle(getWidth() / 2f + radius * 4, radius * 2, radius, paint);
        }
    }
}
