/*
 * Presenter for the payment success screen that only passes its view to BasePresenter and has no
 * logic of its own.
 */
package com.zendenor.ihr.zlb.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.zendenor.ihr.zlb.contract.PaySuccessContract;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.IView> implements PaySuccessContract.IPresenter{

    public PaySuccessPresenter(PaySuccessContract.IView view) {
        super(view);
    }
}
