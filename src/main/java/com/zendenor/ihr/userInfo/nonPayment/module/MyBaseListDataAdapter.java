/*
 * Keeps a paged list adapter in step with server pages, using the inherited data list for rows and
 * mPager for the last page seen. refreshData with a ListnopayData replaces the rows on page 1 or
 * when there is no pager, and appends them on later pages. The other refreshData overloads always
 * append. getNextPageIndex only reads the next index, while getNextPager advances mPager itself
 * and returns that same object, so any later read of the pager already shows the advance.
 */
package com.zendenor.ihr.userInfo.nonPayment.module;

import android.content.Context;
import android.util.Log;

import com.common.base.MyBaseAdapter;
import com.common.bean.Pagerpay;
import com.zendenor.ihr.userInfo.megnotification.module.ListpagerData;

import java.util.ArrayList;
import java.util.List;

public abstract class MyBaseListDataAdapter<BEAN> extends MyBaseAdapter {
    String TAG = "Adapter";
    public Pagerpay mPager;

    public MyBaseListDataAdapter(Context context) {
        super(context);
    }

    /**
     * Resetting the page index to 0 makes getNextPageIndex return 1 afterwards. When the list is
     * already null or empty, nothing happens, not even a notify.
     */
    public void clear() {
        if (data != null && !data.isEmpty()) {
            data.clear();
            if (mPager != null) {
                mPager.setPageindex(0);
                mPager.setPageindex(0);
            }
            notifyDataSetChanged();
        }
    }

    public void refreshData(ListnopayData<BEAN> data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<BEAN>();
            }
            mPager = data.getPager();
            if (mPager != null) {
                int index = mPager.getPageindex();
                Log.i(TAG, "refreshData: index = " + index + "");
                // Page 1 is a fresh load, so earlier rows are dropped first; on page 2 or later
                // the new rows are added after them.
                if (index == 1) {
                    Log.i(TAG, "refreshData:当前为第一页,则强制刷新数据,清除之前的数据 ");
                    if (this.data != null) {
                        this.data.clear();
                    }
                }
            } else {
                this.data.clear();
            }
            this.data.addAll(data.getList());
        } else if (this.data != null) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public void refreshData(ListpagerData<BEAN> data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<BEAN>();
            }
            this.data.addAll(data.getList());
        } else if (this.data != null) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    public void refreshData(List<BEAN> data) {
        if (data != null) {
            if (this.data == null) {
                this.data = new ArrayList<>();
            }
            this.data.addAll(data);
        } else if (this.data != null) {
            this.data.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * A null argument is treated as an empty page. Unlike refreshData, this does not call
     * notifyDataSetChanged, so the caller must.
     */
    public void addData(List data) {
        if (data == null) {
            data = new ArrayList();
        }
        this.data.addAll(data);

    }

    public int getDataSize() {
        return data == null ? 0 : data.size();
    }

    public Pagerpay getPager() {
        return mPager;
    }


    public int getNextPageIndex() {
        return mPager == null ? 0 : mPager.getPageindex() + 1;
    }

    /**
     * Example: with mPager on page 2, this sets it to 3 and returns the same object, which
     * getPager then also returns.
     */
    public Pagerpay getNextPager() {
        Pagerpay pager = null;
        if (mPager != null) {
            mPager.setPageindex(mPager.getPageindex() + 1);
            pager = mPager;
        }
        return pager;
    }


}
