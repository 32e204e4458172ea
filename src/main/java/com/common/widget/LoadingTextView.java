package com.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可显示加载状态的按钮：加载中不可点击并变淡，文字由调用方设置
 */
public class LoadingTextView extends TextView {
    private boolean loading;

    public LoadingTextView(Context context) {
        super(context);
    }

    public LoadingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void startLoading() {
        loading = true;
        setClickable(false);
        setAlpha(0.6f);
    }

    public void endLoading() {
        loading = false;
        setClickable(true);
        setAlpha(1f);
    }

    public boolean isLoading() {
        return loading;
    }
}
