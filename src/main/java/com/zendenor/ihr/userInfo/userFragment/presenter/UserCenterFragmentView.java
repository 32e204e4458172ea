/*
 * Setters through which the user-center presenter pushes fetched data onto the screen. The
 * presenter calls setVipInfoData, setUserInfo, setUserComInfo with a bean, setZlbCount,
 * setDiscounts, setCompanyInfo and showManagerCount from its success paths. It calls
 * hideRequestLoading, which this interface does not declare, after starting most requests.
 */
package com.zendenor.ihr.userInfo.userFragment.presenter;

import com.common.base.IBaseView;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.job.module.req.GetVipInfoData;
import com.zendenor.ihr.rd.model.RdManagerCount;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.ZlbCountOfDiscountBean;

public interface UserCenterFragmentView extends IBaseView {

    void setVipInfoData(GetVipInfoData vipInfoData);

    void setNewAppVersion(String newVersionName);

    void setUserInfo(UserInfoBean userInfoBean);

    void setLoginName(String loginName);

    /**
     * This overload takes no data; getUserComInfo calls the overload below that takes a
     * UserCurrentStateBean.
     */
    void setUserComInfo();

    void setZlbInDate(long zlbInDate);

    void setUserComInfo(UserCurrentStateBean userCurrentStateBean);

    void setZlbCount(ZlbAssetCountBean bean);

    /**
     * This can be called from both the success path and the code-105 failure path of
     * getDiscountsCount.
     */
    void setDiscounts(ZlbCountOfDiscountBean bean);

    void setCompanyInfo(CompanyInfoBean companyInfoBean);

    /**
     * The argument can be null, because the presenter forwards the response data without checking
     * it.
     */
    void showManagerCount(RdManagerCount data);

}
