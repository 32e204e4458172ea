/*
 * Screen listing the user's recharge orders in a pull-to-refresh list. It asks the presenter for
 * page 0 on start and on refresh. On load more it asks for the next page only while pagerSize
 * times 20 is below totalCount. showRechargeRecord stores the total and the start value from the
 * response, then either rebuilds the adapter or appends into it. A failed request shows a retry
 * view whose button reloads page 0, and a zero total shows a no-recharge message.
 */
package com.zendenor.ihr.userInfo.rechargeRecord.view;

import android.view.View;

import com.common.base.mvpbase.MvpBaseActivity;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.common.widget.listview.BaseListView;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.rechargeRecord.bean.RechargeBean;
import com.zendenor.ihr.userInfo.rechargeRecord.contract.RechargeRecordView;
import com.zendenor.ihr.userInfo.rechargeRecord.model.ListViewAdapter;
import com.zendenor.ihr.userInfo.rechargeRecord.presenter.RechargeRecordPresenter;

import java.util.List;

public class RechargeRecordActivity extends MvpBaseActivity<RechargeRecordPresenter> implements RechargeRecordView {

    BaseListView lv_recharge_record;
    ListViewAdapter adapter;
    List<RechargeBean.OrdersBean> orders;
    int totalCount;
    /**
     * Holds the start value from the last response; load more passes it back as the page number,
     * and the 20-row checks compare against it.
     */
    int pagerSize;

    @Override
    public RechargeRecordPresenter initPresenter() {
        return new RechargeRecordPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_recharge_record;
    }

    @Override
    protected String initTitle() {
        return "充值记录";
    }

    @Override
    public void initView() {
        lv_recharge_record = (BaseListView)getView(R.id.lv_recharge_record);
        presenter.getRechargeRecord(0);
        lv_recharge_record.setListListener(new BaseListListener() {
            @Override
            public void onRefresh() {
                // Finishes the list's refresh state before page 0 is requested again.
                lv_recharge_record.onFinish();
                presenter.getRechargeRecord(0);
            }
            @Override
            public void onLoadMore() {
                // With totalCount 45 and pagerSize 1, 1*20 = 20 < 45, so page 1 (rows from 21) is
                // requested; once the product reaches totalCount the list is told there is no
                // more.
                if(pagerSize*20 < totalCount){
                    presenter.getRechargeRecord(pagerSize);
                }else{
                    lv_recharge_record.onNoMore();
                }



            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showRechargeRecord(RechargeBean rechargeBean) {
        onHide();
        orders = rechargeBean.getOrders();
        totalCount = rechargeBean.getCount();
        // These fields are updated even when this page holds no orders; the list itself then stays
        // as it was.
        pagerSize = rechargeBean.getStart();
        lv_recharge_record.onFinish();
        if(orders != null && orders.size() > 0){
            // The first page (again after a pull refresh) creates the adapter around this list,
            // later pages are appended into it; after the last one there is no more.
            if(adapter == null || pagerSize == 1){
                adapter = new ListViewAdapter(this,orders);
                lv_recharge_record.setAdapter(adapter);
            }else{
                adapter.updateView(orders);
            }
            // Example: pagerSize 3 and totalCount 55 give 60 >= 55, so the list is marked as
            // having no more.
            if(pagerSize * 20 >= totalCount){
                lv_recharge_record.onNoMore();
            }
            adapter.notifyDataSetChanged();


        }

    }

    @Override
    public void showError() {
        onHide();
        onError(0, "亲，网络出错了，请点击重试", "重试", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showToast("您的网络开小差啦~");
                presenter.getRechargeRecord(0);
                // Replaces the list listener with one that behaves the same as the one set in
                // initView.
                lv_recharge_record.setListListener(new BaseListListener() {
                    @Override
                    public void onRefresh() {
                        lv_recharge_record.onFinish();
                        presenter.getRechargeRecord(0);
                    }

                    @Override
                    public void onLoadMore() {
                        if(pagerSize*20 < totalCount){
                            presenter.getRechargeRecord(pagerSize);
                        }else{
                            lv_recharge_record.onNoMore();
                        }

                    }
                });
            }
        });

    }

    @Override
    public void onNoMore() {
        lv_recharge_record.onNoMore();

    }

    @Override
    public void showErrorNoposition() {
        onHide();
        // The click listener does nothing, so tapping this empty-history view has no effect.
        onError(0, "亲，您还没有充值哦~", "", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
