/*
 * Presenter for the payment error screen that only passes its view to BasePresenter and adds no
 * behaviour of its own.
 */
package com.zendenor.ihr.zlb.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.zlb.contract.PayExceptionContract;

public class PayExceptionPresenter extends BasePresenter<PayExceptionContract.IView> implements PayExceptionContract.IPresenter {

    public PayExceptionPresenter(PayExceptionContract.IView view) {
        super(view);
    }
}
