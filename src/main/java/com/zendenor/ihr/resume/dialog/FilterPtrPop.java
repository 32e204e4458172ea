package com.zendenor.ihr.resume.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.widget.LoadListView;
import com.common.widget.ptr.PtrFirstHeader;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobMiniBean;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 职位筛选下拉框：可下拉刷新、上拉加载更多的职位列表，当前选中的职位打勾
 */
public class FilterPtrPop extends PopupWindow {

    public interface OnFilterPtrListener {
        void onPtrPopRefresh();

        void onPtrPopLoadMore();

        void onPtrPopItemClick(JobMiniBean bean);
    }

    private final OnFilterPtrListener mListener;
    private final PtrFrameLayout mPtr;
    private final LoadListView mListView;
    private final MultiListAdapter mAdapter;

    public FilterPtrPop(Context context, OnFilterPtrListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_filter_ptr, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mListener = listener;
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);

        View root = getContentView();
        root.findViewById(R.id.pop_filter_ptr_shade).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mPtr = (PtrFrameLayout) root.findViewById(R.id.pop_filter_ptr_ptr);
        PtrFirstHeader header = new PtrFirstHeader(context);
        mPtr.setHeaderView(header);
        mPtr.addPtrUIHandler(header);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mListener.onPtrPopRefresh();
            }
        });

        mListView = (LoadListView) root.findViewById(R.id.pop_filter_ptr_lv);
        mAdapter = new MultiListAdapter(1);
        mAdapter.setMatch(JobMiniBean.class, new JobDelegate());
        mListView.setAdapter(mAdapter);
        mListView.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                mListener.onPtrPopLoadMore();
            }
        });
    }

    /**
     * 显示的职位列表（选中状态取 JobMiniBean.isSelected）
     */
    public void setPtrPopDataRoot(List<JobMiniBean> list) {
        mAdapter.setDataRoot(list);
    }

    /**
     * 一次加载结束：收起下拉刷新，并决定是否还能加载更多
     */
    public void setCanLoadMore(boolean canLoadMore) {
        mPtr.refreshComplete();
        if (canLoadMore) {
            mListView.loadFinish();
        } else {
            mListView.noMore();
        }
    }

    private final class JobDelegate extends HolderDelegate<JobMiniBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_filter_ptr_pop;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, JobMiniBean bean, int position) {
            TextView titleTv = (TextView) holder.findView(R.id.item_filter_ptr_title);
            titleTv.setText(bean.getJobTitle());
            titleTv.setSelected(bean.isSelected);
            holder.findView(R.id.item_filter_ptr_tick).setVisibility(bean.isSelected ? View.VISIBLE : View.INVISIBLE);
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View v, BaseRecyclerHolder<JobMiniBean> holder, JobMiniBean data) {
            dismiss();
            mListener.onPtrPopItemClick(data);
        }
    }
}
