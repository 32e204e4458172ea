/*
 * Loads the user's coin balance and the coins about to expire for the coin screen. Each method
 * issues one request with a BizObserver whose callbacks push data or error text into the view and
 * hide the loading indicator. Only getZhilianCoin shows the indicator, while getBeAboutExpire
 * shows none but still hides it.
 */
package com.zendenor.ihr.zlb.presenter;

import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.userFragment.model.ZlbParams;
import com.zendenor.ihr.zlb.contract.ZhilianCoinContract;
import com.zendenor.ihr.zlb.model.ZLzyCoinsData;
import com.zendenor.ihr.zlb.model.ZhiLianCoinBiz;
import com.zendenor.ihr.zlb.model.ZlbBiz;

import java.util.List;

public class ZhilianCoinPresenter extends BasePresenter<ZhilianCoinContract.IView> implements ZhilianCoinContract.IPresenter{

    public ZhilianCoinPresenter(ZhilianCoinContract.IView view) {
        super(view);
    }

    @Override
    public void getZhilianCoin() {
        view.onLoading("拼命加载中...");
        ZlbParams zlbParams = new ZlbParams();
        // Type 1 is the only parameter set for the count request, and a new ZlbBiz is created on
        // every call.
        zlbParams.setType(1);
        ZlbBiz zlbBiz = new ZlbBiz();
        zlbBiz.getZlbCount(zlbParams, new BizObserver<ZlbAssetCountBean>() {
            @Override
            public void onSuccess(HttpResult<ZlbAssetCountBean> result) {
                view.setViewZhilianCoinUi(result.getData());
                view.onHide();
            }

            @Override
            public void onFailed(int code, String errorContent, ZlbAssetCountBean zlbAssetCountBean) {
                view.onHide();
                // Error text reaches the view only when filterErrorCode returns false for this
                // code and message.
                if (!filterErrorCode(code, errorContent)) {
                    view.setZhilianCoinErrorUi(errorContent);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void getBeAboutExpire() {
        // Passes null as the request argument and, on success, hands the view only the first
        // element of the returned list.
        ZhiLianCoinBiz.getIns().getBeAboutExpireBiz(null, new BizObserver<List<ZLzyCoinsData>>() {
            @Override
            public void onSuccess(HttpResult<List<ZLzyCoinsData>> result) {
                view.setViewBeAboutExpireUi(result.getData().get(0));
                view.onHide();
            }

            @Override
            public void onFailed(int code, String errorContent, List<ZLzyCoinsData> zLzyCoinsData) {
                view.onHide();
                if (!filterErrorCode(code, errorContent)) {
                    view.setBeAboutExpireErrorUi(errorContent);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }
}
