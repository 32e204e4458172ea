/*
 * Displays the user's coin account: balance, this month's income and expense, and an amount about
 * to expire, each requested from the presenter in initView. Each request answers through a success
 * method that fills its text views or an error method that shows "---" and nulls the cached data.
 * The recharge button opens the payment page and the right title text opens recharge records, each
 * logging an analytics event first.
 */
package com.zendenor.ihr.zlb.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpContractActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.rechargeRecord.view.RechargeRecordActivity;
import com.zendenor.ihr.zlb.contract.ZhilianCoinContract;
import com.zendenor.ihr.zlb.model.ZLzyCoinsData;
import com.zendenor.ihr.zlb.presenter.ZhilianCoinPresenter;

import java.util.HashMap;
import java.util.Map;

public class ZhilianCoinActivity extends MvpContractActivity<ZhilianCoinContract.IPresenter> implements ZhilianCoinContract.IView {
    TextView zhilianCoinSum, thisMonthGet, thisMonthConsume, beAboutExpire, toRechargeBtn;
    /**
     * Starts non-null but becomes null after setZhilianCoinErrorUi.
     */
    ZlbAssetCountBean mAssetCountBean = new ZlbAssetCountBean();
    ZLzyCoinsData mZLzyCoinsData = new ZLzyCoinsData();

    @Override
    public ZhilianCoinContract.IPresenter getPresenter() {
        return new ZhilianCoinPresenter(this);
    }

    public static void invoke(Context context) {
        context.startActivity(new Intent(context, ZhilianCoinActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEndPause under the same key, so page time is measured from resume to
        // pause.
        UmHelper.onPageStartResume(this, "APP100_mine_005");
    }

    @Override
    protected void onPause() {
        super.onPause();
        UmHelper.onPageEndPause(this, "APP100_mine_005");
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_zhilian_coin;
    }

    @Override
    protected String initTitle() {
        return "智联币";
    }

    @Override
    public void initView() {
        setRightTvClickable("充值记录", true);
        zhilianCoinSum = getView(R.id.zhilianCoinSum);
        thisMonthGet = getView(R.id.thisMonthGet);
        thisMonthConsume = getView(R.id.thisMonthConsume);
        beAboutExpire = getView(R.id.beAboutExpire);
        toRechargeBtn = getView(R.id.toRechargeBtn);
        setClick(toRechargeBtn);
        // The two requests have separate success and error callbacks below, so one section can
        // show "---" while the other shows data.
        presenter.getZhilianCoin();
        presenter.getBeAboutExpire();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toRechargeBtn:
                onUMEvent("APP100_topup_zhilianbi_001");
                // PayH5PageActivity.invoke opens the page only for verified users and otherwise
                // shows a toast.
                PayH5PageActivity.invoke(this);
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
        super.onBackPressed();
        // Logged after super has already started finishing the activity.
        onUMEvent("APP100_back_zhilianbi_001");
    }

    @Override
    protected void onRightClick() {
        onUMEvent("APP100_topuprecord_zhilianbi_001");
        startActivity(new Intent(this, RechargeRecordActivity.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Map getZhilianCoin() {
        // Request parameters, supplied as a single entry with type "1".
        Map map = new HashMap();
        map.put("type", "1");
        return map;
    }

    @Override
    public void setViewZhilianCoinUi(ZlbAssetCountBean assetCountBean) {
        mAssetCountBean = assetCountBean;
        // Amounts are cast to int, truncating toward zero, e.g. 12.9 shows "12" and -0.5 shows
        // "0".
        int countThis = (int) assetCountBean.getBalanceMoney();
        int asset = (int) assetCountBean.getMonthIncome();
        int consume = (int) assetCountBean.getMonthExpense();
        zhilianCoinSum.setText(countThis + "");
        thisMonthGet.setText(asset + "");
        thisMonthConsume.setText(consume + "");
    }

    @Override
    public void setViewBeAboutExpireUi(ZLzyCoinsData zLzyCoinsData) {
        mZLzyCoinsData = zLzyCoinsData;
        // The same truncation applies, e.g. 7.99 shows "7".
        int cCoinSum = (int) zLzyCoinsData.getBalanceMoney();
        beAboutExpire.setText(cCoinSum + "");
    }

    @Override
    public void setZhilianCoinErrorUi(String msg) {
        // null marks that no data is held, in place of the earlier bean.
        mAssetCountBean = null;
        zhilianCoinSum.setText("---");
        thisMonthGet.setText("---");
        thisMonthConsume.setText("---");
    }

    @Override
    public void setBeAboutExpireErrorUi(String msg) {
        mZLzyCoinsData = null;
        beAboutExpire.setText("---");
    }
}
