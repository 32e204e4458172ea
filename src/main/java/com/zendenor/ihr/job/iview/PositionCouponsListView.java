/*
 * Callbacks a coupon list screen implements: receive loaded items or an error with its data,
 * report or clear its item count, and signal that no more pages follow.
 */
package com.zendenor.ihr.job.iview;

import com.common.base.IBaseView;
import com.common.base.mvpbase.listMvp.BaseListListener;
import com.zendenor.ihr.job.module.bean.MyCouponCodeJsonBean;

import java.util.List;

/**
 * 优惠券列表
 */
public interface PositionCouponsListView extends IBaseView,BaseListListener {

    void setMyCouponsUmmaryUi(List<MyCouponCodeJsonBean.DataBean> data);

    void setViewErrorUi(String msg, List<MyCouponCodeJsonBean.DataBean> data);

    int getDataSize();

    void clearData();

    void onNoMore();
}
