/*
 * Backs an Android list with a list of BEAN items, using view holders supplied by subclasses.
 * getView inflates the holder's layout on first use and binds the item; when a view is reused, it
 * takes the holder back from the view's tag, so each recycled view's tag must hold its holder.
 * Data can be replaced, appended or cleared, and a null list counts as empty.
 */
package com.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseAdapter<BEAN> extends BaseAdapter {

	protected Context context;
	protected List<BEAN> data;

	public MyBaseAdapter(Context context) {
		this.context = context;
	}

	public MyBaseAdapter(Context context, List<BEAN> data) {
		this(context);
		this.data = data;
	}

	protected abstract AbsBaseViewHolder getViewHolder();

	public void setData(List<BEAN> data) {
		// The given list is kept by reference, so later changes the caller makes to it show up in
		// the adapter.
		this.data = data;
		notifyDataSetChanged();
	}

	/**
	 * A null argument changes nothing and sends no notification; appending to a null list creates
	 * it first.
	 */
	public void addData(List<BEAN> list) {
		if (list != null) {
			if (data == null) {
				data = new ArrayList<BEAN>();
			}
			data.addAll(list);
			notifyDataSetChanged();
		}
	}

	public List<BEAN> getData() {
		return data;
	}

	/**
	 * When the list is already empty, no notification is sent.
	 */
	public void clear() {
		if(data != null && !data.isEmpty())
		{
			data.clear();
			notifyDataSetChanged();
        }
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public BEAN getItem(int position) {
		BEAN item = null;
		try {
			item = data.get(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return item;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;
		try {
			if (view == null) {
				AbsBaseViewHolder holder1 = getViewHolder();
				// The layout is inflated with no parent, so its root's layout params from XML are
				// not applied.
				view = LayoutInflater.from(context).inflate(holder1.getLayoutId(), null);
				holder1.onCreate(view);
				if(getItem(position)!=null)
				{
					holder1.onBindData(position,getItem(position));
				}
			} else {
				AbsBaseViewHolder holder = (AbsBaseViewHolder) view.getTag();
				if(getItem(position)!=null)
				{
					holder.onBindData(position,getItem(position));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}


}
