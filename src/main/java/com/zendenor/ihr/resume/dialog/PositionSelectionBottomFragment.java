/*
 * Shows a bottom sheet of online positions and passes the confirmed one, plus a caller-supplied
 * Serializable extra, to OnPositionSelectListener. onViewCreated wires the views and then either
 * shows the first page already held by the singleton PositionCacheHelper or requests page one
 * through JobBiz. Later pages arrive through the list's load-more callback and are appended to the
 * mJobData list, followed by notifyDataSetChanged. The last confirmed position is read from and
 * written to Profile and is kept at the head of the list. Requests are tagged with mTaskId, and
 * onDestroyView cancels them.
 */
package com.zendenor.ihr.resume.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiHolderAdapter;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.cmmutil.Config;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.SetUtil;
import com.common.file.Profile;
import com.common.file.PubLicData;
import com.common.http.BizObserver;
import com.common.http.Pool;
import com.common.widget.LineItemDecoration;
import com.common.widget.LoadRecyclerView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.job.module.JobBiz;
import com.zendenor.ihr.resume.model.PositionCacheHelper;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * <p>
 * 职位选择dialog
 * </p>
 */

public class PositionSelectionBottomFragment<T extends Serializable> extends BottomSheetDialogFragment implements View.OnClickListener {
    private static final String TAG = "PositionSelection";
    private OnPositionSelectListener<T> mPositionSelectListener;
    /**
     * Returned by getViewTaskId so that Pool.cancelTask in onDestroyView can cancel every request
     * issued by this instance.
     */
    private int mTaskId = hashCode();
    private static final String EXTRA = "EXTRA";

    // <editor-fold defaultstate="collapsed" desc="成员变量">
    /**
     * 存储T的内容，添加参数
     */
    private T mExtra;

    /**
     * 视图是否已销毁，异步请求回调时据此避免操作已销毁的View
     */
    private boolean isDestroyView = false;

    /**
     * showChild only walks the direct children of this view, so only those children are shown or
     * hidden by it.
     */
    private ViewGroup mRootView;

    /**
     * 操作控件集合
     */
    private View mOperateLayout;

    /**
     * 加载集合
     */
    private View mLoadLayout;

    /**
     * 跳转发布职位控件
     */
    private TextView mJumpPublishTv;

    /**
     * 确定控件
     */
    private View mConfirmTv;

    /**
     * 列表
     */
    private MultiHolderAdapter mLvAdapter;
    private LoadRecyclerView mPositionLv;

    /**
     * 当前选中职位
     */
    private JobMiniBean curJobMiniBean;

    /**
     * 数据源
     */
    private final List<JobMiniBean> mJobData = new ArrayList<>();

    /**
     * 存储上一次选中职位
     */
    private JobMiniBean mLastSelectJob;

    /**
     * 缓存帮助类，使用单例控制
     */
    private PositionCacheHelper mCacheHelper;
    // </editor-fold>

    public void setPositionSelectListener(OnPositionSelectListener<T> positionSelectListener) {
        mPositionSelectListener = positionSelectListener;
    }

    /**
     * The listener is kept only in a field and is never written to the saved state, so an instance
     * recreated by the system has no listener until one is set again; mExtra, unlike it, is
     * restored.
     */
    public static <T extends Serializable> PositionSelectionBottomFragment<T> newInstance(OnPositionSelectListener<T>
                                                                                                  positionSelectListener) {
        PositionSelectionBottomFragment<T> fragment = new PositionSelectionBottomFragment<>();
        fragment.setPositionSelectListener(positionSelectListener);
        return fragment;
    }

    /**
     * 添加参数
     *
     * @param extra 参数
     */
    public void setExtra(T extra) {
        this.mExtra = extra;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null extra is saved, and onCreate restores it only when the key is present.
        if (mExtra != null) {
            outState.putSerializable(EXTRA, mExtra);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA)) {
            // This is an unchecked cast back to T; it holds because the value was saved from
            // mExtra of type T.
            mExtra = (T) savedInstanceState.getSerializable(EXTRA);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_position_selection_bottom, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Reset here because the same instance can get a new view after onDestroyView set the
        // flag.
        isDestroyView = false;
        mRootView = (ViewGroup) view;
        mOperateLayout = view.findViewById(R.id.fg_position_selection_operate_layout);
        mLoadLayout = view.findViewById(R.id.fg_position_selection_loading);
        mJumpPublishTv = (TextView) view.findViewById(R.id.fg_position_selection_jump_publish);
        mConfirmTv = view.findViewById(R.id.fg_position_selection_confirm);
        View cancelTv = view.findViewById(R.id.fg_position_selection_cancel);
        mPositionLv = (LoadRecyclerView) view.findViewById(R.id.fg_position_selection_lv);

        // 列表
        mPositionLv.addItemDecoration(new LineItemDecoration(R.color.c_cc));
        // Passing true keeps the current rows visible and ends with loadFinish, instead of
        // swapping in the loading layout.
        mPositionLv.setLoadMoreListener(new LoadRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestMiniJobList(true);
            }
        });
        mLvAdapter = new MultiHolderAdapter();
        mLvAdapter.setMatch(JobMiniBean.class, new JobMiniBeanDelegate());
        mPositionLv.setAdapter(mLvAdapter);
        mLvAdapter.setMvpData(mJobData);

        mCacheHelper = PositionCacheHelper.getInstance();

        // 读取上一次选中的职位
        mLastSelectJob = Profile.get().get(JobMiniBean.class);

        // click
        cancelTv.setOnClickListener(this);
        mJumpPublishTv.setOnClickListener(this);
        mConfirmTv.setOnClickListener(this);

        // When the shared helper already holds data, no request is made and the list starts from
        // its cached positions and its hasMore flag; otherwise page one is fetched while the
        // loading layout is shown.
        if (mCacheHelper.isLoaded()) {
            // 展示缓存数据，第一页
            showFirstPageContent(mCacheHelper.getCachePositionList());
        } else {
            requestMiniJobList(false);
        }
    }

    /**
     * 显示第一页内容
     *
     * @param dataList 第一页数据
     */
    private void showFirstPageContent(List<JobMiniBean> dataList) {
        // 没有职位，显示发布职位界面
        if (SetUtil.isEmpty(dataList)) {
            // Null or empty data disables confirm and shows the publish prompt or the RD message.
            showNoJobLayout();
        } else {
            enableConfirmBtn(true);
            showChild(mOperateLayout, mPositionLv);
            // The helper is updated before this runs on a fresh request, so hasMore already
            // reflects the page just received.
            mPositionLv.setCanLoadMore(mCacheHelper.isHasMore());
            mJobData.addAll(dataList);
            // 将上次选中的职位放置在第一位
            if (mLastSelectJob != null) {
                // This relies on JobMiniBean.equals. For example, with data [A, B, C] and last
                // choice B the list becomes [B, A, C]. A last choice missing from the page is
                // still inserted first.
                mJobData.remove(mLastSelectJob);
                mJobData.add(0, mLastSelectJob);
            }
            // dataList is non-empty here, so index 0 exists and the previous choice, when there is
            // one, is preselected.
            curJobMiniBean = mJobData.get(0);
            mLvAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // A rapid second tap is ignored.
        if (DClickUtil.doubleClick())
            return;
        switch (v.getId()) {
            case R.id.fg_position_selection_cancel:
                getDialog().dismiss();
                break;
            case R.id.fg_position_selection_confirm:
                onConfirmBtnClick();
                break;
            case R.id.fg_position_selection_jump_publish:
                // RD users get no navigation here; showNoJobLayout gives them a message instead of
                // a publish prompt.
                if (!MyUtil.isRDUser())
                    onJumpPublishAct();
                break;
            default:
                break;
        }
    }

    /**
     * 跳转发布职位页面
     */
    private void onJumpPublishAct() {
        getDialog().dismiss();
        // 设置跳转类型为发布
        Config.POSITIONPUBLISH_TYPE = 1;
        // The branch depends on whether PubLicData holds a position manager: if it does, the
        // manager screen is opened; otherwise the publish activity is started directly.
        if (PubLicData.getSpJobPositionManager() != null) {
            MyUtil.onInToManagerActivity(getActivity(), 4, "", "");
        } else {
            startActivity(new Intent(getActivity(), PositionPublishActivity.class));
        }
    }

    /**
     * 确定按钮
     */
    private void onConfirmBtnClick() {
        // 缓存选中职位
        if (curJobMiniBean != null) {
            // The next dialog reads this back as mLastSelectJob and puts it first.
            Profile.get().cache(curJobMiniBean);
        }
        // The extra is kept in a local because dismissing leads to onDestroyView, which clears
        // mExtra.
        T extra = mExtra;
        getDialog().dismiss();
        if (mPositionSelectListener != null) {
            // curJobMiniBean can still be null if confirm is tapped before any page has arrived,
            // because the button is clickable from onViewCreated until showNoJobLayout removes its
            // listener.
            mPositionSelectListener.onPositionSelect(curJobMiniBean, extra);
        }
    }

    /**
     * 请求简版职位列表
     *
     * @param isByUser 是否是加载更多，false则显示默认加载框，true则{@link LoadRecyclerView#loadFinish()}
     */
    private void requestMiniJobList(final boolean isByUser) {
        if (!isByUser) {
            // 不是加载更多，且未加载完成之前显示默认加载布局
            showChild(mLoadLayout);
        }

        // 职位在线
        JobMiniListParams jobMiniParams = new JobMiniListParams();
        // The page index comes from the singleton helper, so paging continues from whatever that
        // cache has already loaded.
        jobMiniParams.setPageIndex(mCacheHelper.getNextPageIndex());
        jobMiniParams.setPageSize(50);

        // 岗位类型
        jobMiniParams.setJobStyle(0);
        // 30是在线，未到截止时间的职位
        jobMiniParams.setStatus("30");
        JobBiz.getInstance().getJobMiniList(jobMiniParams, new BizObserver<ListData<JobMiniBean>>() {
            @Override
            public void onSuccess(HttpResult<ListData<JobMiniBean>> result) {
                // 更新页面状态
                mCacheHelper.updatePageStateAndCacheJobData(result.getData());

                // 请求完成，重置刷新状态
                if (isByUser) {
                    mPositionLv.loadFinish();
                }

                // 展示首次加载数据
                List<JobMiniBean> jobMiniBeanList = result.getData().getList();
                if (!isByUser) {
                    showFirstPageContent(jobMiniBeanList);
                } else {
                    // 加载更多
                    mPositionLv.setCanLoadMore(mCacheHelper.isHasMore());
                    if (!SetUtil.isEmpty(jobMiniBeanList)) {
                        // 将上次选中的职位剔除
                        if (mLastSelectJob != null) {
                            // The last choice was already placed first on page one, so it is
                            // removed from later pages to avoid a duplicate row; this relies on
                            // equals.
                            jobMiniBeanList.remove(mLastSelectJob);
                        }
                        mJobData.addAll(jobMiniBeanList);
                        mLvAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailed(int errorType, String errMsg, ListData<JobMiniBean> perverseData) {
                // UI work is skipped once the view is gone. Posting the dismiss defers it until
                // this callback has returned. Load-more failures also close the dialog.
                if (!isDestroyView) {
                    if (isByUser) {
                        mPositionLv.loadFinish();
                    }
                    // 加载失败，关闭dialog
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            getDialog().dismiss();
                        }
                    });
                    MyUtil.showToast(errMsg);
                }
            }

            @Override
            public int getViewTaskId() {
                return mTaskId;
            }
        });
    }

    /**
     * 显示没有职位创建布局
     */
    private void showNoJobLayout() {
        enableConfirmBtn(false);
        // RD users cannot publish, so they get a message only, and the click on this view does
        // nothing for them.
        if (MyUtil.isRDUser()) {
            mJumpPublishTv.setText("暂无可沟通职位哦～");
        } else {
            mJumpPublishTv.setText("去发布职位");
        }
        showChild(mOperateLayout, mJumpPublishTv);
    }

    /**
     * 显示指定子控件
     *
     * @param views 指定控件
     */
    private void showChild(View... views) {
        // Each direct child listed in views becomes VISIBLE and every other child becomes GONE;
        // for example, showChild(mLoadLayout) hides everything except the loading layout.
        List<View> viewList = Arrays.asList(views);
        for (int index = 0; index < mRootView.getChildCount(); index++) {
            View child = mRootView.getChildAt(index);
            if (viewList.contains(child)) {
                child.setVisibility(View.VISIBLE);
            } else {
                child.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置确定按钮是否可用
     *
     * @param enable 是否可用
     */
    private void enableConfirmBtn(boolean enable) {
        // The listener is removed rather than the view being disabled, so taps do nothing;
        // setSelected drives the button's selected-state look.
        if (enable) {
            mConfirmTv.setOnClickListener(this);
        } else {
            mConfirmTv.setOnClickListener(null);
        }
        mConfirmTv.setSelected(enable);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Any exception from super.show, such as committing after the state was saved, is
            // printed and swallowed, so the dialog simply does not appear.
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        // 释放资源
        mExtra = null;
        // Setting the flag lets a late onFailed skip touching the view, and cancelTask stops the
        // requests tagged with mTaskId.
        isDestroyView = true;
        Pool.cancelTask(mTaskId);
        super.onDestroyView();
    }

    public interface OnPositionSelectListener<T> {
        /**
         * extra is whatever setExtra or the restored state supplied, and it may be null.
         */
        void onPositionSelect(JobMiniBean jobMiniBean, @Nullable T extra);
    }

    private final class JobMiniBeanDelegate extends HolderDelegate<JobMiniBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_position_selection;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, JobMiniBean model, int position) {
            TextView jobText = (TextView) holder.findView(R.id.item_position_selection_tv);
            View jobTag = holder.findView(R.id.item_position_selection_tag);

            // 显示选中标签
            if (model.equals(curJobMiniBean)) {
                jobTag.setVisibility(View.VISIBLE);
            } else {
                jobTag.setVisibility(View.GONE);
            }
            jobText.setText(model.getJobTitle());
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View v, BaseRecyclerHolder<JobMiniBean> holder, JobMiniBean bean) {
            // Tapping a row changes only the in-memory choice; nothing is saved to Profile until
            // confirm.
            PositionSelectionBottomFragment.this.curJobMiniBean = bean;
            mLvAdapter.notifyDataSetChanged();
        }
    }
}
