/*
 * Sends the asset, recharge, coupon and company-info requests through two styles of client.
 * getZlbCount and getZlbCountOfDiscounts use HTTP.Builder with an HttpObserver that relays the
 * full HttpResult to a BizObserver. The other four use HttpClient.getAsync with an HttpListener,
 * passing the unwrapped data to a BizListener on success. On failure, the getAsync methods report
 * only the code and message. getCompanyInfo also stores the fetched details in Profile before
 * notifying its caller.
 */
package com.zendenor.ihr.zlb.model;

import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.callback.BizListener;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.common.okhttp.HttpClient;
import com.common.okhttp.i.HttpListener;
import com.zendenor.ihr.job.module.bean.ZlbAssetCountBean;
import com.zendenor.ihr.userInfo.userFragment.bean.CompanyInfoBean;
import com.zendenor.ihr.userInfo.userFragment.bean.ZlbCountOfDiscountBean;
import com.zendenor.ihr.userInfo.userFragment.model.ZlbParams;
import com.zendenor.ihr.zlb.bean.ZlbListParams;
import com.zendenor.ihr.zlb.bean.ZlbRechargeItemBean;
import com.zendenor.ihr.zlb.bean.zlbHistoryBean;

import java.util.List;

/**
 * Has no fields, so any instance behaves the same and calls do not share state.
 */
public class ZlbBiz {
    /**
     * 获取最新的可用资产个数
     */
    public void getZlbCount(ZlbParams params, final BizObserver<ZlbAssetCountBean> bizListener) {
        // Sent with get() using the caller's ZlbParams; the observer forwards the caller's view
        // task id and results unchanged.
        new HTTP.Builder<ZlbAssetCountBean>("https://api.example/ihrapi/assets/assetcount", params).addSubscribe(new HttpObserver<ZlbAssetCountBean>() {

            @Override
            public TypeReference<HttpResult<ZlbAssetCountBean>> getDataType() {
                // The anonymous subclass keeps the generic type so fastjson can build a
                // ZlbAssetCountBean inside the HttpResult.
                return new TypeReference<HttpResult<ZlbAssetCountBean>>() {
                };
            }

            @Override
            public int getViewTaskId() {
                return bizListener.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<ZlbAssetCountBean> result) {
                bizListener.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String msg, ZlbAssetCountBean bean) {
                bizListener.onFailed(code, msg, bean);
            }
        }).get();
    }


    /**
     * 获取即将失效的数量
     *
     * @param listener
     */
    public void getZlbInDate(final BizListener<Long> listener) {
        // No request parameters are sent, and the TypeReference passed last describes the
        // HttpResult<Long> wrapper that holds the count.
        HttpClient.getAsync("https://api.example/assets/duecount.do", null, new HttpListener<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                listener.onSuccess(aLong);
            }

            @Override
            public void onErr(int code, String message, Long aLong) {
                // BizListener.onFailed takes only a code and message, so any Long that arrived
                // with the error is dropped here.
                listener.onFailed(code, message);
            }
        }, new TypeReference<HttpResult<Long>>(){});
    }

    /**
     * 获取招聘币消费记录
     */
    public void getZlbConsumerList(ZlbListParams request,
                                   final BizListener<ListData<zlbHistoryBean>> listener) {
        HttpClient.getAsync("https://api.example/assets/consumerecord.do", request,
                new HttpListener<ListData<zlbHistoryBean>>() {
                    @Override
                    public void onErr(int code, String message, ListData<zlbHistoryBean> listData) {
                        // Logs the code and message under the method's name before forwarding,
                        // which is the only logging among these requests.
                        Log.i("getZlbConsumerList", "code:" + code + ",msg:" + message);
                        listener.onFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ListData<zlbHistoryBean> listData) {
                        listener.onSuccess(listData);
                    }
                }, new TypeReference<HttpResult<ListData<zlbHistoryBean>>>() {
                });
    }

    /**
     * 获取充值档位列表
     *
     * @param listener
     */
    public void getZlbRechargeItem(final BizListener<List<ZlbRechargeItemBean>> listener) {
        // Fetches the recharge tiers with no parameters; success hands back the list as parsed.
        HttpClient.getAsync("https://api.example/assets/rechargelist.do", null,
                new HttpListener<List<ZlbRechargeItemBean>>() {
                    @Override
                    public void onSuccess(List<ZlbRechargeItemBean> zlbRechargeItemBeanListData) {
                        listener.onSuccess(zlbRechargeItemBeanListData);
                    }

                    @Override
                    public void onErr(int i, String s, List<ZlbRechargeItemBean> zlbRechargeItemBeanListData) {
                        // As with the other getAsync calls, the partial list on error is not
                        // passed to the caller.
                        listener.onFailed(i, s);
                    }
                }, new TypeReference<HttpResult<List<ZlbRechargeItemBean>>>() {
                });
    }


    //优惠券总张数
    public void getZlbCountOfDiscounts(final BizObserver<ZlbCountOfDiscountBean> bizObserver) {
        // Sent with get() and null parameters; the TypeReference lets fastjson build a
        // ZlbCountOfDiscountBean from the reply.
        new HTTP.Builder<ZlbCountOfDiscountBean>("https://api.example/ihrapi/privilege/validcouponsummary", null).addSubscribe(new HttpObserver<ZlbCountOfDiscountBean>() {

            @Override
            public TypeReference<HttpResult<ZlbCountOfDiscountBean>> getDataType() {
                return new TypeReference<HttpResult<ZlbCountOfDiscountBean>>() {
                };
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<ZlbCountOfDiscountBean> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String msg, ZlbCountOfDiscountBean bean) {
                bizObserver.onFailed(code, msg, bean);
            }
        }).get();
    }


    /**
     * 获取公司详细信息
     */
    public void getCompanyInfo(final BizListener<CompanyInfoBean> listener) {
        HttpClient.getAsync("https://api.example/ihrapi/company/detailinfo", null, new HttpListener<CompanyInfoBean>() {
            @Override
            public void onSuccess(CompanyInfoBean companyInfoBean) {
                // Profile is updated before the listener runs, so code in onSuccess that reads
                // Profile.get() already sees the new company details.
                Profile.get().setComDetail(companyInfoBean);
                listener.onSuccess(companyInfoBean);
            }

            @Override
            public void onErr(int i, String s, CompanyInfoBean companyInfoBean) {
                // On failure Profile is left unchanged and only the code and message are reported.
                listener.onFailed(i, s);
            }
        }, new TypeReference<HttpResult<CompanyInfoBean>>() {
        });
    }

}
