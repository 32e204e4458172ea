/*
 * Defines the coin screen's view and presenter. The view supplies request values through
 * getZhilianCoin. For each of the two queries, the balance and the coins about to expire, it
 * receives either a result object or an error string.
 */
package com.zendenor.ihr.zlb.contract;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.zlb.model.ZLzyCoinsData;

import java.util.Map;

/**
 * 智联币
 */

public interface ZhilianCoinContract {
    interface IView extends IBaseView{
        /**
         * The raw Map leaves keys and value types unchecked at compile time.
         */
        Map getZhilianCoin();

        /**
         * Each query has a pair of methods here: one for an error message and one for the result.
         */
        void setZhilianCoinErrorUi(String str);

        void setViewZhilianCoinUi(ZlbAssetCountBean zhiLianCoinBean);

        void setBeAboutExpireErrorUi(String str);

        void setViewBeAboutExpireUi(ZLzyCoinsData data);


    }

    interface IPresenter extends IBasePresenter{
        /**
         * 获取智联币情况
         */
        void getZhilianCoin();

        /**
         * 即将过期智联币情况
         */
        void getBeAboutExpire();
    }
}
