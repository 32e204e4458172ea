package com.common.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.z;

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

import okhttp3.aa;
import okhttp3.ab;
import okhttp3.ac;
import okhttp3.e;
import okhttp3.f;
import okhttp3.y;

/**
 * 封装OKHttp使用
 */
public class HTTP {

    private static y client;//okhttp 实例
    private static Handler handler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        InputStream cerPublic = null;
        try {
            cerPublic = context.getAssets().open("public.cer");
        } catch (IOException e) {
            e.printStackTrace();
        }

        client = new y
                .a_2()
                .a(HttpUtil.getCertificates(cerPublic), new X509TrustManager() {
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
                .b(TIME_OUT, TimeUnit.SECONDS)
                .c(TIME_OUT, TimeUnit.SECONDS)
                .a(TIME_OUT / 3, TimeUnit.SECONDS)
                .c();
    }

    public static class Builder<T> {
        private aa.a_2 builder;

        private String URL;

        private final Object PARAMS;


        f callback = new f() {

            @Override
            public void onFailure(e call, IOException e) {
                onFinish(call);
                subscribe.setUrl(call.a().a().toString());

                if (e != null && e.getCause() != null && e.getClass().equals(SocketTimeoutException.class)) {
                    decodeError(subscribe, 798, "您的网络开小差啦～");

                } else {
                    decodeError(subscribe, 404, "您的网络开小差啦～");
                }
                LogUtils.e("===========================HTTP FAILED===========================\n|" + call.a().toString() + "\n|" + (e == null ? "null" : e.toString()) + "\n===========================HTTP FAILED===========================");

            }

            @Override
            public void onResponse(e call, ac response) throws IOException {
                onFinish(call);
                subscribe.setUrl(call.a().a().toString());
                int code = response.c();
                String data = response.h().g();
                if (code == 200 || code == 403) {
                    decodeResp(subscribe, data);
                } else {
                    decodeError(subscribe, code, "您的网络开小差啦～");
                }
            }
        };


        HttpObserver<T> subscribe;
        public Builder(@z String url, Object params) {
            this.URL = UrlEncode.encodeUrl(url);
            this.PARAMS = params;
            this.builder = HttpUtil.createBuilder();
            this.builder.a(url);
        }

        public Builder addSubscribe(HttpObserver<T> subscribe) {
            this.subscribe = subscribe;
            return this;
        }


        public e get() {
            URL += HttpUtil.createGetParams(PARAMS);
            return start();
        }

        public e start() {
            aa request = builder.a(URL).d();
            e call = client.a(request);

            if (!NetworkUtil.isNetAvailable(MyApp.context)) {
                if (subscribe != null) {
                    subscribe.onFinish(null);
                    subscribe.onFailed(0, "亲，网络出错了，请点击重试", null);
                    MyUtil.showToast("您的网络开小差啦～");
                }
            } else {
                onStart(call);
                call.a(callback);
            }
            return call;
        }

        private void onStart(e call) {
            if (subscribe != null) {
                subscribe.onStart(call);
            }
        }

        private void onFinish(e call) {
            if (subscribe != null) {
                subscribe.onFinish(call);
            }
        }

        public e postForm() {
            ab body = HttpUtil.createFormBody(PARAMS);
            builder.a(body);
            return start();
        }

        public e postJson() {
            ab body = HttpUtil.createJsonBody(PARAMS);
            builder.a(body);

            return start();
        }
    }

    private static final int TIME_OUT = 30;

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
