/*
 * Asks the shared JobBiz instance for a PayBean through getDiscountsList and passes the outcome to
 * the PayView: a non-null payload goes to view.getDiscountsList, while null data or a failed call
 * goes to view.showError. Each outcome also writes an error-level log line.
 */
package com.zendenor.ihr.userInfo.userFragment.model.discounts;

import android.util.Log;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.JobBiz;

public class PayPresenter extends BasePresenter<PayView> {
    JobBiz jobBiz = JobBiz.getInstance();
    public PayPresenter(PayView view) {
        super(view);
    }
    public void  getPositionDetail() {
        // A new PayParams is sent on each call with nothing set on it here.
        PayParams params = new PayParams();
        jobBiz.getDiscountsList(params, new BizObserver<PayBean>() {
            @Override
            public int getViewTaskId() {
                return 0;
            }
            @Override
            public void onSuccess(HttpResult<PayBean> httpResult) {
                PayBean positionDetailBean = httpResult.getData();
                // A successful response with null data is treated as an error, so
                // view.getDiscountsList is never called with null.
                if (positionDetailBean == null) {
                    view.showError();
                    Log.e("Tag", "PositionDetailPresenter数据为空");
                } else {
                    Log.e("Tag", "PositionDetailPresenter联网成功");
                    view.getDiscountsList(positionDetailBean);
                }
            }

            @Override
            public void onFailed(int i, String msg, PayBean bean) {
                Log.e("Tag", "PositionDetailPresenter数据错误");
                view.showError();
            }

        });
    }
}
