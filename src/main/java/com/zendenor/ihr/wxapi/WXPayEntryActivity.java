/*
 * Receives WeChat Pay results and acts on them. The launching or new intent goes to the WeChat
 * API, whose onResp callback decides the next step. On success it asks the presenter for the order
 * status; on an error or a cancel it opens PayExceptionActivity and closes. The order id for the
 * status query comes from the shared PayInForEntity instance, through getOrderStatus.
 */
package com.zendenor.ihr.wxapi;

import android.content.Intent;
import android.view.View;

import com.common.base.ActivityIndexManager;
import com.common.base.mvpbase.MvpContractActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendenor.ihr.R;
import com.zendenor.ihr.zlb.PayInForEntity;
import com.zendenor.ihr.zlb.contract.WXPayEntryContract;
import com.zendenor.ihr.zlb.presenter.WXPayEntryPresenter;
import com.zendenor.ihr.zlb.view.PayExceptionActivity;

import java.util.HashMap;
import java.util.Map;

public class WXPayEntryActivity extends MvpContractActivity<WXPayEntryContract.IPresenter> implements IWXAPIEventHandler, WXPayEntryContract.IView {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    private IWXAPI api;
    /**
     * Taken once in initView, but it is the shared instance, so fields set on it later are still
     * seen here.
     */
    PayInForEntity payInforEntity;

    @Override
    public WXPayEntryContract.IPresenter getPresenter() {
        return new WXPayEntryPresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.pay_result;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityIndexManager.instance().removeIndexActivity(this);
    }

    @Override
    public void initView() {
        // This registration is paired with the removal in onDestroy.
        ActivityIndexManager.instance().addIndexActivity(this);

        payInforEntity = PayInForEntity.getInstance();

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the result now being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Codes other than 0, -1 and -2 fall through, so the screen stays open and nothing
        // happens.
        if (resp.errCode == 0) {   //支付成功
            payorderConfirm();
        } else if (resp.errCode == -1) {  //支付错误
            PayExceptionActivity.invoke(this, 2, 1);
            finish();
        } else if (resp.errCode == -2) {  //用户取消
            PayExceptionActivity.invoke(this, 1, 1);
            finish();
        }
    }

    public void payorderConfirm() {
        presenter.getOrderStatus();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public Map getOrderStatus() {
        // If OrderId was never set, the map holds null under orderId.
        Map map = new HashMap();
        map.put("orderId",payInforEntity.OrderId);
        return map;

    }
}
