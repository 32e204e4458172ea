/*
 * Checks an order's status after a WeChat payment returns to the app and sends the user to the
 * success or failure screen. getOrderStatus shows loading and queries ZhiLianCoinBiz with the
 * view's order-status value. Each callback hides loading, starts the next activity and then
 * finishes the current view.
 */
package com.zendenor.ihr.zlb.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.zendenor.ihr.zlb.bean.GetOrdersStatus;
import com.zendenor.ihr.zlb.contract.WXPayEntryContract;
import com.zendenor.ihr.zlb.model.ZhiLianCoinBiz;
import com.zendenor.ihr.zlb.view.PayExceptionActivity;
import com.zendenor.ihr.zlb.view.PaySuccessActivity;

public class WXPayEntryPresenter extends BasePresenter<WXPayEntryContract.IView> implements WXPayEntryContract.IPresenter{

    public WXPayEntryPresenter(WXPayEntryContract.IView view) {
        super(view);
    }

    @Override
    public void getOrderStatus() {
        view.onLoading("拼命加载中...");
        ZhiLianCoinBiz.getIns().getOrderStatusBiz(view.getOrderStatus(), new BizObserver<GetOrdersStatus>() {
            @Override
            public void onSuccess(HttpResult<GetOrdersStatus> result) {
                try {
                    view.onHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The next screen is started with the view's context before finish() is called on
                // that view.
                PaySuccessActivity.invoke(view.getContext(), result.getData());
                try {
                    view.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int code, String errorContent, GetOrdersStatus getOrdersStatus) {
                view.onHide();
                // Every failure code is shown as a failed payment (type 1) with the WeChat wording
                // (payType 1), unlike the H5 flow, which treats code 798 separately.
                PayExceptionActivity.invoke(view.getContext(), 1, 1);
                view.finish();
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
