package com.common.callback;

/**
 * Single-method callback whose boolean result lets the caller intercept a click.
 */
public interface SimpleCallBack<T> {
    /**
     * @param t 回调数据
     * @return 返回ture 可以屏蔽点击事件 , 否则不拦截
     */
    boolean onCallback(T t);
}
