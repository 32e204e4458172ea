/*
 * Hosts the web page for pinning a position to the top and returns the outcome to the caller as
 * the activity result. The PositionInfo from the intent or saved state is handed to the page
 * through the BInterface JavaScript bridge. The page reports success, opens recharge, and can hide
 * the back button and block the back key. After the first resume, each later resume reloads the
 * page and re-enables back.
 */
package com.zendenor.ihr.userInfo.posmagpublish.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.common.base.AbsH5Activity;
import com.common.cmmutil.JsonUtil;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.posmagpublish.bean.PositionInfo;
import com.zendenor.ihr.zlb.view.PayH5PageActivity;

/**
 * 职位置顶 H5
 */

public class PositionSetTopH5Activity extends AbsH5Activity {

    public static final String EXTRA_POSITION_INFO = "EXTRA_POSITION_INFO";
    private String TAG = "ActivityPageLifeCicle -->" + getClass().getSimpleName();

    /**
     * 是否禁用返回键
     */
    private boolean isForbiddenBackKey = false;

    private PositionInfo mPositionInfo;

    /**
     * 首次加载页面不加载
     */
    private boolean isLoadedOnce = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Saved state takes precedence over the intent, so a recreated activity keeps its
        // position. The field is set before super.onCreate so it is ready for the base class's
        // setup.
        if (savedInstanceState != null) {
            mPositionInfo = (PositionInfo) savedInstanceState.getSerializable(EXTRA_POSITION_INFO);
        } else {
            mPositionInfo = (PositionInfo) getIntent().getSerializableExtra(EXTRA_POSITION_INFO);
        }

        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(EXTRA_POSITION_INFO, mPositionInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void start() {

    }

    @Override
    public void initView() {
        super.initView();

        enableRightTv(true);
        setTextView(R.id.rightTv, "取消");
    }

    @Override
    protected void onRightClick() {

        // The right-hand cancel button ends the page with RESULT_CANCELED.
        setResult(RESULT_CANCELED);

        finish();
    }

    @Nullable
    @Override
    protected String getDefaultLoadUrl() {

        // The query string carries the access token, the device id and the user type, rd or ihr.
        String userType = MyUtil.isRDUser() ? "rd" : "ihr";
        return "https://mhr.jobsite.example/mhr/topPosition" +
                "?at=" + Profile.get().getLogInData().getAccessToken() +
                "&deviceid=" + MyUtil.getDeviceID() +
                "&fromsystem=" + 23 +
                "&user=" + userType;
    }

    @Override
    protected boolean getIsShowClose() {
        return false;
    }

    @Override
    protected void plzSetJsInterface() {
        webView.addJavascriptInterface(new WebAppInterface(this), "BInterface");
    }

    @Override
    protected void setcookies() {

        // The uid cookie is set for the load URL only when login data exists.
        if (Profile.get().getLogInData() != null)
            MyUtil.setUidCookie(getDefaultLoadUrl());
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {

        // The first resume only sets the flag. On later resumes, such as returning from the
        // recharge page, the page is reloaded and the back button and back key are restored.
        if (isLoadedOnce) {
            webView.reload();
            showLBtn();
            isForbiddenBackKey = false;
        } else {
            isLoadedOnce = true;
        }
        super.onResume();

    }

    @Override
    public void onBackPressed() {
        // While the page has asked to hide its back control, the hardware back key does nothing.
        if (!isForbiddenBackKey)
            super.onBackPressed();
    }

    @Override
    public String getCurrentpageCode() {
        return "5027";
    }

    public final class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void setTopSuccessful(boolean result) {
            // true ends with RESULT_OK and false with RESULT_CANCELED; in both cases the activity
            // finishes.
            if (result) setResult(RESULT_OK);
            else setResult(RESULT_CANCELED);
            finish();
        }

        @JavascriptInterface
        public String getPositionInfoJson() {
            // Serializes the stored PositionInfo for the page on each call.
            return JsonUtil.toJson(mPositionInfo);
        }

        @JavascriptInterface
        public void go2Recharge() {
            PayH5PageActivity.invoke(getActivityContext());
        }

        @JavascriptInterface
        public void onIsHide(boolean isHide) {
            isForbiddenBackKey = isHide;
            // JavascriptInterface methods run on a WebView background thread, so the button change
            // is posted to the main looper while the flag is set right away.
            new Handler(getMainLooper()).post(new BackKeyRunnable(isHide));
        }

    }

    private final class BackKeyRunnable implements Runnable {

        boolean isHideLBtn;

        BackKeyRunnable(boolean isHideLBtn) {
            this.isHideLBtn = isHideLBtn;
        }

        @Override
        public void run() {
            if (isHideLBtn)
                hideLBtn();
            else
                showLBtn();
        }
    }
}
