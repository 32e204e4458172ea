/*
 * Opens a web page in an activity built on AbsH5Activity. invoke packs a URL and a close-button
 * flag into the intent; getDefaultLoadUrl reads the URL back and appends the stored login tokens,
 * and getIsShowClose reads the flag. Pages can call goLogin through the object registered as
 * BInterface.
 */
package com.common.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.common.file.Profile;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.login.LogInAccount;

public class H5BaseActivity extends AbsH5Activity {

	private static final String TAG = "H5BaseActivity";

	public static final String ZpnUrl = "zpn_url";

	/**
	 * Both extras are read back by the same keys in getDefaultLoadUrl and getIsShowClose; if the
	 * flag is absent, no close button is shown.
	 */
	public static void invoke(Context context, String url, boolean isShow) {
		Intent intent = new Intent(context, H5BaseActivity.class);
		intent.putExtra(ZpnUrl, url);
        intent.putExtra("_isShow", isShow);
		context.startActivity(intent);
	}

	@Override
	protected String getDefaultLoadUrl() {

		LogInAccount logInData = Profile.get().getLogInData();
		String url = getIntent().getStringExtra(ZpnUrl);
        if (null != logInData) {
            String at = logInData.getAccessToken();
            String rt = logInData.getRefreshToken();

            // The tokens go only to the app's own hosts; a page elsewhere (a banner's link) opens
            // without them.
            String host = Uri.parse(url).getHost();
            if(!TextUtils.isEmpty(at) && !TextUtils.isEmpty(rt) && host != null && host.endsWith(".example")) {
                if (url.contains("?")) {
                    url += "&at=" + at + "&rt=" + rt;
                } else {
                    url += "?at=" + at + "&rt=" + rt;
                }
            }
        }
		return url;
	}

	@Override
	protected boolean getIsShowClose() {
        return getIntent().getBooleanExtra("_isShow", false);
	}

	@Override protected void setcookies() {

	}

	@Override public void start() {

	}

	@Override
	public void onClick(View v) {

	}


	@Override protected void plzSetJsInterface() {
		// "BInterface" is the name the page's JavaScript uses to reach goLogin.
		webView.addJavascriptInterface(new WebAppInterface(this), "BInterface");
	}

	private final class WebAppInterface {

		Context mContext;

		public WebAppInterface(Context context) {
			mContext = context;
		}

		@JavascriptInterface
		public void goLogin() {
			// JavaScript interface methods run on a web view background thread, so the login call
			// is posted to the main looper.
			new Handler(getMainLooper()).post(new Runnable() {
				@Override public void run() {
					MyApp.app.doLogIn();
				}
			});
		}

	}
}
