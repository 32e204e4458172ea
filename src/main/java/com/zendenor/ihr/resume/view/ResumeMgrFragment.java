package com.zendenor.ihr.resume.view;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.TimeUtil;
import com.common.events.RzmRemarkEvent;
import com.common.events.RzmUnreadEvent;
import com.common.widget.LoadListView;
import com.common.widget.MyImageView;
import com.common.widget.ptr.PtrFirstHeader;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.view.AbsMainFragment;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.resume.bean.FilterBean;
import com.zendenor.ihr.resume.bean.RzmMgrItemBean;
import com.zendenor.ihr.resume.bean.RzmMgrItemDesc;
import com.zendenor.ihr.resume.contract.ResumeMgrContract;
import com.zendenor.ihr.resume.dialog.FilterPtrPop;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.model.ResumeMgrModel;
import com.zendenor.ihr.resume.presenter.ResumeMgrPresenter;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;

import java.util.List;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 简历管理：按职位、来源、状态筛选收到的简历
 */
public class ResumeMgrFragment extends AbsMainFragment<ResumeMgrContract.IPresenter> implements ResumeMgrContract.IView {

    private View mJobFilter;
    private TextView mJobFilterTv;
    private TextView mResourceFilterTv;
    private TextView mStatusFilterTv;
    private View mTipLayout;
    private TextView mTipTv;
    private PtrFrameLayout mPtr;
    private LoadListView mResumeLv;
    private MultiListAdapter mAdapter;
    private FilterPtrPop mJobFilterPop;
    private boolean isUnRead;

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_resume_mgr;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "简历管理";
    }

    @Override
    protected ResumeMgrContract.IPresenter getPresenter() {
        return new ResumeMgrPresenter(this, new ResumeMgrModel());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void lazyLoad() {
        presenter.start();
    }

    @Override
    public void activeView() {
        presenter.checkWhenViewActive();
    }

    @Override
    public void sleepView() {
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void initView() {
        mJobFilter = getView(R.id.fg_resume_mgr_job_filter);
        mJobFilterTv = getView(R.id.fg_resume_mgr_job_filter_tv);
        mResourceFilterTv = getView(R.id.fg_resume_mgr_resource_filter);
        mStatusFilterTv = getView(R.id.fg_resume_mgr_status_filter);
        mTipLayout = getView(R.id.inCheckingLy);
        mTipTv = getView(R.id.tipsTv);
        mPtr = getView(R.id.fg_resume_mgr_ptr);
        mResumeLv = getView(R.id.fg_resume_mgr_lv);
        setClick(mJobFilter, mResourceFilterTv, mStatusFilterTv, mTipLayout);

        mAdapter = new MultiListAdapter(1);
        mAdapter.setMatch(RzmMgrItemBean.class, new RzmMgrItemDelegate());
        mResumeLv.setAdapter(mAdapter);
        mResumeLv.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                presenter.loadMoreResumes();
            }
        });

        PtrFirstHeader header = new PtrFirstHeader(getActivityContext());
        mPtr.setHeaderView(header);
        mPtr.addPtrUIHandler(header);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refreshResumes(true);
            }
        });

        mJobFilterPop = new FilterPtrPop(getContext(), new FilterPtrPop.OnFilterPtrListener() {
            @Override
            public void onPtrPopRefresh() {
                presenter.onJobFilterPtrPopRefresh();
            }

            @Override
            public void onPtrPopLoadMore() {
                presenter.onJobFilterPtrPopLoadMore();
            }

            @Override
            public void onPtrPopItemClick(JobMiniBean bean) {
                presenter.onJobFilterPorPopItemClick(bean);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (DClickUtil.doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.fg_resume_mgr_job_filter:
                presenter.showJobFilterPop(v);
                break;
            case R.id.fg_resume_mgr_resource_filter:
            case R.id.fg_resume_mgr_status_filter:
                presenter.showFilterPop(v);
                break;
            case R.id.inCheckingLy:
                AuthenticationActivity.invoke(getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public void enableFilterBtnClick(boolean enabled) {
        mJobFilter.setEnabled(enabled);
        mResourceFilterTv.setEnabled(enabled);
        mStatusFilterTv.setEnabled(enabled);
    }

    @Override
    public void resetJobFilterText() {
        mJobFilterTv.setText("全部职位");
    }

    @Override
    public void showJobFilterText(JobMiniBean demo) {
        mJobFilterTv.setText(demo.getJobTitle());
    }

    @Override
    public void showJobFilterPop(View anchor, List<JobMiniBean> result) {
        mJobFilterPop.setPtrPopDataRoot(result);
        if (!getActivityContext().isFinishing()) {
            mJobFilterPop.showAsDropDown(anchor);
        }
    }

    @Override
    public void notifyJobsDataChanged(List<JobMiniBean> itemBeans, boolean hasMore) {
        mJobFilterPop.setPtrPopDataRoot(itemBeans);
        mJobFilterPop.setCanLoadMore(hasMore);
    }

    @Override
    public void showFilterPop(View anchor, List<FilterBean> filtersRoot) {
        if (filtersRoot == null || getActivityContext().isFinishing()) {
            return;
        }
        View content = LayoutInflater.from(getActivityContext()).inflate(R.layout.popup, null);
        final PopupWindow pop = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(0));
        pop.setOutsideTouchable(true);
        MultiListAdapter adapter = new MultiListAdapter(1);
        adapter.setMatch(FilterBean.class, new HolderDelegate<FilterBean>() {
            @Override
            public int getLayoutId() {
                return R.layout.abs_item_single_choice;
            }

            @Override
            public void onBindData(BaseRecyclerHolder holder, FilterBean bean, int position) {
                TextView nameTv = (TextView) holder.findView(R.id.name);
                nameTv.setText(bean.name);
                nameTv.setSelected(bean.isSelected);
                holder.findView(R.id.selectTag).setVisibility(bean.isSelected ? View.VISIBLE : View.GONE);
                holder.itemView.setOnClickListener(holder);
            }

            @Override
            public void onItemClick(View v, BaseRecyclerHolder<FilterBean> holder, FilterBean data) {
                pop.dismiss();
                presenter.onFilterItemClick(data);
            }
        });
        adapter.setDataRoot(filtersRoot);
        ((ListView) content.findViewById(R.id.lv)).setAdapter(adapter);
        pop.showAsDropDown(anchor);
    }

    @Override
    public void showResourceFilterText(FilterBean filterBean) {
        mResourceFilterTv.setText(filterBean.name + " ▼");
    }

    @Override
    public void showStatusFilterText(FilterBean filterBean) {
        mStatusFilterTv.setText(filterBean.name + " ▼");
    }

    @Override
    public void notifyResumesDataChanged(List<RzmMgrItemBean> itemBeans, boolean hasMore) {
        mPtr.refreshComplete();
        mAdapter.setDataRoot(itemBeans);
        if (hasMore) {
            mResumeLv.loadFinish();
        } else {
            mResumeLv.noMore();
        }
        computeResumeUnReadCount();
    }

    @Override
    public void toggleTipLayout(boolean toShow, Spanned tipTextContent) {
        mTipLayout.setVisibility(toShow ? View.VISIBLE : View.GONE);
        mTipTv.setText(tipTextContent);
        if (toShow) {
            onError(0, "认证通过后即可管理收到的简历", null, null);
        }
    }

    @Override
    public void computeResumeUnReadCount() {
        boolean unRead = false;
        for (Object item : mAdapter.getData()) {
            unRead = unRead || ((RzmMgrItemBean) item).isUnRead();
        }
        isUnRead = unRead;
        postUnReadCountEvent();
    }

    @Override
    public void postUnReadCountEvent() {
        EventBus.getDefault().post(new RzmUnreadEvent(isUnRead));
    }

    /**
     * 备注保存后更新列表里对应简历的备注
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemarkEvent(RzmRemarkEvent event) {
        for (Object item : mAdapter.getData()) {
            RzmMgrItemBean bean = (RzmMgrItemBean) item;
            if (TextUtils.equals(bean.getResumeJobId(), event.resumeJobId)) {
                bean.setMarkString(event.remark);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private final class RzmMgrItemDelegate extends HolderDelegate<RzmMgrItemBean> {
        @Override
        public int getLayoutId() {
            return R.layout.item_rzm_rcmmd;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, RzmMgrItemBean data, int position) {
            ((TextView) holder.findView(R.id.nameTv)).setText(data.getUserName());
            String workYears = data.getWorkYears();
            ((TextView) holder.findView(R.id.workYearTv)).setText(TextUtils.isEmpty(workYears) ? "无工作经验" : workYears);
            ((TextView) holder.findView(R.id.eduTv)).setText(data.getEduLevel() == null ? "" : data.getEduLevel().getName());
            ((TextView) holder.findView(R.id.locTv)).setText(data.getCity() == null ? "" : data.getCity().getDisplay());
            ((TextView) holder.findView(R.id.tv_rzmjob)).setText(data.getJobName());
            ((TextView) holder.findView(R.id.stateTag)).setText(data.getMarkString());
            TextView updateTimeTv = (TextView) holder.findView(R.id.item_rzm_update_time_tv);
            String timeStr = TimeUtil.getLastUpdateTimeStr(data.getCreateTime());
            updateTimeTv.setVisibility(TextUtils.isEmpty(timeStr) ? View.GONE : View.VISIBLE);
            updateTimeTv.setText(timeStr);

            String gender = data.getGender() == null ? "" : data.getGender().getCode();
            ((ImageView) holder.findView(R.id.sexImg)).setBackgroundResource("1".equals(gender) ? R.mipmap.ic_tag_male : R.mipmap.ic_tag_female);
            RzmMgrItemDesc desc = data.getDescriptionbean();
            TextView descTv = (TextView) holder.findView(R.id.descTv);
            descTv.setText(desc == null || desc.getLastwork() == null ? "" : desc.getLastwork().getCompanyName());
            ((MyImageView) holder.findView(R.id.avatar)).loadListAvatar(desc == null ? null : desc.getImage(), gender);
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View v, BaseRecyclerHolder<RzmMgrItemBean> holder, RzmMgrItemBean data) {
            if (DClickUtil.doubleClick()) {
                return;
            }
            data.userUnClicked = false;
            computeResumeUnReadCount();
            List list = mAdapter.getData();
            ResumeActivity.invoke(getActivity(), list.indexOf(data), list, ResumeFrom.FROM_MGR);
        }
    }
}
