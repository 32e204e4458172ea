/*
 * Shows coupons in one of two modes chosen by the intoPage extra. With 1006 it lists the coupons
 * passed in the Intent in a plain ListView, and tapping a row sends that coupon back as "obj" and
 * finishes. Any other value shows a paged BaseListView whose rows come from
 * PositionCouponsListPresenter through setMyCouponsUmmaryUi. In both modes mCoupons is handed to
 * each row holder, which compares it with each coupon's code. The list view calls onRefresh,
 * onLoadMore and onNoMore, while the presenter reads getDataSize, calls clearData and reports
 * failures through setViewErrorUi.
 */
package com.zendenor.ihr.job.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.base.MyBaseListDataAdapter;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.cmmutil.NetworkUtil;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.Presenter.PositionCouponsListPresenter;
import com.zendenor.ihr.job.holder.PositionCouponsListHolder;
import com.zendenor.ihr.job.iview.PositionCouponsListView;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.MyCouponCodeJsonBean;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券列表页面
 */
public class PositionCouponsListActivity extends MvpBaseActivity<PositionCouponsListPresenter> implements PositionCouponsListView {

    BaseListView publishCouponsListView;

    ListView publishCouponsListViewData;
    List<CouponCodejsonBean> mCouponCodeBean;
    CouponCodejsonBean mCouponCodeBeanitem;
    List<MyCouponCodeJsonBean.DataBean> mMyCouponCodeBean;
    String mCoupons;
    int mFlags;
    int mintoPage;
    MyBaseAdapter<CouponCodejsonBean> adapter;
    MyBaseListDataAdapter<MyCouponCodeJsonBean.DataBean> myadapter;

    /**
     * Starts the screen for a result, with mFlags as the request code; the cast throws if the List
     * implementation passed in is not Serializable.
     */
    public static void invoke(Activity activity, List<CouponCodejsonBean> mCouponCodeBean, int mFlags, String mCoupons, int intoPage) {
        Intent intent = new Intent(activity, PositionCouponsListActivity.class);
        intent.putExtra("mCouponCodeBean", (Serializable) mCouponCodeBean);
        intent.putExtra("mFlags", mFlags);
        intent.putExtra("mCoupons", mCoupons);
        intent.putExtra("intoPage", intoPage);
        activity.startActivityForResult(intent, mFlags);
    }

    /**
     * Starts without a result, a coupon list or flags, so initView reads mFlags as 0 and the list
     * as null; unless intoPage is 1006, this opens the presenter-backed list.
     */
    public static void invoke(Activity activity, String mCoupons, int intoPage) {
        Intent intent = new Intent(activity, PositionCouponsListActivity.class);
        intent.putExtra("mCoupons", mCoupons);
        intent.putExtra("intoPage", intoPage);
        activity.startActivity(intent);
    }

    @Override
    public PositionCouponsListPresenter initPresenter() {
        return new PositionCouponsListPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_position_couponslistview;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Uses the same page key as the page-end call in onPause, so the two calls bracket each
        // period the page is in front.
        UmHelper.onPageStartResume(this, "APP100_mine_004");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.onPageEndPause(this, "APP100_mine_004");
    }

    @Override
    protected String initTitle() {
        return "优惠券";
    }

    @Override
    public void initView() {
        publishCouponsListView = getView(R.id.publishCouponsListView);
        publishCouponsListViewData = getView(R.id.publishCouponsListViewData);
        try {
            // Missing extras fall back to 0 for mFlags and null for the list; the empty check
            // below handles the null list.
            mFlags = getIntent().getIntExtra("mFlags", 0);
            mCouponCodeBean = (List<CouponCodejsonBean>) getIntent().getSerializableExtra("mCouponCodeBean");
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mCoupons = getIntent().getStringExtra("mCoupons");
            // When intoPage is absent it defaults to 0, which selects the presenter-backed list
            // mode.
            mintoPage = getIntent().getIntExtra("intoPage", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 1006: 选择优惠券模式，使用传入的列表
        if (mintoPage == 1006) {
            publishCouponsListViewData.setVisibility(View.VISIBLE);
            publishCouponsListView.setVisibility(View.GONE);
            // This mode sends no request, so the loading state is hidden at once; a null or empty
            // list shows a message with no retry button.
            onHide();
            if (mCouponCodeBean == null || mCouponCodeBean.size() == 0) {
                setNullViewErrorUi("暂无优惠券哦！");
            } else {
                setAdapterDataCoupons();
            }
        } else {
            publishCouponsListViewData.setVisibility(View.GONE);
            publishCouponsListView.setVisibility(View.VISIBLE);
            // Registers this activity for the list's refresh and load-more callbacks before the
            // first request is sent.
            publishCouponsListView.setListListener(this);
            onLoading("加载中....");
            presenter.refreshData();
        }
    }


    @Override
    public void onClick(View view) {

    }

    public void setAdapterDataCoupons() {
        adapter = new MyBaseAdapter<CouponCodejsonBean>(this, mCouponCodeBean) {
            @Override
            protected AbsBaseViewHolder getViewHolder() {
                return new PositionCouponsListHolder(mCoupons);
            }
        };
        publishCouponsListViewData.setAdapter(adapter);

        publishCouponsListViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row id is used as the index into the adapter data. setResult passes mFlags
                // as the result code, which is the same value the first invoke used as the request
                // code.
                mCouponCodeBeanitem = adapter.getData().get((int) id);
                Intent intent = new Intent();
                intent.putExtra("obj", mCouponCodeBeanitem);
                setResult(mFlags, intent);
                finish();
            }
        });

    }

    @Override
    public void setMyCouponsUmmaryUi(List<MyCouponCodeJsonBean.DataBean> dataBeans) {
        onHide();
        publishCouponsListView.setVisibility(View.VISIBLE);
        publishCouponsListView.onFinish();

        // The adapter is created on the first delivery and then reused; later deliveries from
        // refresh or load-more only hand their list to refreshData.
        if (myadapter == null) {
            myadapter = new MyBaseListDataAdapter<MyCouponCodeJsonBean.DataBean>(this) {
                @Override
                protected AbsBaseViewHolder getViewHolder() {
                    return new PositionMyCouponsListHolder(mCoupons);
                }
            };
            publishCouponsListView.setAdapter(myadapter);
        }
        myadapter.refreshData(dataBeans);
    }

    @Override
    public void onRefresh() {
        presenter.refreshData();
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore(mMyCouponCodeBean);
    }

    @Override
    public void onNoMore() {
        publishCouponsListView.onNoMore();
    }

    @Override
    public int getDataSize() {
        // Returns 0 before the first delivery, when no adapter exists yet.
        return myadapter == null ? 0 : myadapter.getDataSize();
    }

    @Override
    public void clearData() {
        if (myadapter != null) {
            myadapter.clear();
        }
    }

    @Override
    public void setViewErrorUi(String msg, List<MyCouponCodeJsonBean.DataBean> data) {
        // With the network up and no data, the result is treated as an empty list and shown
        // without retry. With no network, or with data present, an error with a retry button is
        // shown.
        if (NetworkUtil.isNetAvailable(this) && data == null) {
            setNullViewErrorUi(msg);
        } else {
            onError(0, msg, "重试", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Retry repeats the list-mode setup from initView, switching back to the paged
                    // list, before requesting data again.
                    publishCouponsListViewData.setVisibility(View.GONE);
                    publishCouponsListView.setVisibility(View.VISIBLE);
                    publishCouponsListView.setListListener(PositionCouponsListActivity.this);
                    onLoading("加载中....");
                    presenter.refreshData();
                }
            });
        }
    }

    public void setNullViewErrorUi(String msg) {
        // An empty button text and a null listener give an error view with no retry action.
        onError(0, msg, "", null);
    }
}
