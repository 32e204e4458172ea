/*
 * A screen that lists unpaid records. initView takes a timestamp once, asks the presenter for page
 * 1, and routes pull-to-refresh and load-more to it; the presenter answers through the
 * NonPaymentView callbacks here. Tapping a row goes to presenter.onItemClicked, and the purchase
 * path then runs as a chain. showPositionDetail stores the job manager and asks for the coin cost,
 * and that answer asks for the asset count. getValidCouponsUmmary reads the stored manager, so it
 * needs showPositionDetail to have run first.
 */
package com.zendenor.ihr.userInfo.nonPayment.view;

import android.view.View;

import com.common.UM.UmHelper;
import com.common.base.AbsBaseViewHolder;
import com.common.base.MyBaseAdapter;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.bean.ListData;
import com.common.callback.SimpleCallBack;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.nonPayment.Presenter.NonPaymentPresenter;
import com.zendenor.ihr.userInfo.nonPayment.bean.NoPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NonPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.contract.NonPaymentView;
import com.zendenor.ihr.userInfo.nonPayment.holder.NonPaymentHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NonPaymentActivity extends MvpBaseActivity<NonPaymentPresenter> implements NonPaymentView {

    BaseListView lv_nonPaymentList;
    private MyBaseAdapter<NoPaymentBean> adapter;
    List<NoPaymentBean> data;
    private JobPositionManager mJobManager;//仍未支付记录消费智联币数据，和优惠券的数据用
    private ConsumeZlcionsBean consumeZlcionsBean;//消费智联币的数据
    private List<CouponCodejsonBean> couponCodejsonBean;//可使用优惠券信息的数据

    @Override
    public NonPaymentPresenter initPresenter() {
        return new NonPaymentPresenter(this);
    }

    private String date;

    @Override
    protected int setMvpView() {
        return R.layout.activity_non_payment;
    }

    @Override
    protected String initTitle() {
        return "未支付记录";
    }

    @Override
    public void initView() {
        // Formatted once and given to every row holder, so all rows share one timestamp. "HH" is
        // the 24-hour hour, so 14:05 prints as 14:05.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        date = df.format(new Date(System.currentTimeMillis()));
        lv_nonPaymentList = (BaseListView) getView(R.id.lv_nonPaymentList);


        presenter.getNonPayment1(1);


        // Refresh and load-more reach the presenter only through this listener; showError installs
        // an equal one again on retry.
        lv_nonPaymentList.setListListener(new BaseListListener() {
            @Override
            public void onRefresh() {
                presenter.refreshData();
            }

            @Override
            public void onLoadMore() {
                presenter.loadMore();
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including returns from other screens, not only the first one.
        presenter.checkToRefreshNoPay();
    }

    /**
     * Each row holder gets this callback; a tap hands the row's bean to presenter.onItemClicked.
     */
    SimpleCallBack listener = new SimpleCallBack<NoPaymentBean>() {
        @Override
        public boolean onCallback(NoPaymentBean bean) {
            presenter.onItemClicked(bean);
            return true;
        }
    };

    @Override
    public void onClick(View v) {

    }

    @Override
    public void setNonPayment(List<NoPaymentBean> data1) {
        onHide();
        lv_nonPaymentList.onFinish();

        // Each call shows only the rows just received: the list is cleared first, so a load-more
        // page replaces the earlier rows instead of adding to them.
        if (data == null) {
            data = new ArrayList<>();
        }
        data.clear();
        data.addAll(data1);
        // The adapter is built once, on the first result, and later calls only notify it. Every
        // holder it creates gets the timestamp taken in initView.
        if (adapter == null) {
            adapter = new MyBaseAdapter<NoPaymentBean>(this, data) {
                @Override
                protected AbsBaseViewHolder getViewHolder() {
                    NonPaymentHolder holder = new NonPaymentHolder(listener);
                    holder.setdate(date);
                    return holder;
                }
            };
            lv_nonPaymentList.setAdapter(adapter);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void setNonPayment(ListData<NonPaymentBean> data) {
        onHide();
    }

    @Override
    public void showErrorNodata() {
        onHide();

        // The empty-state click handler does nothing, so this state offers no retry.
        onError(0, "暂无未支付记录", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public void showError() {
        onHide();
        // Retry reloads page 1 and sets the refresh and load-more listener again, just as initView
        // does.
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showToast("您的网络开小差啦~");
                presenter.getNonPayment1(1);
                lv_nonPaymentList.setListListener(new BaseListListener() {
                    @Override
                    public void onRefresh() {
                        presenter.refreshData();
                    }

                    @Override
                    public void onLoadMore() {
                        presenter.loadMore();
                    }
                });
            }
        });
    }

    @Override
    public void onNoMore() {
        lv_nonPaymentList.onNoMore();
    }

    /**
     * Both of these return a constant 0, whatever has been loaded.
     */
    @Override
    public int getPagermsg() {
        return 0;
    }

    @Override
    public int getDataSize() {
        return 0;
    }

    @Override
    public Map getConsumeZlcions() {
        // Fixed request values for the coin cost query; unlike getValidCouponsUmmary, nothing here
        // depends on the selected job.
        Map map = new HashMap();
        map.put("cityid", "530");
        map.put("industryslave", "0");
        map.put("times", "0");
        map.put("jobtimeday", "0");
        map.put("jobtopday", "0");
        map.put("refreshday", "0");
        map.put("type", "64");
        return map;
    }

    @Override
    public void showPositionDetail(JobPositionManager jobPositionManager) {
        this.mJobManager = jobPositionManager;
        // Starts the chain: the stored manager is needed later by getValidCouponsUmmary, and the
        // presenter's answer arrives in setViewConsumeZlcionsUi.
        presenter.getConsumeZlcions();
    }

    @Override
    public void setViewConsumeZlcionsUi(ConsumeZlcionsBean bean) {
        consumeZlcionsBean = bean;
        // Second step: keeps the cost and requests the asset count, whose answer
        // setViewAssetcountUi receives and does not act on.
        presenter.getAssetCount();
    }

    @Override
    public void setViewAssetcountUi(ZlbAssetCountBean bean) {
    }

    @Override
    public Map getValidCouponsUmmary() {
        Map map = new HashMap();
        // Reads mJobManager, so it throws if showPositionDetail has not run first.
        map.put("cityid", "" + mJobManager.getCity());
        map.put("industryslave", "45");
        map.put("times", "0");
        map.put("jobtimeday", "" + mJobManager.getJobtime());
        map.put("jobtopday", "0");
        map.put("refreshday", "0");
        map.put("type", "2");
        // Without this check a null job number would be sent as the text "null", because "" + null
        // yields that string; an empty string is sent instead.
        if (mJobManager.getJobnumber() != null) {
            map.put("jobNumber", "" + mJobManager.getJobnumber());
        } else {
            map.put("jobNumber", "");
        }
        return map;
    }

    @Override
    public void setViewValidCouponsUmmaryUi(List<CouponCodejsonBean> data) {
        couponCodejsonBean = data;
    }

    @Override
    public void showlist() {
        // Closing the activity is all this does.
        finish();
    }

    public void onUMEvent(String stringId) {
        // Analytics exceptions are printed and swallowed, so they do not propagate to the caller.
        try {
            UmHelper.onEvent(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
