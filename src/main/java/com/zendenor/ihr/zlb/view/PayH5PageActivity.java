/*
 * Hosts the recharge web page in a WebView and bridges it to native WeChat and Alipay payment.
 * SetWebView loads a fixed https URL carrying the login token and device id, remembers that URL's
 * host, and registers WebAppInterface as "BInterface". Each bridge method first checks through
 * isPayPage that the current page is https on that host. Bridge calls run off the UI thread, so UI
 * work and the Alipay result are posted to mHandler, which runs them on the main thread. Payment
 * details go into the shared PayInForEntity singleton, and getOrderStatus returns its order id
 * after payOrderConfirm asks the presenter for the order status.
 */
package com.zendenor.ihr.zlb.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alipay.sdk.app.PayTask;
import com.common.UM.UmHelper;
import com.common.base.ActivityIndexManager;
import com.common.base.mvpbase.MvpContractActivity;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.file.Profile;
import com.common.widget.customdialog.MyCommonDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.zlb.PayInForEntity;
import com.zendenor.ihr.zlb.PayResult;
import com.zendenor.ihr.zlb.contract.PayH5PageContract;
import com.zendenor.ihr.zlb.presenter.PayH5PagePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PayH5PageActivity extends MvpContractActivity<PayH5PageContract.IPresenter> implements PayH5PageContract.IView {
    WebView payWebView;
    /**
     * Set by the page through getGoBack. A value of 1 makes the back key (onGoBack) or the close
     * button (onFinish) ask for confirmation first; any other value, including the default 0, acts
     * at once.
     */
    int onGoBack = 0;
    int onFinish = 0;
    private static final int IS_BUTT_HIDE = 111;
    private static final int IS_BUTT_SHOW = 222;
    private static final int IS_DO_LOGIN = 1111;
    /**
     * Set by onIsHide. While true, the back key is handed to the page's confAlertTwo script
     * instead of the native handling.
     */
    boolean isHide = false;

    private static final int SDK_PAY_FLAG = 1;
    PayInForEntity payInforEntity;
    IWXAPI api;
    public static final String mAppId = "";
    private String payHost;
    /**
     * Written on the UI thread in onPageStarted and read by the bridge methods on another thread,
     * hence volatile.
     */
    private volatile String currentUrl;

    /**
     * The no-argument Handler binds to the thread that builds the activity, the main thread, so
     * the messages below run there.
     */
    @SuppressLint("HandlerLeak") private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The string returned by PayTask is parsed here. "9000" leads to
                    // payOrderConfirm, "8000" opens PayExceptionActivity with (2, 2), and any
                    // other status, null included since TextUtils.equals accepts null, opens it
                    // with (1, 2).
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000")) {
                        payOrderConfirm();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            PayExceptionActivity.invoke(PayH5PageActivity.this, 2, 2);
                        } else {
                            PayExceptionActivity.invoke(PayH5PageActivity.this, 1, 2);
                        }
                    }
                    break;
                }
                case IS_BUTT_HIDE:
                    // The left exit button is hidden and made unclickable together, so a hidden
                    // button can't close the page.
                    hideLBtn();
                    setLeftExitClickable(false);
                    break;
                case IS_BUTT_SHOW:
                    showLBtn();
                    setLeftExitClickable(true);
                    break;
                case IS_DO_LOGIN:
                    // Starts login and then closes this page.
                    MyApp.app.doLogIn();
                    finish();
                    break;
                default:
                    break;
            }
        }
    };
    protected ProgressBar progressBar;

    public static void invoke(Context context) {
        // Only opens the page when UserUtil.getState() is true; otherwise it just shows a toast.
        if (UserUtil.getState()) {
            context.startActivity(new Intent(context, PayH5PageActivity.class));
        } else {
            MyUtil.showToast("认证通过后才可充值！");
        }
    }

    @Override
    public PayH5PageContract.IPresenter getPresenter() {
        return new PayH5PagePresenter(this);
    }

    @Override
    protected int setMvpView() {
        return R.layout.activity_pay_h5_page;
    }

    @Override
    protected String initTitle() {
        return "";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the addIndexActivity call in initView.
        ActivityIndexManager.instance().removeIndexActivity(this);
    }

    @Override
    public void initView() {
        ActivityIndexManager.instance().addIndexActivity(this);
        payWebView = getView(R.id.payWebview);
        progressBar = getView(R.id.progressBar);
        SetWebView();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void SetWebView() {
        WebSettings webSettings = payWebView.getSettings();
        MyUtil.setWebSettings(webSettings);
        // Registered before loadUrl so the first page can already reach the bridge.
        payWebView.addJavascriptInterface(new WebAppInterface(this), "BInterface");
        webSettings.setDefaultTextEncodingName("UTF-8");
        payWebView.setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                currentUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                PayH5PageActivity.this.setTitleName(payWebView.getTitle());
                progressBar.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        payWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
                progressBar.setProgress(newProgress);
            }
        });
        String token = Profile.get().getLogInData().getAccessToken();
        // payHost is taken from this URL on the next line and is the only host whose pages
        // isPayPage accepts.
        String urlStr = "https://pay.example/mhr/cz?at=" + token + "&deviceid=" + MyUtil.getDeviceID() + "&fromsystem=23";
        payHost = Uri.parse(urlStr).getHost();
        payWebView.getSettings().setBlockNetworkImage(false);
        payWebView.getSettings().setDatabaseEnabled(true);
        payWebView.getSettings().setJavaScriptEnabled(true);
        payWebView.loadUrl(urlStr);
        // The exit button starts visible and clickable; the page may hide it later through
        // onIsHide.
        showLBtn();
        setLeftExitClickable(true);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBackPressed() {
        if (isHide) {
            payWebView.loadUrl("javascript:confAlertTwo()");
        } else {
            onUMEvent("APP100_back_h5topup_001");
            // Type 1 marks the back key, which may step back in WebView history. onLeftExitClick
            // passes 2, so the close button always finishes.
            onDialog(1, onGoBack);
        }
    }

    @Override
    protected void onLeftExitClick() {
        super.onLeftExitClick();
        onUMEvent("APP100_close_h5topup_001");
        onDialog(2, onFinish);
    }

    /**
     * Example: after the page calls getGoBack(1, 0), the back key shows the dialog. Its left
     * button goes back a page if history allows and finishes otherwise, and its right button does
     * nothing. The close button then finishes at once.
     */
    private void onDialog(final int mType, int Action) {
        if (Action == 1) {
            new MyCommonDialog(this, "确认要放弃付款吗？", null, "放弃", "继续支付").setOnDiaLogListener(new MyCommonDialog.OnDialogListener() {
                @Override
                public void dialogLeftListener(View view, DialogInterface dialog, int result) {
                    if (mType == 1 && payWebView.canGoBack()) {
                        payWebView.goBack(); // goBack()表示返回WebView的上一页面
                    } else {
                        finish();
                    }
                }

                @Override
                public void dialogRightListener(View view, DialogInterface dialog, int result) {

                }
            }).showDialog();
        } else {
            if (mType == 1 && payWebView.canGoBack()) {
                payWebView.goBack(); // goBack()表示返回WebView的上一页面
            } else {
                finish();
            }
        }
    }

    //友盟统计
    public void onUMEvent(String s) {
        // An analytics failure is printed and swallowed so it never interrupts the payment flow.
        try {
            UmHelper.onEvent(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断是否安装微信
    public static boolean isWeiXinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        // Scans every installed package for the WeChat package name. A null list counts as not
        // installed.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean isPayPage() {
        // The volatile field is read once so that the null check and the parse use the same value.
        // Returns false until both onPageStarted and SetWebView have run.
        String url = currentUrl;
        if (url == null || payHost == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme()) && payHost.equalsIgnoreCase(uri.getHost());
    }

    //供H5支付页面调用的JS接口
    public class WebAppInterface {
        Context mContext;

        /**
         * mContext is stored, but the methods below use the enclosing activity instead.
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void getGoBack(int OnGoBack, int OnFinish) {
            if (!isPayPage()) {
                return;
            }
            // Stored as given; onBackPressed and onLeftExitClick read them later on the UI thread.
            onGoBack = OnGoBack;
            onFinish = OnFinish;
        }

        @JavascriptInterface
        public void goLogin() {
            if (!isPayPage()) {
                return;
            }
            // Posted so that login and finish run on the main thread rather than on the bridge
            // thread.
            mHandler.sendEmptyMessage(IS_DO_LOGIN);
        }

        @JavascriptInterface
        public void onUM(String s) {
            if (!isPayPage()) {
                return;
            }
            onUMEvent(s);
        }

        @JavascriptInterface
        public void onIsHide(boolean isHide) {
            if (!isPayPage()) {
                return;
            }
            // The flag is set directly, while the button change is posted to the main thread.
            PayH5PageActivity.this.isHide = isHide;
            if (isHide) {
                mHandler.sendEmptyMessage(IS_BUTT_HIDE);
            } else {
                mHandler.sendEmptyMessage(IS_BUTT_SHOW);
            }
        }

        //微信支付
        @JavascriptInterface
        public void getWXPayInfo(String totalQuantity, String actualPrice, String orderNumber, String orderId,
                                 String partnerid, String prepayid, String packagestr, String noncestr, String timestamp, String sign) throws Exception {
            if (!isPayPage()) {
                return;
            }
            // The singleton is overwritten on each payment call. getOrderStatus and
            // PaySuccessActivity later read the order id and number from it.
            payInforEntity = PayInForEntity.getInstance();
            payInforEntity.PaytypeStr = "微信";
            payInforEntity.OrderNumber = "" + orderNumber;
            payInforEntity.OrderId = "" + orderId;
            payInforEntity.totalQuantity = totalQuantity + "";
            payInforEntity.actualPrice = "" + actualPrice;
            // If WeChat is missing, only the dialog is shown and no request is sent, but the
            // entity above has already been updated.
            if (!isWeiXinAvilible(PayH5PageActivity.this)) {//判断是否安装微信
                new MyCommonDialog(PayH5PageActivity.this, "您尚未安装微信，请先下载微信客户端", null, "我知道了", "").setOnDiaLogListener(null).showDialog();
            } else {
                api = WXAPIFactory.createWXAPI(PayH5PageActivity.this, "YOUR_WECHAT_APP_ID", false);
                api.registerApp("YOUR_WECHAT_APP_ID");
                // All request fields except appId come straight from the page. This method sends
                // the request and does not wait for or handle its result.
                PayReq request = new PayReq();
                request.appId = "YOUR_WECHAT_APP_ID";
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.nonceStr = noncestr;
                request.timeStamp = timestamp;
                request.packageValue = packagestr;
                request.sign = sign;
                api.sendReq(request);
            }
        }

        //支付宝支付
        @JavascriptInterface
        public void getAliPayInfo(String jsonData) throws JSONException {
            if (!isPayPage()) {
                return;
            }
            // All five keys are read before the entity is touched. A missing key makes getString
            // throw JSONException, which leaves the previous entity values in place.
            JSONObject json = new JSONObject(jsonData);
            String totalQuantity = json.getString("totalQuantity");
            String actualPrice = json.getString("actualPrice");
            String orderNumber = json.getString("orderNumber");
            String orderId = json.getString("orderId");
            final String finalOrderInfo = json.getString("orderInfo");
            payInforEntity = PayInForEntity.getInstance();
            payInforEntity.PaytypeStr = "支付宝";
            payInforEntity.OrderNumber = "" + orderNumber;
            payInforEntity.OrderId = "" + orderId;
            payInforEntity.totalQuantity = totalQuantity + "";
            payInforEntity.actualPrice = "" + actualPrice;
            // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread and hands
            // its result string to mHandler as SDK_PAY_FLAG.
            final Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayTask alipay = new PayTask(PayH5PageActivity.this);
                    String result = alipay.pay(finalOrderInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Reached only from the "9000" branch of mHandler.
     */
    public void payOrderConfirm() {
        presenter.getOrderStatus();
    }

    @Override
    public Map getOrderStatus() {
        Map map = new HashMap();
        map.put("orderId", payInforEntity.OrderId);
        return map;
    }
}
