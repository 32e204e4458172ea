/*
 * Callbacks a coupon and asset screen implements to show asset counts, valid coupon summaries,
 * coin consumption results, errors and dialog messages.
 */
package com.zendenor.ihr.job.iview;

import com.common.base.IBaseView;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;

import java.util.List;
import java.util.Map;

public interface PositionCouponsView extends IBaseView {

    void setViewAssetcountUi(ZlbAssetCountBean zlbAssetCountBean);

    void setViewValidCouponsUmmaryUi(List<CouponCodejsonBean> couponCodejsonBeanList);

    void setViewErrorUi(String msg);

    void setViewConsumeZlcionsUi(ConsumeZlcionsBean consumeZlcionsBean);

    /**
     * These getters return raw Maps, so their keys and value types are fixed only by the
     * implementing screen.
     */
    Map getAssetcount();

    Map getValidCouponsUmmary();

    Map getConsumeZlcions();

    void IknowDialogMsg(String msg);

    Map getJobAddData();
    Map getTemplateData();
    Map getAlterData();
}
