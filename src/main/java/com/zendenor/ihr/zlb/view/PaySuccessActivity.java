/*
 * Shows the result of a finished recharge order from the GetOrdersStatus passed in the launching
 * intent, plus the order number stored in the PayInForEntity singleton by the payment page. The
 * left button is hidden, so the two buttons or the back key are the ways out. Each exit path calls
 * exitIndexClient on the manager that PayH5PageActivity registers with. "Continue recharge"
 * reopens the payment page before finishing.
 */
package com.zendenor.ihr.zlb.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.ActivityIndexManager;
import com.common.base.mvpbase.MvpContractActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.zlb.PayInForEntity;
import com.zendenor.ihr.zlb.bean.GetOrdersStatus;
import com.zendenor.ihr.zlb.contract.PaySuccessContract;
import com.zendenor.ihr.zlb.presenter.PaySuccessPresenter;

public class PaySuccessActivity extends MvpContractActivity<PaySuccessContract.IPresenter> implements PaySuccessContract.IView {

    GetOrdersStatus mGetOrdersStatus;
    ImageView imageType;
    TextView payTV, sumTV, payResultSum, payResultTime, payResultNum, payResultMode, payResultInvoice, rechargeInBtn, finishBtn;
    PayInForEntity payInforEntity;

    @Override
    public PaySuccessContract.IPresenter getPresenter() {
        return new PaySuccessPresenter(this);
    }

    /**
     * The status travels as the Serializable extra "result", which initView reads back.
     */
    public static void invoke(Context context, GetOrdersStatus getOrdersStatus) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("result", getOrdersStatus);
        context.startActivity(intent);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected String initTitle() {
        return "支付结果";
    }

    @Override
    public void initView() {
        imageType = getView(R.id.imageType);
        payTV = getView(R.id.payTV);
        sumTV = getView(R.id.sumTV);
        payResultSum = getView(R.id.payResultSum);
        payResultTime = getView(R.id.payResultTime);
        payResultNum = getView(R.id.payResultNum);
        payResultMode = getView(R.id.payResultMode);
        payResultInvoice = getView(R.id.payResultInvoice);
        rechargeInBtn = getView(R.id.rechargeInBtn);
        finishBtn = getView(R.id.finishBtn);
        hideLBtn();
        // A failed cast or an exception in setDateUi is printed, leaving the views with their
        // layout defaults.
        try {
            mGetOrdersStatus = (GetOrdersStatus) getIntent().getSerializableExtra("result");
            setDateUi(mGetOrdersStatus);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setClick(rechargeInBtn, finishBtn);
    }

    public void setDateUi(GetOrdersStatus getOrdersStatus) {
        if (getOrdersStatus != null) {
            // Only an exact "WeChatPay" gets WeChat styling; any other non-null value shows the
            // Alipay styling. A null pay type throws and is caught in initView.
            if (getOrdersStatus.getPayType().equals("WeChatPay")) {
                imageType.setBackgroundResource(R.mipmap.icon_weixin);
                payTV.setTextColor(getResources().getColor(R.color.c_green));
                payResultMode.setText("微信");
            } else {
                imageType.setBackgroundResource(R.mipmap.icon_zhifubao);
                payTV.setTextColor(getResources().getColor(R.color.c_blue));
                payResultMode.setText("支付宝");
            }
            if (getOrdersStatus.isInvoice()) {
                payResultInvoice.setText("是");
            } else {
                payResultInvoice.setText("否");
            }
            payInforEntity = PayInForEntity.getInstance();
            sumTV.setText(getOrdersStatus.getActualPrice() + "元");
            // Unboxes to double and truncates toward zero, e.g. 12.0 shows "12个" and 2.9 shows
            // "2个".
            int numOfInt = (int) (double) getOrdersStatus.getTotalQuantity();
            payResultSum.setText(numOfInt + "个");
            if (getOrdersStatus.getPayTime() != null) {
                payResultTime.setText(getOrdersStatus.getPayTime() + "");
            } else {
                payResultTime.setText("");
            }
            // The order number comes from the singleton filled by the last payment call, not from
            // getOrdersStatus.
            payResultNum.setText(payInforEntity.OrderNumber + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rechargeInBtn:
                onUMEvent("APP100_continuetopup_h5topupfinish_001");
                ActivityIndexManager.instance().exitIndexClient();
                // invoke may only show a toast if the user is not verified, but this page finishes
                // either way.
                PayH5PageActivity.invoke(this);
                finish();
                break;
            case R.id.finishBtn:
                onUMEvent("APP100_payfinish_h5topupfinish_001");
                ActivityIndexManager.instance().exitIndexClient();//清除下单页面
                finish();
                break;
        }
    }

    //友盟统计
    public void onUMEvent(String s) {
        try {
            UmHelper.onEvent(s);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Same as the finish button, but without the analytics event.
        ActivityIndexManager.instance().exitIndexClient();
        finish();
    }
}
