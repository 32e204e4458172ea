package com.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.cmmutil.LogUtils;

import java.io.IOException;

import okhttp3.aa;
import okhttp3.ac;
import okhttp3.e;
import okhttp3.f;
import okhttp3.y;

/**
 * 网络请求封装工具类
 */
public class MHttpClient {
    static String TAG = "HttpClient";
    private static y mOkHttpClient;
    private static Handler mHandler;
    private static MHttpClient mInstance = new MHttpClient();

    private MHttpClient() {
        mOkHttpClient = new y();
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static MHttpClient getInstance() {
        return mInstance;
    }


    /**
     * POST表单异步请求，结果在主线程回调
     */
    public static <T, RESP> void postAsyncForm(String url, T reqdata, TypeReference<RESP> typeReference
            , MHttpListener<RESP> mHttpListener) {
        url = HttpUtils.buildPostUrl(url);
        aa.a bulder = HttpUtils.getBuilderWithHead(url).a(HttpUtils.buildFormBody(reqdata)).a(url);
        requestAsync(bulder.d(), mHttpListener, typeReference);
    }


    private static <RESP> void requestAsync(final aa request, final MHttpListener<RESP> mHttpListener, final TypeReference<RESP> typeReference) {
        mOkHttpClient.a(request)
                .a(new f() {
                    @Override
                    public void onFailure(e call, IOException e) {
                        LogUtils.e(TAG, "onFailure:" + call.a().a() + ">>>" + e.toString());
                        deliveryError(mHttpListener, 404, "\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566\uff5e");
                    }

                    @Override
                    public void onResponse(e call, ac response) throws IOException {
                        int code = response.c();
                        String msg = response.e();
                        String resultJson = response.h().g();
                        LogUtils.i("HttpClient", " code = " + code + ",msg = " + msg + ",url = " + response.a().a());
                        LogUtils.e("HttpClient", resultJson);

                        if (code == 200) {
                            deliveryResult(resultJson, mHttpListener, typeReference);
                        } else {
                            deliveryError(mHttpListener, code, "\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566\uff5e");
                        }
                    }
                });
    }


    private static <T> void deliveryResult(final String resultJson, final MHttpListener<T> mHttpListener, final TypeReference<T> typeReference) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                T resp = null;
                try {
                    resp = JSON.parseObject(resultJson, typeReference);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "Json Exception:" + e.toString());
                } finally {
                    // 解析失败或结果为空时回调onErr
                    if (resp == null) {
                        mHttpListener.onErr(799, "\u6570\u636e\u89e3\u6790\u5f02\u5e38:", null);
                    } else {
                        mHttpListener.onSuccess(resp);
                    }
                }

            }
        });
    }

    private static void deliveryError(final MHttpListener mHttpListener, final int code, final String msg) {
        LogUtils.e("HttpClient", "onFailure\uff1acode \uff1d " + code + "  msg \uff1d " + msg);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mHttpListener.onErr(code, msg, null);
            }
        });
    }
}
