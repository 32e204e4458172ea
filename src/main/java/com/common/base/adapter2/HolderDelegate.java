/*
 * Describes one kind of recycler row: its layout, its view type, how a bean binds to a holder, and
 * click, long-click and touch handlers that by default do nothing.
 */
package com.common.base.adapter2;

import android.support.annotation.LayoutRes;
import android.view.MotionEvent;
import android.view.View;

public abstract class HolderDelegate<BEAN> {

    @LayoutRes
    public abstract int getLayoutId();

    /**
     * Defaults to the layout id, so two delegates sharing a layout also share a view type unless
     * one overrides this.
     */
    public int getViewType() {
        return getLayoutId();
    }

    public abstract void onBindData(BaseRecyclerHolder holder, BEAN bean, int position);

    public void onItemClick(View v, BaseRecyclerHolder<BEAN> holder, BEAN data) {
    }


    public boolean onItemLongClick(View v, BaseRecyclerHolder<BEAN> holder, BEAN data) {
        return false;
    }

    public boolean onTouch(View v, MotionEvent event, BaseRecyclerHolder<BEAN> holder, BEAN data) {
        return false;
    }

}
