package com.common.base.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 多类型适配器：每种数据类型用 setMatch 注册一个 HolderDelegate
 */
public class MultiHolderAdapter extends RecyclerView.Adapter<BaseRecyclerHolder> {
    private final DelegateMatcher matcher = new DelegateMatcher();
    private List data = new ArrayList();

    public MultiHolderAdapter() {
    }

    public void setMatch(Class<?> clazz, HolderDelegate<?> delegate) {
        matcher.setMatch(clazz, delegate);
    }

    /**
     * 以调用方的列表为数据：之后对该列表的增删在 notifyDataSetChanged 后显示
     */
    public void setMvpData(List list) {
        data = list != null ? list : new ArrayList();
        notifyDataSetChanged();
    }

    public void addAll(List list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    /**
     * 刷新某一条数据所在的行
     */
    public void update(Object bean) {
        int index = data.indexOf(bean);
        if (index >= 0) {
            notifyItemChanged(index);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return matcher.forBean(data.get(position)).getViewType();
    }

    @Override
    public BaseRecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderDelegate<Object> delegate = matcher.forViewType(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
        return new BaseRecyclerHolder(view);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseRecyclerHolder holder, int position) {
        Object bean = data.get(position);
        HolderDelegate<Object> delegate = matcher.forBean(bean);
        holder.bind(delegate, bean);
        delegate.onBindData(holder, bean, position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
