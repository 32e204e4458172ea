/*
 * Loads a web page whose URL arrives as an intent extra, adding the login access token as the at
 * query parameter and syncing it as a cookie. The JavaScript bridge BInterface lets the page open
 * the phone dialer. A boolean extra controls whether a close control is shown. A pageTag extra of
 * 1 turns on page-view tracking between onResume and onPause.
 */
package com.zendenor.ihr.userInfo.userFragment.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.common.UM.UmHelper;
import com.common.base.AbsH5Activity;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;

/**
 * 通过intent 控制H5页面的加载
 */

public class H5MemberActivity extends AbsH5Activity {

    public static final String ZpnUrl = "zpn_url";
    public static final String Cookies = "Cookies";

    private String zpnUrl;

    /**
     * This overload puts no pageTag extra, so onResume reads 0 and no page tracking happens.
     */
    public static void invoke(Context context, String zpnUrl, boolean isShow) {
        Intent intent = new Intent(context, H5MemberActivity.class);
        intent.putExtra(ZpnUrl, zpnUrl);
        intent.putExtra("_isShow", isShow);
        context.startActivity(intent);
    }

    public static void invoke(Context context, String zpnUrl, boolean isShow, int pageTag) {
        Intent intent = new Intent(context, H5MemberActivity.class);
        intent.putExtra(ZpnUrl, zpnUrl);
        intent.putExtra("pageTag", pageTag);
        intent.putExtra("_isShow", isShow);
        context.startActivity(intent);
    }

    /**
     * pageTag页面统计标记位
     * 1 : APP100_mine_003
     */
    public static int pageTag = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // The static field is overwritten on each resume from this activity's intent, and onPause
        // reads whatever value it holds then.
        pageTag = getIntent().getIntExtra("pageTag", 0);
        if (pageTag == 1) {
            UmHelper.onPageStartResume(this, "APP100_mine_003");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (pageTag == 1) {
            UmHelper.onPageEndPause(this, "APP100_mine_003");
        }
    }

    @Override
    protected String getDefaultLoadUrl() {
        // The token-appended URL is stored in the field because setcookies reads it later, so this
        // must run before setcookies.
        zpnUrl = getIntent().getStringExtra(ZpnUrl);
        // For example, the extra "page" with token T becomes "page?at=T".
        zpnUrl = zpnUrl + "?at=" + Profile.get().getLogInData().getAccessToken();
        return zpnUrl;
    }

    @Override
    protected boolean getIsShowClose() {
        // This defaults to false when the intent has no _isShow extra.
        return getIntent().getBooleanExtra("_isShow", false);
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void start() {

    }

    @Override
    protected void plzSetJsInterface() {
        // Page scripts reach the methods annotated @JavascriptInterface through the global object
        // named BInterface.
        webView.addJavascriptInterface(new H5MemberActivity.WebAppInterface(this), "BInterface");
    }

    public final class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Open the dialer with the number given by the web page
         */
        @JavascriptInterface
        public void onCall(final String phone) {
            // The page's string is concatenated into a tel: URI, and ACTION_DIAL only opens the
            // dialer pre-filled; it does not place the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // This calls the enclosing activity's startActivity, since WebAppInterface is a
            // non-static inner class.
            startActivity(intent);
        }
    }

    @Override
    protected void setcookies() {
        // This uses the zpnUrl field set in getDefaultLoadUrl, so the cookie is tied to the URL
        // that already carries the at parameter.
        MyUtil.setSynCookies(zpnUrl,Profile.get().getLogInData().getAccessToken());
    }
}
