/*
 * Wraps a shared OkHttp client for the app's API calls. init must run first to build the static
 * client. Each request then uses a Builder that signs the URL, adds the common headers, chooses
 * GET, form or JSON, and enqueues the call. The OkHttp callback turns transport errors and HTTP
 * statuses into codes. Every result is posted to the main-thread handler before it reaches the
 * HttpObserver, which parses and dispatches it. Calls are registered in Pool when they start and
 * removed when they finish.
 */
package com.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.zendenor.ihr.MyApp;

import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;

/**
 * 封装OKHttp使用
 */
public class HTTP {

    /**
     * Null until init runs; start() uses it without a check.
     */
    private static OkHttpClient client;//okhttp 实例
    /**
     * Handler on the main looper, so observer callbacks run on the UI thread and not on OkHttp's
     * dispatcher threads.
     */
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        InputStream cerPublic = null;
        try {
            // If the asset cannot be opened, the stream stays null and is still passed to
            // getCertificates.
            cerPublic = context.getAssets().open("public.cer");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The timeouts below are 30 seconds for read and write, and 30 / 3 = 10 seconds for
        // connect.
        client = new OkHttpClient
                .Builder()
                .sslSocketFactory(HttpUtil.getCertificates(cerPublic), new X509TrustManager() {
                    @Override
                    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    }

                    @Override
                    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {

                    }

                    @Override
                    public X509Certificate[] getAcceptedIssuers() {
                        return new X509Certificate[0];
                    }
                })
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                .connectTimeout(TIME_OUT / 3, TimeUnit.SECONDS)
                .addInterceptor(new ServerHost())
                .build();
    }

    public static class Builder<T> {
        private Request.Builder builder;

        /**
         * Holds the signed URL from UrlEncode; get() appends its query to it, and start() sends
         * it.
         */
        private String URL;

        private final Object PARAMS;


        /**
         * Runs on OkHttp's threads. Each branch first releases the call from Pool through onFinish
         * and records the URL on the observer, then hands off to the main thread.
         */
        Callback callback = new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                onFinish(call);
                subscribe.setUrl(call.request().url().toString());

                // Exact class match: a SocketTimeoutException becomes code 798 and every other IO
                // failure becomes 404. HttpUtil.isNetError treats both codes as network problems.
                if (e != null && e.getClass().equals(SocketTimeoutException.class)) {
                    decodeError(subscribe, 798, "您的网络开小差啦～");

                } else {
                    decodeError(subscribe, 404, "您的网络开小差啦～");
                }
                LogUtils.e("===========================HTTP FAILED===========================\n|" + call.request().toString() + "\n|" + (e == null ? "null" : e.toString()) + "\n===========================HTTP FAILED===========================");

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                onFinish(call);
                subscribe.setUrl(call.request().url().toString());
                int code = response.code();
                String data;
                // The body can be read only once; a read failure is reported through the
                // transport-failure path.
                try {
                    data = response.body().string();
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // 403 bodies are parsed like 200, so the code inside the JSON decides the outcome.
                // Any other status skips parsing and reports the HTTP status itself as the code.
                if (code == 200 || code == 403) {
                    decodeResp(subscribe, data);
                } else {
                    decodeError(subscribe, code, "您的网络开小差啦～");
                }
            }
        };


        HttpObserver<T> subscribe;
        /**
         * The raw url set here is replaced in start() by the signed URL.
         */
        public Builder(@NonNull String url, Object params) {
            this.URL = UrlEncode.encodeUrl(url);
            this.PARAMS = params;
            this.builder = HttpUtil.createBuilder();
            this.builder.url(url);
        }

        public Builder addSubscribe(HttpObserver<T> subscribe) {
            this.subscribe = subscribe;
            return this;
        }


        /**
         * Appends "&k=v" pairs straight onto the signed URL, which already has a query. Calling
         * get twice on one Builder would append the pairs twice.
         */
        public Call get() {
            URL += HttpUtil.createGetParams(PARAMS);
            return start();
        }

        public Call start() {
            Request request = builder.url(URL).build();
            Call call = client.newCall(request);

            // With no network, the call is created but never enqueued. The observer gets
            // onFinish(null), which skips Pool, and then onFailed with code 0, both synchronously
            // on the calling thread.
            if (!NetworkUtil.isNetAvailable(MyApp.context)) {
                if (subscribe != null) {
                    subscribe.onFinish(null);
                    subscribe.onFailed(0, "亲，网络出错了，请点击重试", null);
                    MyUtil.showToast("您的网络开小差啦～");
                }
            } else {
                // Registers the call in Pool before enqueueing it, so it can be cancelled by view
                // task id while in flight.
                onStart(call);
                call.enqueue(callback);
            }
            return call;
        }

        private void onStart(Call call) {
            if (subscribe != null) {
                subscribe.onStart(call);
            }
        }

        private void onFinish(Call call) {
            if (subscribe != null) {
                subscribe.onFinish(call);
            }
        }

        public Call postForm() {
            RequestBody body = HttpUtil.createFormBody(PARAMS);
            builder.post(body);
            return start();
        }

        public Call postJson() {
            RequestBody body = HttpUtil.createJsonBody(PARAMS);
            builder.post(body);

            return start();
        }
    }

    /**
     * In seconds; init can use it above because it is a compile-time constant.
     */
    private static final int TIME_OUT = 30;

    /**
     * Failure delivery runs on the main thread, and any exception thrown by the observer there is
     * caught and printed.
     */
    private static <T> void decodeError(HttpObserver<T> subscribe, int code, String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    subscribe.onFailed(code, data, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Parsing and dispatch happen in HttpObserver.onResponse on the main thread; that class
     * catches its own parse and dispatch errors.
     */
    private static <T> void decodeResp(HttpObserver<T> subscribe, final String data) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                subscribe.onResponse(data);
            }
        });
    }

    public static void cancel() {
    }

}
