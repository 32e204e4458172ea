/*
 * Queries an order's status after an H5 payment page and sends the user to the success screen or
 * the error screen. getOrderStatus shows a loading indicator and sends the view's order-status
 * value through ZhiLianCoinBiz. The BizObserver callback then hides the indicator and starts the
 * matching activity.
 */
package com.zendenor.ihr.zlb.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.zendenor.ihr.zlb.bean.GetOrdersStatus;
import com.zendenor.ihr.zlb.contract.PayH5PageContract;
import com.zendenor.ihr.zlb.model.ZhiLianCoinBiz;
import com.zendenor.ihr.zlb.view.PayExceptionActivity;
import com.zendenor.ihr.zlb.view.PaySuccessActivity;

public class PayH5PagePresenter extends BasePresenter<PayH5PageContract.IView> implements PayH5PageContract.IPresenter {
    public PayH5PagePresenter(PayH5PageContract.IView view) {
        super(view);
    }

    @Override
    public void getOrderStatus() {
        try {
            view.onLoading("拼命加载中...");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The request argument comes from the view, so the view must supply its order-status value
        // before this call; getViewTaskId hands back the taskId inherited from BasePresenter.
        ZhiLianCoinBiz.getIns().getOrderStatusBiz(view.getOrderStatus(), new BizObserver<GetOrdersStatus>() {
            @Override
            public void onSuccess(HttpResult<GetOrdersStatus> result) {
                view.onHide();
                PaySuccessActivity.invoke(view.getContext(), result.getData());
            }

            @Override
            public void onFailed(int code, String errorContent, GetOrdersStatus getOrdersStatus) {
                try {
                    view.onHide();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // 798 shows the "payment exception" page, other codes the "payment failed" page
                if (code == 798) {
                    PayExceptionActivity.invoke(view.getContext(), 2, 2);
                } else {
                    PayExceptionActivity.invoke(view.getContext(), 1, 2);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });

    }
}
