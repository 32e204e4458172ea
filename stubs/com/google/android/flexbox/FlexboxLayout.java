/* Stand-in for Google's flexbox FlexboxLayout (not served): a ViewGroup that lays its children
 * out in a row (flexDirection 0) or a column (1), wrapping onto a new line when flexWrap is 1 and
 * the next child does not fit. */
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayout extends ViewGroup {
    private int flexDirection;
    private int flexWrap;

    public FlexboxLayout(Context context) {
        super(context);
    }

    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlexboxLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean row = flexDirection == 0;
        int mainSize = MeasureSpec.getSize(row ? widthMeasureSpec : heightMeasureSpec);
        int mainMode = MeasureSpec.getMode(row ? widthMeasureSpec : heightMeasureSpec);
        int limit = (mainMode == MeasureSpec.UNSPECIFIED || flexWrap != 1) ? Integer.MAX_VALUE
                : mainSize - (row ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom());
        int main = 0, cross = 0, lineCross = 0, maxMain = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cm = row ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int cc = row ? child.getMeasuredHeight() : child.getMeasuredWidth();
            if (main > 0 && main + cm > limit) {
                cross += lineCross;
                main = 0;
                lineCross = 0;
            }
            main += cm;
            maxMain = Math.max(maxMain, main);
            lineCross = Math.max(lineCross, cc);
        }
        cross += lineCross;
        int w = (row ? maxMain : cross) + getPaddingLeft() + getPaddingRight();
        int h = (row ? cross : maxMain) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean row = flexDirection == 0;
        int limit = flexWrap != 1 ? Integer.MAX_VALUE
                : (row ? r - l - getPaddingLeft() - getPaddingRight() : b - t - getPaddingTop() - getPaddingBottom());
        int main = 0, cross = 0, lineCross = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int cm = row ? child.getMeasuredWidth() : child.getMeasuredHeight();
            int cc = row ? child.getMeasuredHeight() : child.getMeasuredWidth();
            if (main > 0 && main + cm > limit) {
                cross += lineCross;
                main = 0;
                lineCross = 0;
            }
            int x = getPaddingLeft() + (row ? main : cross);
            int y = getPaddingTop() + (row ? cross : main);
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            main += cm;
            lineCross = Math.max(lineCross, cc);
        }
    }
}
