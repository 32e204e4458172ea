/*
 * WXPayEntryActivity implements the view, returning a map keyed orderId, and calls the presenter's
 * getOrderStatus after a successful WeChat payment.
 */
package com.zendenor.ihr.zlb.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

import java.util.Map;

public interface WXPayEntryContract {

    interface IView extends IBaseView{
        Map getOrderStatus();
    }

    interface IPresenter extends IBasePresenter{
        void getOrderStatus();

    }

}
