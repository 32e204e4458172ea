/*
 * Callbacks the company home screen implements to receive company, user and current-state data,
 * logo and name updates, error signals and item removals.
 */
package com.zendenor.ihr.userInfo.company.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.Map;

/**
 * 公司主页
 */

public interface CompanyView extends IBaseView {

    //加载公司主档数据
    void setCompanyInfo(CompanyInfoBean obj);

    //判断用户信息是否入档
    void setUserInfo(UserInfoBean obj);

    //判断公司信息是否入档 new
    void setUserComInfo(UserCurrentStateBean obj);

    //选择照片更新
    void setCompanylogo(String str);

    //弹出er二维码图
    void setCompanylogopi();

    //更新公司名称
    void setCompanylogoca();

    /**
     * Returns the data to save as a raw, untyped Map, so callers must know its keys and value
     * types.
     */
    Map getpublishSaveData();

    void showError();

    void setCompanylogoInfo(String str);

    //删除相应position
    void onsetResult(int position);

}
