/*
 * Callbacks the presenter uses to deliver a PayBean or report an error, plus a pager query.
 */
package com.zendenor.ihr.userInfo.userFragment.model.discounts;

import com.common.base.IBaseView;
import com.common.bean.Pager;

public interface PayView extends IBaseView {
    void getDiscountsList(PayBean result);

    Pager getPagermsg();

    void showError();
}
