/*
 * Wraps a set of recruiting API endpoints behind one lazily created singleton: callers get the
 * instance from getIns and then call one method per endpoint. Each method builds a fastjson
 * TypeReference for the wrapped response and sends the caller's map. It goes either through the
 * HTTP.Builder pipeline (GET, form POST or JSON POST) or through the HttpClient and MHttpClient
 * static helpers, then relays the outcome to the caller's callback. Builder-based methods hand
 * back the whole HttpResult and the failure model, while the static-helper methods report failures
 * with only a code and message. No state is kept between calls apart from the singleton itself.
 */
package com.zendenor.ihr.job.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.common.okhttp.HttpClient;
import com.common.okhttp.MHttpClient;
import com.common.okhttp.MHttpListener;
import com.common.okhttp.i.HttpListener;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.job.module.bean.ConsumeZlcionsBean;
import com.zendenor.ihr.job.module.bean.CouponCodejsonBean;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.job.module.bean.MyCouponCodeJsonBean;
import com.zendenor.ihr.job.module.bean.PublishJobAdd;
import com.zendenor.ihr.job.module.req.GetVipInfoData;
import com.zendenor.ihr.job.module.req.PublishNewResp;
import com.zendenor.ihr.job.module.req.ReviseSaveResp;

import java.util.List;
import java.util.Map;

public class PositionManagerBiz {
    /**
     * Holds the single instance; it stays null until the first getIns call and nothing in this
     * class resets it.
     */
    static PositionManagerBiz instance;

    /**
     * Private so that instances come only from getIns.
     */
    private PositionManagerBiz() {
    }

    /**
     * Double-checked creation: the outer null test skips locking once the instance exists, and the
     * inner test stops a thread that was waiting on the lock from building a second instance after
     * the first thread finished.
     */
    public static PositionManagerBiz getIns() {
        if (instance == null) {
            // The lock is taken on BasicBiz.class, so creation here is serialized with any other
            // code that synchronizes on that same class object.
            synchronized (BasicBiz.class) {
                if (instance == null) {
                    instance = new PositionManagerBiz();
                }
            }
        }
        return instance;
    }


    /**
     * Issues a GET through the builder pipeline and relays the outcome unchanged; the anonymous
     * TypeReference subclass keeps the full generic type HttpResult<GetVipInfoData> at runtime, so
     * fastjson can decode the nested data despite type erasure.
     */
    public void getVipInfo(Map params, final BizObserver<GetVipInfoData> bizObserver) {
        TypeReference<HttpResult<GetVipInfoData>> type = new TypeReference<HttpResult<GetVipInfoData>>() {
        };
        new HTTP.Builder<GetVipInfoData>("https://api.recruit.example/ihrapi/assets/getvipinfo", null).addSubscribe(new HttpObserver<GetVipInfoData>() {
            @Override
            public TypeReference<HttpResult<GetVipInfoData>> getDataType() {
                return type;
            }

            // Each observer in this class answers getViewTaskId from the caller's observer, so the
            // task id the request is tied to is whatever the caller's BizObserver supplies at that
            // moment.
            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<GetVipInfoData> t) {
                bizObserver.onSuccess(t);
            }

            // Failures pass along the decoded model as well, which may be null, so callers must
            // check it before use.
            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable GetVipInfoData model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }

        }).get();
    }

    /**
     * Sends params as a form POST; both callbacks hand the caller exactly what HttpObserver
     * delivers, and this method makes no check of the result on its own.
     */
    public void getPositionJobEditPost(Map params, final BizObserver<PublishNewResp> bizObserver) {
        TypeReference<HttpResult<PublishNewResp>> type = new TypeReference<HttpResult<PublishNewResp>>() {
        };
        new HTTP.Builder<PublishNewResp>("https://api.recruit.example/ihrapi/job/jobeditpost", params).addSubscribe(new HttpObserver<PublishNewResp>() {
            @Override
            public TypeReference<HttpResult<PublishNewResp>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(HttpResult<PublishNewResp> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable PublishNewResp model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }
        }).postForm();

    }

    /**
     * Form POST decoding into the same PublishNewResp type as getPositionJobEditPost, so one
     * observer type can serve both calls.
     */
    public void getPositionJobAddBiz(Map map, final BizObserver<PublishNewResp> bizObserver) {
        TypeReference<HttpResult<PublishNewResp>> type = new TypeReference<HttpResult<PublishNewResp>>() {
        };
        new HTTP.Builder<PublishNewResp>("https://api.recruit.example/ihrapi/job/jobaddpost", map).addSubscribe(new HttpObserver<PublishNewResp>() {
            @Override
            public TypeReference<HttpResult<PublishNewResp>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(HttpResult<PublishNewResp> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable PublishNewResp model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }
        }).postForm();
    }

    /**
     * GET with params that shares the JobPositionManager result type with getPositionManagerInfo;
     * both fill the same bean, whose missing JSON keys keep their Java defaults.
     */
    public void getPositionManagerTemplate(Map params, final BizObserver<JobPositionManager> bizObserver) {
        TypeReference<HttpResult<JobPositionManager>> type = new TypeReference<HttpResult<JobPositionManager>>() {
        };
        new HTTP.Builder<JobPositionManager>("https://api.recruit.example/appapi/jobtemplate/jobtemplatedetail", params).addSubscribe(new HttpObserver<JobPositionManager>() {
            @Override
            public TypeReference<HttpResult<JobPositionManager>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<JobPositionManager> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable JobPositionManager model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }

        }).get();
    }

    /**
     * GET with params through the builder pipeline, relaying the decoded JobPositionManager
     * wrapper to the caller unchanged.
     */
    public void getPositionManagerInfo(Map params, final BizObserver<JobPositionManager> bizObserver) {
        TypeReference<HttpResult<JobPositionManager>> type = new TypeReference<HttpResult<JobPositionManager>>() {
        };
        new HTTP.Builder<JobPositionManager>("https://api.recruit.example/ihrapi/job/getjobbynumber", params).addSubscribe(new HttpObserver<JobPositionManager>() {
            @Override
            public TypeReference<HttpResult<JobPositionManager>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<JobPositionManager> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable JobPositionManager model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }
        }).get();

    }

    /**
     * Uses the HttpClient static helper instead of the builder: its listener receives the decoded
     * list itself rather than the HttpResult wrapper, and the TypeReference is passed last, after
     * the listener.
     */
    public void getValidCouponsUmmaryBiz(Map params, final BizListener<List<CouponCodejsonBean>> bizPayListener) {
        TypeReference<HttpResult<List<CouponCodejsonBean>>> type = new TypeReference<HttpResult<List<CouponCodejsonBean>>>() {
        };
        HttpClient.getAsync("https://api.recruit.example/ihrapi/job/getcoupons", params, new HttpListener<List<CouponCodejsonBean>>() {
            @Override
            public void onSuccess(List<CouponCodejsonBean> couponCodejsonBean) {
                bizPayListener.onSuccess(couponCodejsonBean);
            }

            // The list handed to onErr is dropped; BizListener only receives the code and message,
            // so a caller cannot see any data sent with the failure.
            @Override
            public void onErr(int code, String msg, List<CouponCodejsonBean> couponCodejsonBean) {
                bizPayListener.onFailed(code, msg);
            }
        }, type);
    }

    /**
     * Same static-helper route as getValidCouponsUmmaryBiz, but the decoded payload is a single
     * MyCouponCodeJsonBean rather than a list.
     */
    public void getValidMyCouponsUmaryBiz(Map params, final BizListener<MyCouponCodeJsonBean> listBizListener) {
        TypeReference<HttpResult<MyCouponCodeJsonBean>> type = new TypeReference<HttpResult<MyCouponCodeJsonBean>>() {
        };
        HttpClient.getAsync("https://api.recruit.example/ihrapi/privilege/getticketlist", params, new HttpListener<MyCouponCodeJsonBean>() {
            @Override
            public void onSuccess(MyCouponCodeJsonBean myCouponCodeJsonBean) {
                listBizListener.onSuccess(myCouponCodeJsonBean);
            }

            // As in the coupon-list call, the failure payload is not forwarded, only the code and
            // message.
            @Override
            public void onErr(int code, String msg, MyCouponCodeJsonBean what) {
                listBizListener.onFailed(code, msg);
            }
        },type);
    }

    /**
     * Form POST through the builder pipeline; success and failure are relayed to the caller's
     * observer without change.
     */
    public void getConsumeZlcionsBiz(Map map, final BizObserver<ConsumeZlcionsBean> bizObserver) {
        TypeReference<HttpResult<ConsumeZlcionsBean>> type = new TypeReference<HttpResult<ConsumeZlcionsBean>>() {
        };
        new HTTP.Builder<ConsumeZlcionsBean>("https://api.recruit.example/ihrapi/job/getconsumezlcions", map).addSubscribe(new HttpObserver<ConsumeZlcionsBean>() {
            @Override
            public TypeReference<HttpResult<ConsumeZlcionsBean>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }


            @Override
            public void onSuccess(@NonNull HttpResult<ConsumeZlcionsBean> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable ConsumeZlcionsBean model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }

        }).postForm();

    }


    /**
     * Form POST decoding into ReviseSaveResp, a different result type from the PublishNewResp used
     * by getPositionJobEditPost, so the two need separate observers.
     */
    public void ReviseAlterMsg(Map params, final BizObserver<ReviseSaveResp> bizObserver) {
        TypeReference<HttpResult<ReviseSaveResp>> type = new TypeReference<HttpResult<ReviseSaveResp>>() {
        };
        new HTTP.Builder<ReviseSaveResp>("https://api.recruit.example/ihrapi/job/jobedit", params).addSubscribe(new HttpObserver<ReviseSaveResp>() {
            @Override
            public TypeReference<HttpResult<ReviseSaveResp>> getDataType() {
                return type;
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<ReviseSaveResp> t) {
                bizObserver.onSuccess(t);
            }

            @Override
            protected void onFailed(int errCode, String errMsg, @Nullable ReviseSaveResp model) {
                bizObserver.onFailed(errCode, errMsg, model);
            }
        }).postForm();
    }

    /**
     * Uses MHttpClient, whose listener is typed on the whole HttpResult, so success hands the
     * caller the wrapper rather than only the data; here the TypeReference comes before the
     * listener, the reverse of HttpClient.getAsync.
     */
    public void getPayJobAddDataBiz(Map map, final BizListener<HttpResult<PublishJobAdd>> bizListener) {
        TypeReference<HttpResult<PublishJobAdd>> typeReference = new TypeReference<HttpResult<PublishJobAdd>>() {
        };
        MHttpClient.postAsyncForm("https://api.recruit.example/ihrapi/job/jobadd", map, typeReference, new MHttpListener<HttpResult<PublishJobAdd>>() {
            @Override
            public void onSuccess(HttpResult<PublishJobAdd> result) {
                bizListener.onSuccess(result);
            }

            // As with the HttpClient methods, the result object given to onErr is not passed on;
            // the caller gets only code and message.
            @Override
            public void onErr(int code, String msg, HttpResult<PublishJobAdd> result) {

                bizListener.onFailed(code, msg);
            }
        });

    }

    /**
     * The only method here that posts a JSON body instead of a form; the response data is decoded
     * as a plain String, so any structure inside it is left for the caller to parse.
     */
    public void getJobAddTemplateBiz(Map map, final BizObserver<String> bizObserver) {
        TypeReference<HttpResult<String>> type = new TypeReference<HttpResult<String>>() {
        };
        new HTTP.Builder<String>("https://api.recruit.example/appapi/jobtemplate/jobtemplateadd", map)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return type;
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> t) {

                        bizObserver.onSuccess(t);
                    }

                    @Override
                    protected void onFailed(int errCode, String errMsg, @Nullable String model) {
                        bizObserver.onFailed(errCode, errMsg, model);
                    }

                })
                .postJson();

    }

}
