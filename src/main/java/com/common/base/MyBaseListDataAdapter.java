/*
 * Extends the list adapter with paged loading. refreshData with a ListData keeps its Pager; it
 * clears earlier items when the page index is 1 or no pager came back, and otherwise appends.
 * getNextPageIndex and getNextPager work out the next page from that pager, and clear resets the
 * pager's index to 0.
 */
package com.common.base;

import android.content.Context;
import android.util.Log;

import com.common.bean.ListData;
import com.common.bean.Pager;
import com.zendenor.ihr.userInfo.megnotification.module.ListpagerData;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseListDataAdapter<BEAN> extends MyBaseAdapter {

	public Pager mPager;
	String TAG = "Adapter";


	public MyBaseListDataAdapter(Context context) {
		super(context);
	}

	@Override public void clear() {
		if(data != null && ! data.isEmpty())
		{
			data.clear();
			if(mPager !=null) {
				mPager.setPageindex(0);
				mPager.setPageindex(0);
			}
			notifyDataSetChanged();
		}
	}

	/**
	 * A null argument clears all items. For example, page 1 then page 2 leaves page 1's items
	 * followed by page 2's, while a later page 1 replaces everything.
	 */
	public synchronized void refreshData(ListData<BEAN> listData) {
		if (listData != null) {
			if (data == null) {
				data = new ArrayList<BEAN>();
			}
			mPager = listData.getPager();
			if (mPager != null) {
				int index = mPager.getPageindex();
				Log.i("Adapter", "refreshData: index = " +index);
				if (index == 1) {
					Log.i(TAG, "refreshData:当前为第一页,则强制刷新数据,清除之前的数据 ");
					if (data != null) {
						data.clear();
					}
				}
			} else {
				data.clear();
			}
			data.addAll(listData.getList());
		} else {
			if (data != null) {
				data.clear();
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * This overload and the List one only append; they clear only when given null.
	 */
	public void refreshData(ListpagerData<BEAN> listData) {
		if (listData != null) {
			if (data== null) {
				data = new ArrayList<BEAN>();
			}
			data.addAll(listData.getList());
		} else {
			if (data != null) {
				data.clear();
			}
		}
		notifyDataSetChanged();
	}

	public void refreshData(List<BEAN> listData) {
		if (listData != null) {
			if (data == null) {
				data = new ArrayList<BEAN>();
			}
			data.addAll(listData);
		} else {
			if (data != null) {
				data.clear();
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public void addData(List list) {
		List temp;
		if (list != null) {
			temp = list;
		} else {
			temp = new ArrayList<BEAN>();
		}
		data.addAll(temp);
	}

	public int getDataSize() {
		return data == null ? 0 : data.size();
	}


	public Pager getPager() {
		return mPager;
	}

	public int getNextPageIndex() {
		// Returns 0 when there is no pager, otherwise the current index plus 1, and leaves the
		// pager unchanged.
		return mPager == null ? 0 : mPager.getPageindex() + 1;
	}

	public Pager getNextPager() {
		// Advances the stored pager in place and returns the same object, so each call moves one
		// page further: index 2 becomes 3.
		Pager pager = null;
		if (mPager != null) {
			mPager.setPageindex(mPager.getPageindex() + 1);
			pager = mPager;
		}
		return pager;
	}
}
