/*
 * Singleton that sends the coin and gift-package requests and passes each reply to a caller's
 * BizObserver. Each method builds an HTTP.Builder with a URL and parameters and attaches an
 * HttpObserver, then sends it. The observer supplies a fastjson TypeReference for the response
 * shape, forwards the caller's view task id, and relays success and failure unchanged. Three
 * requests go out with get() and two with postForm(). The class holds no per-request state, so
 * every call is independent.
 */
package com.zendenor.ihr.zlb.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.zlb.bean.GetOrdersStatus;
import com.zendenor.ihr.zlb.bean.GetPackage;
import com.zendenor.ihr.zlb.bean.GiftPacksList;

import java.util.List;
import java.util.Map;

public class ZhiLianCoinBiz {

    /**
     * Null until the first getIns call creates the shared object.
     */
    static ZhiLianCoinBiz instance;

    /**
     * Private, so getIns is the only way to obtain an instance.
     */
    private ZhiLianCoinBiz() {

    }

    /**
     * Double-checked creation: the outer test skips locking once the object exists, and the inner
     * test stops two threads that both saw null from each creating one. The lock is the BasicBiz
     * class monitor, which is shared with any other code that synchronizes on that class.
     */
    public static ZhiLianCoinBiz getIns() {
        if (instance == null) {
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new ZhiLianCoinBiz();
                }
            }
        }
        return instance;
    }


    /**
     * Fetches a list of ZLzyCoinsData records with a GET request; the builder is given null as its
     * parameters.
     */
    public void getBeAboutExpireBiz(Map params, final BizObserver<List<ZLzyCoinsData>> listener) {
        new HTTP.Builder<List<ZLzyCoinsData>>("https://api.example/ihrapi/assets/zLzycoinsdata", null).
                addSubscribe(new HttpObserver<List<ZLzyCoinsData>>() {

                    @Override
                    public TypeReference<HttpResult<List<ZLzyCoinsData>>> getDataType() {
                        // The anonymous subclass keeps the full generic type, so fastjson can
                        // build ZLzyCoinsData elements inside the HttpResult instead of untyped
                        // objects.
                        return new TypeReference<HttpResult<List<ZLzyCoinsData>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Returns the caller's task id, so the request is tied to the same view
                        // task as the BizObserver.
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<ZLzyCoinsData>> result) {
                        // The whole HttpResult wrapper is passed on, not just its data.
                        listener.onSuccess(result);

                    }

                    @Override
                    protected void onFailed(int code, String msg, List<ZLzyCoinsData> o) {
                        // The code, message and any payload that came with the failure all reach
                        // the caller as received.
                        listener.onFailed(code, msg, o);
                    }
                }).get();
    }

    /**
     * Queries an order's status with a GET request using the caller's params; the reply is a
     * single GetOrdersStatus.
     */
    public void getOrderStatusBiz(Map params, final BizObserver<GetOrdersStatus> listener) {
        new HTTP.Builder<GetOrdersStatus>("https://api.example/appapi/zlcoins/getorderstatus", params).
                addSubscribe(new HttpObserver<GetOrdersStatus>() {

                    @Override
                    public TypeReference<HttpResult<GetOrdersStatus>> getDataType() {
                        return new TypeReference<HttpResult<GetOrdersStatus>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<GetOrdersStatus> result) {
                        listener.onSuccess(result);

                    }

                    @Override
                    protected void onFailed(int code, String msg, GetOrdersStatus o) {
                        listener.onFailed(code, msg, o);
                    }
                }).get();
    }

    /**
     * Unlike the GET methods, this request is sent with postForm, so params travel as a form body;
     * the reply is a list of GiftPacksList entries.
     */
    public void getcouponpackageBiz(Map params, final BizObserver<List<GiftPacksList>> listener) {
        new HTTP.Builder<List<GiftPacksList>>("https://api.example/appapi/ad/receivepackage", params).
                addSubscribe(new HttpObserver<List<GiftPacksList>>() {

                    @Override
                    public TypeReference<HttpResult<List<GiftPacksList>>> getDataType() {
                        return new TypeReference<HttpResult<List<GiftPacksList>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<GiftPacksList>> result) {
                        listener.onSuccess(result);

                    }

                    @Override
                    protected void onFailed(int code, String msg, List<GiftPacksList> o) {
                        listener.onFailed(code, msg, o);
                    }
                }).postForm();
    }

    /**
     * Loads one GetPackage with a GET request built from the caller's params.
     */
    public void getpackageBiz(Map params, final BizObserver<GetPackage> listener) {
        new HTTP.Builder<GetPackage>("https://api.example/appapi/ad/getpackage", params).
                addSubscribe(new HttpObserver<GetPackage>() {

                    @Override
                    public TypeReference<HttpResult<GetPackage>> getDataType() {
                        return new TypeReference<HttpResult<GetPackage>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<GetPackage> result) {
                        listener.onSuccess(result);

                    }

                    @Override
                    protected void onFailed(int code, String msg, GetPackage gp) {
                        // Forwards the failure payload typed as GetPackage, the same type a
                        // success would carry.
                        listener.onFailed(code, msg, gp);
                    }
                }).get();
    }

    /**
     * Sent with postForm like the receive request; the reply data is typed as a plain String.
     */
    public void getClosePackageBiz(Map params, final BizObserver<String> listener) {
        new HTTP.Builder<String>("https://api.example/appapi/ad/closepackage", params).
                addSubscribe(new HttpObserver<String>() {

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        listener.onSuccess(result);

                    }

                    @Override
                    protected void onFailed(int code, String msg, String o) {
                        listener.onFailed(code, msg, o);
                    }
                }).postForm();
    }

}
