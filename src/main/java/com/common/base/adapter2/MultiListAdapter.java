package com.common.base.adapter2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView 多类型适配器：每种数据类型用 setMatch 注册一个 HolderDelegate
 */
public class MultiListAdapter extends BaseAdapter {
    private final DelegateMatcher matcher = new DelegateMatcher();
    private final int viewTypeCount;
    private List data = new ArrayList();

    /**
     * @param viewTypeCount 注册的类型数上限
     */
    public MultiListAdapter(int viewTypeCount) {
        this.viewTypeCount = Math.max(1, viewTypeCount);
    }

    public void setMatch(Class<?> clazz, HolderDelegate<?> delegate) {
        matcher.setMatch(clazz, delegate);
    }

    /**
     * 直接使用调用方的列表作为数据源
     */
    public void setDataRoot(List list) {
        data = list == null ? new ArrayList() : list;
        notifyDataSetChanged();
    }

    /**
     * 清空后放入新数据
     */
    public void replaceData(List list) {
        data = new ArrayList();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void addAll(List list) {
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List getData() {
        return data;
    }

    public int indexOf(Object bean) {
        return data.indexOf(bean);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return viewTypeCount;
    }

    @Override
    public int getItemViewType(int position) {
        return matcher.indexOf(data.get(position));
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object bean = data.get(position);
        HolderDelegate<Object> delegate = matcher.forBean(bean);
        BaseRecyclerHolder<Object> holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseRecyclerHolder)) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(delegate.getLayoutId(), parent, false);
            holder = new BaseRecyclerHolder<>(convertView);
            convertView.setTag(holder);
        } else {
            holder = (BaseRecyclerHolder<Object>) convertView.getTag();
        }
        holder.bind(delegate, bean);
        delegate.onBindData(holder, bean, position);
        return convertView;
    }
}
