/*
 * Pairs an empty view and presenter for the payment-exception screen; they add nothing to the base
 * types.
 */
package com.zendenor.ihr.zlb.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

public interface PayExceptionContract {
    interface IView extends IBaseView {

    }

    interface IPresenter extends IBasePresenter {

    }
}
