/*
 * Click callback for search result rows, giving the row position, its holder and the bound list
 * item.
 */
package com.common.callback;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.zendenor.ihr.biglibrarysearch.bean.SearchLibraryBean;

public interface SearchHolderCallback {
    void onItemClick(int position, BaseRecyclerHolder<SearchLibraryBean.ListBean> holder, SearchLibraryBean.ListBean data);
}
