/*
 * Sends form POST requests asynchronously through one shared OkHttpClient and hands each outcome
 * to an MHttpListener on the main thread. The eager mInstance field runs the private constructor
 * during class initialization. That fills the static client and the main-looper Handler, so the
 * static methods work without calling getInstance first. postAsyncForm builds the URL, headers and
 * form body through HttpUtils, and requestAsync enqueues the call. The OkHttp callback then routes
 * to deliveryResult for HTTP 200 or to deliveryError otherwise, and both post their listener call
 * to the Handler.
 */
package com.common.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.cmmutil.LogUtils;
import com.common.http.ServerHost;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * 网络请求封装工具类
 */
public class MHttpClient {
    static String TAG = "HttpClient";
    private static OkHttpClient mOkHttpClient;
    private static Handler mHandler;
    private static MHttpClient mInstance = new MHttpClient();

    private MHttpClient() {
        mOkHttpClient = new OkHttpClient.Builder().addInterceptor(new ServerHost()).build();
        // Binding to the main looper is what makes every listener callback below run on the UI
        // thread, whichever OkHttp thread produced it.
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
        // The rewritten URL feeds both the header builder and the final url() call, so the request
        // goes to the rewritten address.
        url = HttpUtils.buildPostUrl(url);
        Request.Builder bulder = HttpUtils.getBuilderWithHead(url).post(HttpUtils.buildFormBody(reqdata)).url(url);
        requestAsync(bulder.build(), mHttpListener, typeReference);
    }


    private static <RESP> void requestAsync(final Request request, final MHttpListener<RESP> mHttpListener, final TypeReference<RESP> typeReference) {
        mOkHttpClient.newCall(request)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        LogUtils.e(TAG, "onFailure:" + call.request().url() + ">>>" + e.toString());
                        // Transport failures report code 404 together with the same fixed message
                        // that non-200 statuses use.
                        deliveryError(mHttpListener, 404, "\u60a8\u7684\u7f51\u7edc\u5f00\u5c0f\u5dee\u5566\uff5e");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        int code = response.code();
                        String msg = response.message();
                        String resultJson;
                        try {
                            // The whole body is read as a string on the OkHttp callback thread. A
                            // read failure is routed to onFailure, so the listener still gets one
                            // error callback.
                            resultJson = response.body().string();
                        } catch (IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        LogUtils.i("HttpClient", " code = " + code + ",msg = " + msg + ",url = " + response.request().url());
                        LogUtils.e("HttpClient", resultJson);

                        // Only status 200 is parsed. Every other status, other 2xx included, goes
                        // to deliveryError with the server's code.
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
                    // Parsing runs inside the posted Runnable, so the JSON work happens on the
                    // main thread, not on the network thread.
                    resp = JSON.parseObject(resultJson, typeReference);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.e(TAG, "Json Exception:" + e.toString());
                } finally {
                    // 解析失败或结果为空时回调onErr
                    if (resp == null) {
                        // Code 799 covers both a thrown parse exception and a parse that yielded
                        // null, and the response argument is null.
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
                // Every error path in this class passes null as the response argument.
                mHttpListener.onErr(code, msg, null);
            }
        });
    }
}
