/*
 * Callbacks through which the company certification screen receives certificate strings, loaded
 * company data and its clickable state.
 */
package com.zendenor.ihr.userInfo.company.contract;

import com.common.base.IBaseView;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;

/**
 * 公司主体认证
 */

public interface CertificateView extends IBaseView {

    void getCertificateInfo(String str);

    //加载公司主体数据
    void setCompanyInfo(CompanyInfoBean obj);

    //更新状态
    void setOnClickable(Boolean str);

    //提交认证信息接口请求配置
    void setCertificateInfo(String str);

}
