/*
 * Shows a confirm-login web page in a WebView and bridges that page to the native scan-login
 * request. invoke passes the page URL under "ZpnUrl", and initView reads it back. SetWebView then
 * registers a bridge object as "qrJS" and loads the URL with the user's tokens as extra headers.
 * When the page calls scanLogin, the activity logs an analytics event and sends the QR code and
 * status to the server. It then either closes itself or reports a failure code to the page through
 * postJsFunc.
 */
package com.zendenor.ihr.userInfo.scanLogin.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.MvpBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLogin;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLoginParams;
import com.zendenor.ihr.userInfo.scanLogin.contract.ScanLoginView;
import com.zendenor.ihr.userInfo.scanLogin.model.ScanLoginBiz;
import com.zendenor.ihr.userInfo.scanLogin.presenter.ScanLoginPresenter;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class ScanCoLoginActivity extends MvpBaseActivity<ScanLoginPresenter> implements ScanLoginView {

    WebView loginWebView;
    String jsUrl;

    /**
     * The new-task flag lets callers start this activity from a context that is not an Activity.
     * The extra key must match the one read in initView.
     */
    public static void invoke(Context mContext, String jsUrl) {
        Intent intent = new Intent(mContext, ScanCoLoginActivity.class);
        intent.putExtra("ZpnUrl", jsUrl);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @Override
    protected String initTitle() {
        return "确认登录";
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_scan_login;
    }

    @Override
    public void initView() {
        jsUrl = getIntent().getStringExtra("ZpnUrl");
        loginWebView = (WebView) getView(R.id.loginWebView);
        SetWebView();
        setLeftTvBtn("关闭");
    }


    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void SetWebView() {
        MyUtil.setWebSettings(loginWebView.getSettings());
        // Page scripts call the bridge's @JavascriptInterface methods through the global name
        // qrJS.
        loginWebView.addJavascriptInterface(new WebAppInterface(this), "qrJS");

        loginWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The toolbar title is replaced by the loaded page's own title, so the fixed title
                // from initTitle shows only until the first page finishes.
                setTitleName(loginWebView.getTitle());
                super.onPageFinished(view, url);
            }
        });

        loginWebView.getSettings().setBlockNetworkImage(false);//解决图片不显示
        loginWebView.getSettings().setDatabaseEnabled(true);//开启数据库
        loginWebView.getSettings().setJavaScriptEnabled(true);//支持js
        // Despite the name, loadUrl sends these entries as extra HTTP request headers of the
        // initial load, not as a POST body: access token, refresh token, device id and a fixed
        // system code.
        Map<String, String> postDatas = new HashMap<>();//添加header
        postDatas.put("at", MyUtil.getAccessToken());
        postDatas.put("rt", MyUtil.getRefreshToken());
        postDatas.put("deviceid", MyUtil.getDeviceID());
        postDatas.put("fromsystem", "23");
        loginWebView.loadUrl(jsUrl, postDatas);
    }


    @Override
    public void onClick(View v) {

    }

    public class WebAppInterface {
        Context mContext;

        WebAppInterface(Context mContext) {
            this.mContext = mContext;
        }


        @JavascriptInterface
        public void GoBack() {

        }

        /**
         * WebView calls this on a background thread, not the main thread, so any script sent back
         * to the page goes through postJsFunc. isLogin picks the analytics event, and the network
         * check comes first so no request is made while offline.
         */
        @JavascriptInterface
        public void scanLogin(String qrcode, int status, boolean isLogin) {


            ScanLoginParams params = new ScanLoginParams();
            params.setQrcode(qrcode);
            params.setStatus(status);

            if (isLogin) {
                onUMEvent("APP100_Login_Scancode_001");
            } else {
                onUMEvent("APP100_Cancellogin_Scancode_001");
            }

            if (!NetworkUtil.isNetAvailable(ScanCoLoginActivity.this)) {
                showToast("您的网络开小差啦~");
            } else {

                if (isLogin) {
                    postJsFunc("javascript:loginFaile('" + 503 + "')");
                }

                // The server result decides the outcome: success shows a toast and closes the
                // screen, and code 201 closes it silently. Code 798 is reported to the page as
                // 502, and any other code is passed to loginFaile unchanged. For example, a
                // failure with code 500 makes the page run loginFaile('500').
                ScanLoginBiz.getInstance().scanlogin(params, new BizObserver<ScanLogin>() {
                    @Override
                    public int getViewTaskId() {
                        return getTaskId();
                    }

                    @Override
                    public void onSuccess(HttpResult<ScanLogin> result) {
                        showToast("登录成功");
                        finish();
                    }

                    @Override
                    public void onFailed(int code, String message, ScanLogin data) {
                        if (code == 201) {
                            finish();
                        } else if (code == 798) {
                            postJsFunc("javascript:loginFaile('" + 502 + "')");
                        } else {
                            postJsFunc("javascript:loginFaile('" + code + "')");
                        }
                    }
                });
            }
        }


    }


    /**
     * Exceptions from the analytics call are caught and printed, so a tracking failure cannot stop
     * the login request that follows.
     */
    public void onUMEvent(String s) {
        try {
            UmHelper.onEvent(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same scan-login request as the bridge's scanLogin but ignores success. Only a
     * failure code is reported to the page's loginFaile function.
     */
    @JavascriptInterface
    public void cancelLogin(String qrcode, int status) {
        ScanLoginParams params = new ScanLoginParams();
        params.setQrcode(qrcode);
        params.setStatus(status);
        ScanLoginBiz.getInstance().scanlogin(params, new BizObserver<ScanLogin>() {
            @Override
            public int getViewTaskId() {
                return 0;
            }

            @Override
            public void onSuccess(HttpResult<ScanLogin> result) {
                result.getCode();
            }

            @Override
            public void onFailed(int code, String message, ScanLogin data) {
                postJsFunc("javascript:loginFaile('" + code + "')");
                LogUtils.e("loginFaile1");
                loginWebView.loadUrl("javascript:loginFaile('" + code + "')");
            }
        });
    }



    @Override
    public void setUserInfo(UserInfoBean data) {

    }

    /**
     * The script is posted so it runs on the WebView's own thread. evaluateJavascript exists from
     * API level 19, hence the check against 18. Older versions run the script by loading it as a
     * javascript: URL instead.
     */
    private void postJsFunc(final String Js) {
        loginWebView.post(new Runnable() {
            public void run() {
                if (Build.VERSION.SDK_INT > 18) {
                    loginWebView.evaluateJavascript(Js, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                } else {
                    loginWebView.loadUrl(Js);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public ScanLoginPresenter initPresenter() {
        return new ScanLoginPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the WebView's history first and closes the screen only when no
        // earlier page remains.
        if (loginWebView.canGoBack()) {
            loginWebView.goBack();
        } else {
            finish();
        }
    }
}
