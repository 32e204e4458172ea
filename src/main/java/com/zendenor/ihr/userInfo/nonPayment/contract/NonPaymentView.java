/*
 * Callback contract through which a caller pushes results and states into the non-payment screen.
 * Rows arrive through two setNonPayment overloads, one taking a ListData of NonPaymentBean and one
 * taking a List of NoPaymentBean. Paging and end states are reported through onNoMore, showError
 * and showErrorNodata, while getPagermsg and getDataSize let the caller read back int values from
 * the view. Asset counts, consumption and coupon data have their own setters, and the two raw Map
 * getters hand values from the view back to the caller.
 */
package com.zendenor.ihr.userInfo.nonPayment.contract;

import com.common.base.IBaseView;
import com.common.bean.ListData;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NoPaymentBean;
import com.zendenor.ihr.userInfo.nonPayment.bean.NonPaymentBean;

import java.util.List;
import java.util.Map;

public interface NonPaymentView extends IBaseView {

    /**
     * set api results
     *
     * @param listData listData
     */
    void setNonPayment(ListData<NonPaymentBean> listData);

    void onNoMore();

    void showError();

    void showErrorNodata();

    int getPagermsg();

    int getDataSize();

    /**
     * Same method name as the ListData version, but it takes the NoPaymentBean rows that
     * NonPaymentHolder's override binds.
     */
    void setNonPayment(List<NoPaymentBean> datas);

    void setViewAssetcountUi(ZlbAssetCountBean zlbAssetCountBean);

    void setViewConsumeZlcionsUi(ConsumeZlcionsBean consumeZlcionsBean);

    void setViewValidCouponsUmmaryUi(List<CouponCodejsonBean> listCouponCardBeen);

    /**
     * Returns a raw Map, so keys and values come back untyped and the caller must cast them.
     */
    Map getConsumeZlcions();

    Map getValidCouponsUmmary();

    void showPositionDetail(JobPositionManager jobPositionManager);

    void showlist();

}
