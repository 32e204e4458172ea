package com.common.base.adapter2;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通用 ViewHolder：缓存 findView 的结果；RecyclerView 与 ListView 的行都用它。
 * 作为点击、长按、触摸监听时，把事件连同当前绑定的数据交给 HolderDelegate。
 */
public class BaseRecyclerHolder<BEAN> extends RecyclerView.ViewHolder
        implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {
    private final SparseArray<View> views = new SparseArray<>();
    private HolderDelegate<BEAN> delegate;
    private BEAN data;

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return (V) view;
    }

    /**
     * 适配器在绑定数据前调用
     */
    void bind(HolderDelegate<BEAN> delegate, BEAN data) {
        this.delegate = delegate;
        this.data = data;
    }

    public BEAN getData() {
        return data;
    }

    @Override
    public void onClick(View v) {
        if (delegate != null) {
            delegate.onItemClick(v, this, data);
        }
    }

    @Override
    public boolean onLongClick(View v) {
        return delegate != null && delegate.onItemLongClick(v, this, data);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return delegate != null && delegate.onTouch(v, event, this, data);
    }
}
