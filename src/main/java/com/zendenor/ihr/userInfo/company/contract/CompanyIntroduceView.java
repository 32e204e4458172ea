/*
 * Adds to IBaseView one string callback for the company introduction screen.
 */
package com.zendenor.ihr.userInfo.company.contract;

import com.common.base.IBaseView;

/**
 * 公司简介页面
 */

public interface CompanyIntroduceView extends IBaseView {

    void IknowDialog(String str);
}
