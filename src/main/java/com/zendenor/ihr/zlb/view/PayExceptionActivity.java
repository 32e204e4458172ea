/*
 * Displays the result of a failed or uncertain payment with the amount and order number, and
 * offers to retry or close. invoke packs the result type and payment channel into Intent extras.
 * initView reads them back to choose the icon, title and help text, and fills the totals from the
 * shared PayInForEntity instance. The back key and the retry button both call exitIndexClient and
 * reopen PayH5PageActivity, while the close button only calls exitIndexClient and finishes.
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
import com.zendenor.ihr.zlb.contract.PayExceptionContract;
import com.zendenor.ihr.zlb.presenter.PayExceptionPresenter;

public class PayExceptionActivity extends MvpContractActivity<PayExceptionContract.IPresenter> implements PayExceptionContract.IView {

    @Override
    public PayExceptionContract.IPresenter getPresenter() {
        return new PayExceptionPresenter(this);
    }

    public static void invoke(Context context, int type,int payType) {
        Intent intent = new Intent(context, PayExceptionActivity.class);
        // The keys "mType" and "mpayType" must match those read in initView, where a missing extra
        // falls back to 0.
        intent.putExtra("mType", type);
        intent.putExtra("mpayType", payType);
        context.startActivity(intent);
    }

    ImageView imageType;
    TextView payTV;
    TextView sumTV;
    TextView payExceptionSum;
    TextView payExceptionNum;
    TextView reRechargeInBtn;
    TextView finishBtn;
    int mType=0;      //1：支付失败，其他：支付异常
    int mpayType=0;   //支付方式，1：代表微信，2：代表其他
    PayInForEntity payInforEntity;
    @Override
    protected int setMvpView() {
        return R.layout.activity_pay_exception;
    }

    @Override
    protected String initTitle() {
        return "支付结果";
    }

    @Override
    public void initView() {
        imageType = (ImageView) getView(R.id.imageType);
        payTV = (TextView) getView(R.id.payTV);
        sumTV = (TextView) getView(R.id.sumTV);
        payExceptionSum = (TextView) getView(R.id.payExceptionSum);
        payExceptionNum = (TextView) getView(R.id.payExceptionNum);
        reRechargeInBtn = (TextView) getView(R.id.reRechargeInBtn);
        finishBtn = (TextView) getView(R.id.finishBtn);
        // With the default of 0, mType selects the exception branch and mpayType selects the
        // non-WeChat text.
        mType = getIntent().getIntExtra("mType", 0);
        mpayType=getIntent().getIntExtra("mpayType", 0);

        hideLBtn();
        if (mType==1) {
            imageType.setBackgroundResource(R.mipmap.icon_pay_defeated);
            // For a failure the help text is still set below but stays hidden. For example,
            // invoke(ctx, 1, 2) shows the failure icon and title with no help text, while
            // invoke(ctx, 2, 2) shows the exception icon with the other-channel query text.
            sumTV.setVisibility(View.GONE);
            payTV.setText("支付失败");
        }else{
            imageType.setBackgroundResource(R.mipmap.icon_pay_exception);
            sumTV.setVisibility(View.VISIBLE);
            payTV.setText("支付异常");
        }

        if(mpayType==1){
            sumTV.setText("请在微信中查询是否已扣款，\n如有疑问请联系客服：40012345");
        }else{
            sumTV.setText("请在支付宝中查询是否已扣款，\n如有疑问请联系客服：40012345");
        }
        // The amount and order number come from the singleton, so they show whatever it holds when
        // this screen opens.
        payInforEntity = PayInForEntity.getInstance();
        payExceptionSum.setText(payInforEntity.totalQuantity+"个");
        payExceptionNum.setText(payInforEntity.OrderNumber+"");

        setClick(reRechargeInBtn,finishBtn);
    }

    @Override
    public void onBackPressed() {
        ActivityIndexManager.instance().exitIndexClient();
        PayH5PageActivity.invoke(this);
        finish();
    }

    /**
     * umeng 事件统计
     * @param eventId  事件ID
     */
    public void onUMEvent(String eventId){
        try {
            UmHelper.onEvent(eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.reRechargeInBtn:
                onUMEvent("APP100_payagain_h5topuplose_001");

                ActivityIndexManager.instance().exitIndexClient();
                PayH5PageActivity.invoke(this);
                finish();
                break;
            case R.id.finishBtn:
                // The analytics event id depends on mType, so failed and exception results are
                // recorded under separate events.
                if (mType==1){
                    onUMEvent("APP100_payfinish_h5topuplose_001");
                }else{
                    onUMEvent("APP100_payfinish_h5topuplose_002");
                }
                ActivityIndexManager.instance().exitIndexClient();
                finish();
                break;
        }
    }
}
