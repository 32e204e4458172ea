/*
 * Shows recommended candidate resumes in a pull-to-refresh, load-more list whose header holds a
 * banner carousel and two count tabs, plus a popup for filtering by job. The fragment is the view
 * for a presenter built in getPresenter: lazyLoad starts it, activeView asks it to re-check state,
 * and a pull-to-refresh fires banner, resume and count requests together. The presenter answers
 * through the IView methods, which fill the adapter, show or hide header parts and feed the filter
 * popup. EventBus registration spans initView to onDestroy, so ScrollTopEvent can bring the list
 * back to the top. Clicks pass a double-click guard before opening search, publishing or
 * authentication, or posting tab events.
 */
package com.zendenor.ihr.resume.view;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.H5BaseActivity;
import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.cmmutil.Config;
import com.common.cmmutil.DClickUtil;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.TimeUtil;
import com.common.events.RdRzmEvent;
import com.common.file.PubLicData;
import com.common.statistic.StatisticUtil;
import com.common.widget.LoadListView;
import com.common.widget.MyImageView;
import com.common.widget.banner.BannerIndicatorView;
import com.common.widget.banner.BannerView;
import com.common.widget.ptr.PtrFirstHeader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.biglibrarysearch.view.SearchRecordActivty;
import com.zendenor.ihr.home.bean.TabEvent;
import com.zendenor.ihr.home.view.AbsMainFragment;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.resume.bean.RecommendBeanDescription;
import com.zendenor.ihr.resume.bean.RecommendDto;
import com.zendenor.ihr.resume.contract.ResumeRcmContract;
import com.zendenor.ihr.resume.dialog.FilterPtrPop;
import com.zendenor.ihr.resume.enums.ResumeFrom;
import com.zendenor.ihr.resume.model.ResumeRcmModel;
import com.zendenor.ihr.resume.presenter.ResumeRcmPresenter;
import com.zendenor.ihr.userInfo.authentication.view.AuthenticationActivity;
import com.zendenor.ihr.userInfo.pubposition.view.PositionPublishActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 推荐人才
 */

public class ResumeRcmFragment extends AbsMainFragment<ResumeRcmContract.IPresenter> implements ResumeRcmContract.IView {

    /**
     * Shows the title of the job picked in the filter popup; it takes clicks only while
     * enableJobFilterBtnOrNot(true) has attached the listener.
     */
    private TextView mJobFilterTv;

    private TextView mPublishJobTv;

    /**
     * Arrow beside the filter text; it is also the anchor the filter popup drops down from.
     */
    private View mJobFilterToggle;

    private FilterPtrPop mJobFilterPop;

    private LoadListView mResumeLv;

    private PtrFrameLayout mPtr;

    private MultiListAdapter mAdapter;

    private TextView mTabOnLineJobTv;

    private TextView mTabDeliverTv;

    private BannerView mBannerView;

    /**
     * Parent of the banner carousel inside the list header; hidden when the presenter has no
     * banners.
     */
    private View mBannerLayout;

    /**
     * Parent of the online-job and delivery count tabs inside the list header.
     */
    private View mTabLayout;
    /**
     * 认证提示
     */
    private View mTipLayout;
    private TextView mTipTv;


    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_resume_rcm;
    }

    @NonNull
    @Override protected String pageName() {
        return "首页推荐";
    }

    @Override
    public void sleepView() {

    }

    @Override
    public void activeView() {
        presenter.checkStateWhenViewActive();
    }

    @Override
    protected void lazyLoad() {
        presenter.start();
    }


    @Override
    protected ResumeRcmContract.IPresenter getPresenter() {
        return new ResumeRcmPresenter(this, new ResumeRcmModel());
    }

    public static final class ScrollTopEvent {
    }

    @Override
    public void onFocus() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollTopEvent(ScrollTopEvent event) {
        // Only the resumed fragment reacts, so a scroll-to-top event never moves a list that is
        // off screen.
        if (!isResumed()) {
            return;
        }
        // Short lists are left alone; the jump happens only when the adapter holds more than three
        // items.
        if (mAdapter.getCount() > 3) {
            mResumeLv.setSelection(0);
        }
    }

    @Override
    public void initView() {
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        mTipLayout = getView(R.id.inCheckingLy);
        mTipTv = ((TextView) getView(R.id.tipsTv));
        mJobFilterTv = (TextView) getView(R.id.fg_resume_rcm_job_filter);
        mPublishJobTv = (TextView) getView(R.id.fg_resume_rcm_publish_job);
        mJobFilterToggle = getView(R.id.fg_resume_rcm_job_filter_toggle);
        mPtr = (PtrFrameLayout) getView(R.id.fg_resume_rcm_ptr);
        mResumeLv = (LoadListView) getView(R.id.fg_resume_rcm_lv);
        mJumpSearchImg = getView(R.id.fg_resume_rcm_jump_search_tv);

        // The header is added before setAdapter because older Android ListView accepts header
        // views only before an adapter is set.
        initRcmLvHeaderView();

        mAdapter = new MultiListAdapter(2);
        mResumeLv.setAdapter(mAdapter);
        // Reaching the list end asks the presenter for the next page; the answer comes back
        // through notifyResumesDataChanged.
        mResumeLv.setLoadMoreListener(new LoadListView.OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                presenter.loadMoreResumes();
            }
        });
        // Entries of type RecommendDto are drawn by RecommendDelegate.
        mAdapter.setMatch(RecommendDto.class, new RecommendDelegate());

        PtrFirstHeader header = new PtrFirstHeader(getActivityContext());
        mPtr.setHeaderView(header);
        mPtr.addPtrUIHandler(header);
        // A pull starts three requests at once; the header stays until notifyResumesDataChanged
        // calls refreshComplete, so the resume reply is what ends the refresh.
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                presenter.refreshBanner(true);
                presenter.refreshResumes(true);
                presenter.requestManagerCount();
            }
        });

        // The popup has no data logic of its own: refresh, load-more and item taps go to the
        // presenter, which answers through notifyJobsDataChanged and showJobFilterText.
        mJobFilterPop = new FilterPtrPop(getContext(), new FilterPtrPop.OnFilterPtrListener() {
            @Override
            public void onPtrPopRefresh() {
                presenter.refreshJobFilters(true, false);
            }

            @Override
            public void onPtrPopLoadMore() {
                presenter.onPtrPopJobLoadMore();
            }

            @Override
            public void onPtrPopItemClick(JobMiniBean bean) {
                presenter.onPtrPopJobItemClick(bean);
            }
        });
        // The filter text is not wired here; its listener is attached or removed in
        // enableJobFilterBtnOrNot.
        setClick(mPublishJobTv, mTipLayout,mJumpSearchImg);
        togglePublishBtn();

        // For RD users the search entry is shown at once; for others it appears only through
        // toggleTipLayout(false) or showJumpSearchActView.
        if (MyUtil.isRDUser()) {
            mJumpSearchImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * RD users never see the publish button; everyone else sees it unless the tip layout is
     * showing.
     */
    private void togglePublishBtn() {
        if (MyUtil.isRDUser()) {
            mPublishJobTv.setVisibility(View.GONE);
        } else {
            mPublishJobTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Search entry view, found in initView and shown or hidden by user type and tip state.
     */
    private View mJumpSearchImg;

    private void initRcmLvHeaderView() {
        //设置轮播banner
        View rcmHeader = LayoutInflater.from(getContext()).inflate(R.layout.item_rcm_header, mResumeLv, false);
        // The header is inflated against the list for its layout params but not attached, since
        // addHeaderView attaches it.
        mBannerLayout = rcmHeader.findViewById(R.id.item_banner_layout);

        mTabLayout = rcmHeader.findViewById(R.id.item_rcm_tab_layout);
        View rzmHeader1 = rcmHeader.findViewById(R.id.item_rcm_tab1);
        View rzmHeader2 = rcmHeader.findViewById(R.id.item_rcm_tab2);

        mBannerView = (BannerView) rcmHeader.findViewById(R.id.item_focus_banner);
        BannerIndicatorView indicatorView = (BannerIndicatorView) rcmHeader.findViewById(R.id.item_focus_indicator);
        mTabOnLineJobTv = (TextView) rcmHeader.findViewById(R.id.item_rcm_online_job);
        mTabDeliverTv = (TextView) rcmHeader.findViewById(R.id.item_rcm_deliver_count);

        // The indicator listens to both count and page changes, so its dots match the number of
        // banners and the current page.
        mBannerView.setCountChangeListener(indicatorView);
        mBannerView.addOnPageChangeListener(indicatorView);
        mResumeLv.addHeaderView(rcmHeader);

        setClick(rzmHeader1, rzmHeader2);
    }


    @Override
    public void onClick(View v) {

        // Taps that the double-click guard reports as repeats are dropped before any action or
        // analytics event.
        if (DClickUtil.doubleClick()) {
            return;
        }

        switch (v.getId()) {
            case R.id.fg_resume_rcm_jump_search_tv://大搜
                UmHelper.onEvent("APP130_search_Recommend_001");
                SearchRecordActivty.invoke(getActivity());
                break;
            case R.id.fg_resume_rcm_job_filter://筛选职位
                presenter.showJobFilterPop(mJobFilterToggle);
                break;
            case R.id.fg_resume_rcm_publish_job://发职位
                jumpToPublishPositionAct();
                break;
            case R.id.item_rcm_tab1: //onlineJob
                UmHelper.onEvent("APP130_Positionnumber_Recommend_001");
                // Asks the host, through EventBus, to switch to the job-management tab instead of
                // opening a screen here.
                EventBus.getDefault().post(new TabEvent(TabEvent.TAB.TAB_JOB_MGR));
                break;
            case R.id.item_rcm_tab2://我投递的
                UmHelper.onEvent("APP130_Deliverynumber_Recommend_001");
                EventBus.getDefault().post(new RdRzmEvent(0));
                break;
            case R.id.inCheckingLy://认证
                AuthenticationActivity.invoke(getActivity());
                break;
            default:
                break;
        }
    }

    /**
     * The analytics event tells publishes from a list with resumes apart from publishes from an
     * empty list. POSITIONPUBLISH_TYPE is a shared static set to 1 before either screen opens. A
     * stored job-position manager routes to the manager screen; otherwise the publish form starts.
     */
    private void jumpToPublishPositionAct() {
        if (mAdapter.getCount() > 0) {
            UmHelper.onEvent("APP100_postrelease_im_001");
        } else {
            UmHelper.onEvent("APP100_postrelease_im_002");
        }
        Config.POSITIONPUBLISH_TYPE = 1;

        if (PubLicData.getSpJobPositionManager() != null) {
            MyUtil.onInToManagerActivity(getActivityContext(), 4, "", "");
        } else {
            Intent intent = new Intent(getActivityContext(), PositionPublishActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showJobFilterText(JobMiniBean bean) {
        mJobFilterTv.setText(bean.getJobTitle());
    }

    /**
     * With flag false the tip is hidden and the search entry and publish button are restored. With
     * flag true the tip text is shown, the publish button hidden, and an empty-state message
     * offers a publish action.
     */
    @Override
    public void toggleTipLayout(boolean flag, Spanned spanned) {
        if (!flag) {
            mTipLayout.setVisibility(View.GONE);
            mJumpSearchImg.setVisibility(View.VISIBLE);
            togglePublishBtn();
        } else {
            mTipLayout.setVisibility(View.VISIBLE);
            mPublishJobTv.setVisibility(View.GONE);
            mTipTv.setText(spanned);
            onError(0, "亲，快发布职位，无数候选人正翘首以待～", "发职位", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DClickUtil.doubleClick()) {
                        return;
                    }
                    // Shows the same empty state again with this same listener, then follows the
                    // publish path of jumpToPublishPositionAct without its analytics event.
                    onError(0, "亲，快发布职位，无数候选人正翘首以待～", "发职位", this);
                    Config.POSITIONPUBLISH_TYPE = 1;

                    if (PubLicData.getSpJobPositionManager() != null) {
                        MyUtil.onInToManagerActivity(getActivityContext(), 4, "", "");
                    } else {
                        Intent intent = new Intent(getActivityContext(), PositionPublishActivity.class);
                        startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    public void showJobFilterPop(View drop, List<JobMiniBean> mErrorJobList) {
        mJobFilterPop.setPtrPopDataRoot(mErrorJobList);
        // The popup data is set even when the activity is finishing, but the popup is shown only
        // while it is not, since a popup on a finishing activity has no window to attach to.
        if (!getActivityContext().isFinishing()) {
            mJobFilterPop.showAsDropDown(drop);
        }
    }

    @Override
    public void notifyJobsDataChanged(List<JobMiniBean> mErrorJobList, boolean hasMore) {
        mJobFilterPop.setPtrPopDataRoot(mErrorJobList);
        mJobFilterPop.setCanLoadMore(hasMore);
    }

    /**
     * Used for both refresh and load-more results: the whole data root is replaced, and hasMore
     * picks the footer state, either ready for another page or no more.
     */
    @Override
    public void notifyResumesDataChanged(List data, boolean hasMore) {
        mPtr.refreshComplete();
        mAdapter.setDataRoot(data);
        if (hasMore) {
            mResumeLv.loadFinish();
        } else {
            mResumeLv.noMore();
        }
    }

    /**
     * Replaces the list data without touching the pull-to-refresh or load-more footer state.
     */
    @Override
    public void notifyDataSetChanged(List data) {
        mAdapter.setDataRoot(data);
    }

    /**
     * Each BannerBean is wrapped in a BannerItem before being handed to the looping banner
     * adapter; an empty list still makes the layout visible with no pages added.
     */
    @Override
    public void showBannerLayout(List<BannerBean> data) {
        mBannerLayout.setVisibility(View.VISIBLE);
        List rootList = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            rootList.add(new BannerItem(data.get(i)));
        }
        mBannerView.getAdapter().addDataAndLoop(rootList);
    }

    @Override
    public void hideBannerLayout() {
        mBannerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTabLayout(RdManagerCount bean) {
        mTabLayout.setVisibility(View.VISIBLE);

        // Until the counts have loaded, both tabs show a dash placeholder instead of a number.
        if (bean.isLoad) {
            mTabDeliverTv.setText(String.valueOf(bean.totalDeliverCount));
            mTabOnLineJobTv.setText(String.valueOf(bean.onlineJobCount));
        } else {
            mTabDeliverTv.setText("- -");
            mTabOnLineJobTv.setText("- -");
        }
    }

    @Override
    public void hideTabLayout() {
        mTabLayout.setVisibility(View.GONE);
    }

    @Override
    public void enableJobFilterBtnOrNot(boolean enable) {
        // Disabling removes the click listener, so the filter text ignores taps, and hides the
        // arrow.
        if (enable) {
            mJobFilterTv.setOnClickListener(ResumeRcmFragment.this);
            mJobFilterToggle.setVisibility(View.VISIBLE);
        } else {
            mJobFilterTv.setOnClickListener(null);
            mJobFilterToggle.setVisibility(View.GONE);
        }
    }

    @Override
    public void showJumpSearchActView() {
        mJumpSearchImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void statisticData(List<RecommendDto> datas, int i, String id) {
        StatisticUtil.resumeRzmExpose(this, datas, i, id);
    }

    private final class RecommendDelegate extends HolderDelegate<RecommendDto> {
        @Override
        public int getLayoutId() {
            return R.layout.item_rzm_rcmmd;
        }

        /**
         * Empty update-time text hides its view; missing work years show a fixed no-experience
         * label; a null city or description gives empty text. A gender code of "1" picks the male
         * tag, any other code the female tag. The avatar loads only when a description exists.
         */
        @Override
        public void onBindData(BaseRecyclerHolder holder, RecommendDto data, int position) {
            TextView usernameTv = (TextView) holder.findView(R.id.nameTv);
            TextView workYearTv = (TextView) holder.findView(R.id.workYearTv);
            TextView eduTv = (TextView) holder.findView(R.id.eduTv);
            TextView locTv = (TextView) holder.findView(R.id.locTv);
            TextView descTv = (TextView) holder.findView(R.id.descTv);
            TextView tvJob = (TextView) holder.findView(R.id.tv_rzmjob);//投递的职位
            TextView stateTag = (TextView) holder.findView(R.id.stateTag);
            MyImageView avatar = (MyImageView) holder.findView(R.id.avatar);

            ImageView sexImg = (ImageView) holder.findView(R.id.sexImg);

            TextView updateTimeTv = (TextView) holder.findView(R.id.item_rzm_update_time_tv);
            String timeStr = TimeUtil.getLastUpdateTimeStr(data.getModifyDate());
            updateTimeTv.setVisibility(TextUtils.isEmpty(timeStr) ? View.GONE : View.VISIBLE);
            updateTimeTv.setText(timeStr);

            usernameTv.setText(data.getUserName());
            String workYearsName = data.getWorkYearsName();

            workYearTv.setText(TextUtils.isEmpty(workYearsName) ? "无工作经验" : workYearsName);
            eduTv.setText(data.getEduLevel().getName());
            locTv.setText(data.getCity() == null ? "" : data.getCity().getDisplay());


            RecommendBeanDescription description = data.getDescriptionBean();

            descTv.setText(description == null ? "" : description.getLastConpany());

            tvJob.setText(data.getJobTitle());
            sexImg.setBackgroundResource("1".equals(data.getGender().getCode()) ? R.mipmap.ic_tag_male : R.mipmap.ic_tag_female);

            stateTag.setText(TimeUtil.getLastViewTime(data.getLastViewTime()));

            if (description != null) {
                avatar.loadListAvatar(description.getImage(), data.getGender().getCode());
            }
            holder.itemView.setOnClickListener(holder);
        }

        /**
         * Opens the resume viewer on a window of at most 40 resumes around the tapped one, not the
         * whole list.
         */
        @Override
        public void onItemClick(View view, BaseRecyclerHolder<RecommendDto> holder, RecommendDto data) {
            if (DClickUtil.doubleClick()) {
                return;
            }
            UmHelper.onEvent("APP100_checkresume_im_001");
            List dataRoot = mAdapter.getData();
            int selectedIndex = mAdapter.indexOf(data);
            List recommendDtoList = getSubList(selectedIndex, dataRoot);
            // The index is found again because the window start shifts and non-resume entries are
            // removed; a tap at adapter index 30 gives a window starting at 10, so the item sits
            // at 20 before filtering.
            int newIndex = recommendDtoList.indexOf(data);
            ResumeActivity.invoke(getActivity(), newIndex, recommendDtoList, ResumeFrom.FROM_RCM);
        }
    }

    /**
     * Wraps one BannerBean as a carousel page that is also its own click listener.
     */
    private final class BannerItem extends BannerView.BannerWrapper<BannerBean> implements View.OnClickListener {

        BannerItem(BannerBean bean) {
            super(bean);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_banner_sub;
        }

        @Override
        public void bindView(ViewGroup container, BannerView.BannerHolder holder, int position) {
            SimpleDraweeView viewById = (SimpleDraweeView) holder.findView(R.id.item_banner_img);
            viewById.setImageURI(bean.getUrl());
            holder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            UmHelper.onEvent("APP100_hompage_ad_001");
            String clickUrl = bean.getClickUrl();
            // Every tap is logged, but only a non-empty click URL opens the H5 page.
            if (!TextUtils.isEmpty(clickUrl)) {
                H5BaseActivity.invoke(getActivityContext(), clickUrl, true);
            }
        }
    }

    @Override public String getCurrentpageCode() {
        return "5019";
    }

    /**
     * pageStart here and pageEnd in onPause bracket each visible period for analytics.
     */
    @Override
    public void onResume() {
        super.onResume();
        UmHelper.pageStart("APP100_Recommendation_001");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP100_Recommendation_001");
    }

    @Override
    public void onDestroy() {
        // Removed before super.onDestroy to close the registration made in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();

    }

    /**
     * Takes up to 20 entries before and 20 after max, clamped to the list bounds. With max 5 and
     * size 100 the window is 0 to 25; with max 90 it is 70 to 100. End is exclusive, so the entry
     * at max falls inside whenever max is a valid index.
     */
    private List getSubList(int max, List oldData) {
        int startIndex = max - 20;
        int endIndex = max + 20;
        startIndex = startIndex < 0 ? 0 : startIndex;
        endIndex = endIndex >= oldData.size() ? oldData.size() : endIndex;

        List subList = oldData.subList(startIndex, endIndex);

        // Entries that are not RecommendDto are dropped so the resume viewer gets only resumes.
        Iterator iterator = subList.iterator();
        while (iterator.hasNext()) {
            if (!(iterator.next() instanceof RecommendDto)) {
                iterator.remove();
            }
        }
        return subList;
    }
}
