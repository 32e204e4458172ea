/*
 * The view returns the request values as a raw Map, and the presenter's matching void
 * getOrderStatus starts the status lookup.
 */
package com.zendenor.ihr.zlb.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

import java.util.Map;

public interface PayH5PageContract {

    interface IView extends IBaseView{
        Map getOrderStatus();
    }

    interface IPresenter extends IBasePresenter{
        void getOrderStatus();

    }

}
