/*
 * Opens a URL in the shared H5 web-page screen for scan login, passing the URL and a show-close
 * flag as intent extras that the two getters read back. The flag defaults to false when absent.
 * The remaining hooks are left empty, so they add no bridge, cookies or start logic.
 */
package com.zendenor.ihr.userInfo.scanLogin.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.common.base.AbsH5Activity;

public class ScanLoginH5Activity extends AbsH5Activity {
    public static final String ZpnUrl = "zpn_url";

    @Override
    protected boolean getIsShowClose(){
        return getIntent().getBooleanExtra("_isShow",false);
    }

    @Override
    protected String getDefaultLoadUrl() {
        return getIntent().getStringExtra(ZpnUrl);
    }

    public static void invoke(Context mContext, String url, boolean isShowClose) {
        Intent intent = new Intent(mContext, ScanLoginH5Activity.class);
        intent.putExtra(ZpnUrl, url);
        intent.putExtra("_isShow",isShowClose);
        mContext.startActivity(intent);
    }

    @Override
    protected void plzSetJsInterface(){

    }

    @Override
    protected  void setcookies(){

    }

    @Override
    public void start() {
    }

    @Override
    public void onClick(View v) {

    }
}
