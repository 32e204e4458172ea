/*
 * Shows the RD home screen: a pull-to-refresh list of RdHomeBean summary cards with an optional
 * banner header. The presenter drives loading: lazyLoad calls start, activeView asks it to
 * recheck, and a pull calls refreshBanner and then refreshRDManagerData(true). The presenter
 * answers through addBannerView, removeBannerView and showRdHomeData. Tapping a card posts an
 * EventBus event chosen by the card's title and logs a UmHelper event, while tapping a banner
 * opens its click URL in H5BaseActivity. onResume and onPause bracket page timing with the same
 * UmHelper page key.
 */
package com.zendenor.ihr.resume.view;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.H5BaseActivity;
import com.common.base.adapter2.BaseRecyclerHolder;
import com.common.base.adapter2.HolderDelegate;
import com.common.base.adapter2.MultiListAdapter;
import com.common.events.PositionManagerEvent;
import com.common.events.RdRzmEvent;
import com.common.widget.banner.BannerIndicatorView;
import com.common.widget.banner.BannerView;
import com.common.widget.ptr.PtrFirstHeader;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.home.view.AbsMainFragment;
import com.zendenor.ihr.resume.bean.RdHomeBean;
import com.zendenor.ihr.resume.contract.RdUserHomeContract;
import com.zendenor.ihr.resume.model.RdUserHomeModel;
import com.zendenor.ihr.resume.presenter.RdUserHomePresenter;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RdUserHomeFragment extends AbsMainFragment<RdUserHomeContract.IPresenter> implements RdUserHomeContract.IView {

    private PtrFrameLayout mPtrFrameLayout;
    private ListView mRdDataLv;
    private MultiListAdapter mAdapter;
    /**
     * The banner header is inflated on the first addBannerView call and then reused, so later
     * calls only replace its data.
     */
    private View mBannerLayout;
    private BannerView mBannerView;

    @Override
    protected int setView(LayoutInflater inflater) {
        return R.layout.fragment_rd_user_home;
    }

    @NonNull
    @Override
    protected String pageName() {
        return "RD首页";
    }

    @Override
    public void sleepView() {
    }

    @Override
    public void activeView() {
        presenter.checkWhenViewActive();
    }

    @Override
    protected void lazyLoad() {
        presenter.start();
    }

    @Override
    protected RdUserHomeContract.IPresenter getPresenter() {
        return new RdUserHomePresenter(this, new RdUserHomeModel());
    }

    @Override
    public void onFocus() {
    }

    @Override
    public void onResume() {
        super.onResume();
        UmHelper.pageStart("APP100_Recommendation_003");
    }

    @Override
    public void onPause() {
        super.onPause();
        UmHelper.pageEnd("APP100_Recommendation_003");
    }

    @Override
    public void initView() {
        mPtrFrameLayout = getView(R.id.fg_rd_user_home_ptr);
        mRdDataLv = getView(R.id.fg_rd_user_home_lv);
        // The same header instance is both set as the header view and registered as a UI handler,
        // so it can follow the pull state it displays.
        PtrFirstHeader mPtrFirstHeader = new PtrFirstHeader(getActivityContext());
        mPtrFrameLayout.setHeaderView(mPtrFirstHeader);
        mPtrFrameLayout.addPtrUIHandler(mPtrFirstHeader);
        // Only showRdHomeData calls refreshComplete, so the pull indicator stops when card data
        // arrives, not when banner data does.
        mPtrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                presenter.refreshBanner();
                presenter.refreshRDManagerData(true);
            }
        });
        mAdapter = new MultiListAdapter(1);
        //设置item的样式
        mAdapter.setMatch(RdHomeBean.class, new RdHomeBeanHolderDelegate());
        mRdDataLv.setAdapter(mAdapter);
        getView(R.id.rightTv).setVisibility(View.GONE);
        ((TextView) getView(R.id.name)).setText("首页");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void addBannerView(List<BannerBean> bannerBeans) {
        // The indicator is registered for both count changes and page changes, so its dots follow
        // the number of banners and the current page.
        if (mBannerLayout == null) {
            mBannerLayout = LayoutInflater.from(getContext()).inflate(R.layout.item_banner, mRdDataLv, false);
            mBannerView = (BannerView) mBannerLayout.findViewById(R.id.item_focus_banner);
            BannerIndicatorView indicatorView = (BannerIndicatorView) mBannerLayout.findViewById(R.id.item_focus_indicator);
            mBannerView.setCountChangeListener(indicatorView);
            mBannerView.addOnPageChangeListener(indicatorView);
        }
        List<BannerView.BannerWrapper> list = new ArrayList<>();
        // Each BannerBean is wrapped in a BannerItem, which supplies the page layout and click
        // handling.
        for (int i = 0; i < bannerBeans.size(); i++) {
            list.add(new BannerItem(bannerBeans.get(i)));
        }
        mBannerView.getAdapter().addDataAndLoop(list);
        // The header is added only while the list has none, so repeated banner refreshes do not
        // stack copies.
        if (mRdDataLv.getHeaderViewsCount() == 0) {
            mRdDataLv.addHeaderView(mBannerLayout);
        }
    }

    @Override
    public void removeBannerView() {
        // The layout is kept after removal, so a later addBannerView can reuse it and add it back
        // once the header count is zero again.
        if (mBannerLayout != null) mRdDataLv.removeHeaderView(mBannerLayout);
    }

    @Override
    public void showRdHomeData(List<RdHomeBean> beanList) {
        // Ends the pull-to-refresh state before swapping in the new card list.
        mPtrFrameLayout.refreshComplete();
        mAdapter.replaceData(beanList);
    }

    /**
     * An inner class, so onClick can reach the fragment's getActivityContext; bean is the
     * BannerBean passed to the constructor.
     */
    private final class BannerItem extends BannerView.BannerWrapper<BannerBean> implements View.OnClickListener {

        BannerItem(BannerBean bannerBean) {
            super(bannerBean);
        }

        @Override
        public int getLayoutRes() {
            return R.layout.item_banner_sub;
        }

        @Override
        public void bindView(ViewGroup parent, BannerView.BannerHolder viewHolder, int position) {
            SimpleDraweeView simpleDraweeView = (SimpleDraweeView) viewHolder.findView(R.id.item_banner_img);
            simpleDraweeView.setImageURI(bean.getUrl());
            // The whole banner page is clickable and is handled by onClick below.
            viewHolder.itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String url = bean.getClickUrl();
            // Banners without a click URL do nothing when tapped.
            if (!TextUtils.isEmpty(url)) {
                H5BaseActivity.invoke(getActivityContext(), url, true);
            }
        }
    }

    private final class RdHomeBeanHolderDelegate extends HolderDelegate<RdHomeBean> {

        @Override
        public int getLayoutId() {
            return R.layout.item_rd_manager;
        }

        @Override
        public void onBindData(BaseRecyclerHolder holder, RdHomeBean bean, int position) {
            ImageView backGround = (ImageView) holder.findView(R.id.background);
            TextView title = (TextView) holder.findView(R.id.titleTv);
            TextView count = (TextView) holder.findView(R.id.content);
            TextView tip = (TextView) holder.findView(R.id.tipsTv);
            // The tip is hidden only for the card at adapter position 1; with cards at positions
            // 0, 1 and 2, it shows on 0 and 2.
            tip.setVisibility(position == 1 ? View.GONE : View.VISIBLE);
            backGround.setImageResource(bean.backGroundImgRid);
            title.setText(bean.title);
            // Negative counts are shown as zero, so a count of -1 displays "0".
            count.setText(String.valueOf(bean.count >= 0 ? bean.count : 0));
            // Passes the row click to the holder itself.
            holder.itemView.setOnClickListener(holder);
        }

        @Override
        public void onItemClick(View view, BaseRecyclerHolder<RdHomeBean> holder, RdHomeBean bean) {
            // The target is chosen by the card's display title, so these strings must exactly
            // match the titles the presenter puts in RdHomeBean; any other title does nothing.
            // Resume deliveries and interview invitations both post RdRzmEvent, with 0 and 1
            // respectively.
            switch (bean.title) {
                case "投递简历数":
                    EventBus.getDefault().post(new RdRzmEvent(0));
                    UmHelper.onEvent("APP100_Deliverynumber_RDhp_001");
                    break;
                case "在线职位数":
                    EventBus.getDefault().post(new PositionManagerEvent(11));
                    UmHelper.onEvent("APP100_Positionnumber_RDhp_001");
                    break;
                case "已发面试邀请":
                    EventBus.getDefault().post(new RdRzmEvent(1));
                    UmHelper.onEvent("APP100_Interviewnumber_RDhp_001");
                    break;
                default:
                    break;
            }

        }
    }


}
