/*
 * Hosts a web page in the H5 base activity and exposes a JavaScript bridge named "qrJS" so the
 * page can drive QR-code login. invoke starts the activity with the page URL in the intent extras,
 * and getDefaultLoadUrl reads that URL back when the page loads. plzSetJsInterface adds the bridge
 * after the base setup has run. qrLogIn sends the "at" value to a passport endpoint and shows a
 * dialog on success. scanLogin and cancelLogin send a QR code and status through ScanLoginBiz and
 * report failure codes to the page by calling its loginFaile function.
 */
package com.zendenor.ihr.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.TypeReference;
import com.common.base.H5BaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.common.widget.dialog.ViewUtilsDialog;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLogin;
import com.zendenor.ihr.userInfo.scanLogin.bean.ScanLoginParams;
import com.zendenor.ihr.userInfo.scanLogin.model.ScanLoginBiz;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class QrH5Login extends H5BaseActivity {

    /**
     * Only "zpn_url" is read back in this class, by getDefaultLoadUrl, so the key here and the key
     * there must stay identical.
     */
    public static void invoke(Context context, String url, boolean isShow) {
        Intent intent = new Intent(context, QrH5Login.class);
        intent.putExtra("zpn_url", url);
        intent.putExtra("_isShow", isShow);
        context.startActivity(intent);
    }

    @Override
    protected String getDefaultLoadUrl() {
        // Returns null if the activity was started without the "zpn_url" extra, for example by an
        // intent not built through invoke.
        return getIntent().getStringExtra("zpn_url");
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    protected void plzSetJsInterface() {
        // The base registration runs first, so whatever it sets up on webView is in place before
        // the qrJS object is added.
        super.plzSetJsInterface();
        // Page scripts reach the inner object as qrJS.qrLogIn(...) and qrJS.scanLogin(...). Only
        // methods annotated @JavascriptInterface on that object are callable from JavaScript.
        webView.addJavascriptInterface(new WebAppInterface(), "qrJS");

    }

    /**
     * A non-static inner class, so its callbacks can use webView and QrH5Login.this for the
     * dialog.
     */
    public class WebAppInterface {

        /**
         * The WebView calls this on its JavaScript bridge thread, not the UI thread. The page's
         * value is sent as the single request parameter "at".
         */
        @JavascriptInterface
        public void qrLogIn(String at) {
            Map map = new HashMap();
            map.put("at", at);
            try {
                URL url = new URL("" +
                        " http://api-qa.example/passport/authqrcode");
                url.getPath();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            // Sends the request with get(), and getDataType tells the HTTP layer to parse the
            // reply as HttpResult<String>.
            new HTTP.Builder<String>(" http://api-qa.example/passport/authqrcode", map).addSubscribe(new HttpObserver<String>() {
                @Override
                public int getViewTaskId() {
                    return 0;
                }

                @Override
                public TypeReference<HttpResult<String>> getDataType() {
                    return new TypeReference<HttpResult<String>>() {
                    };
                }

                @Override
                public void onSuccess(@NonNull HttpResult<String> res) {
                    // The dialog is bound to this activity. The server message is only logged and
                    // is not shown.
                    ViewUtilsDialog.createIknowDialog(QrH5Login.this, "登陆成功", "知道了", null).show();
                    LogUtils.i(res.getMessage());
                }

                @Override
                protected void onFailed(int code, String errMsg, String obj) {
                    // Failures are only logged, and the page receives no callback for this
                    // request.
                    LogUtils.i(code + errMsg);
                }
            }).get();
        }

        @JavascriptInterface
        public void scanLogin(String qrCode, int statusCodeA) {
            ScanLoginParams scanLoginParams = new ScanLoginParams();
            scanLoginParams.setQrcode(qrCode);
            scanLoginParams.setStatus(statusCodeA);
            ScanLoginBiz.getInstance().scanlogin(scanLoginParams, new BizObserver<ScanLogin>() {
                @Override
                public void onSuccess(HttpResult<ScanLogin> result) {
                }

                @Override
                public void onFailed(int code, String message, ScanLogin data) {
                    // Calls the page's global loginFaile function with the numeric code; for
                    // example, code 500 loads "javascript:loginFaile(500)".
                    webView.loadUrl("javascript:loginFaile(" + code + ")");
                }

                @Override
                public int getViewTaskId() {
                    return 0;
                }
            });
        }

    }

    @JavascriptInterface
    public void cancelLogin(String QRCode, int statusA) {
        ScanLoginParams scanLoginParams = new ScanLoginParams();
        scanLoginParams.setQrcode(QRCode);
        scanLoginParams.setStatus(statusA);
        ScanLoginBiz.getInstance().scanlogin(scanLoginParams, new BizObserver<ScanLogin>() {
            @Override
            public void onSuccess(HttpResult<ScanLogin> result) {
                result.getCode();
            }

            @Override
            public void onFailed(int code, String message, ScanLogin data) {
                webView.loadUrl("javascript:loginFaile(" + code + ")");
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }
        });
    }
}
