package com.zendenor.ihr.userInfo.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.common.base.AbsH5Activity;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.zendenor.ihr.userInfo.authentication.contract.AuthenticationContract;
import com.zendenor.ihr.userInfo.authentication.model.MediaUtility;
import com.zendenor.ihr.userInfo.authentication.model.OpenFileWebChromeClient;
import com.zendenor.ihr.userInfo.authentication.presenter.AuthenticationPresenter;
import com.zendenor.ihr.userInfo.company.module.ImageUtil;

import java.io.File;

/**
 * 身份/单位认证 H5 页。页面里选择的照片除交给页面外，另存一份缩小的副本由
 * AuthenticationPresenter 上传（上传后副本删除），上传接口的返回原文通过页面的 JS 函数 setPhoto 交给页面。
 */
public class AuthenticationActivity extends AbsH5Activity implements AuthenticationContract.IView {

    private static final String AUTH_URL = "https://mhr.jobsite.example/mhr/authentication";
    private static final String UPLOAD_URL = "https://api.example/ihrapi/company/uploadimg";

    AuthenticationContract.IPresenter presenter;

    public static void invoke(Context context) {
        Intent intent = new Intent(context, AuthenticationActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initView() {
        presenter = new AuthenticationPresenter(this);
        super.initView();
    }

    @Override
    public void start() {
    }

    @Nullable
    @Override
    protected String getDefaultLoadUrl() {
        String userType = MyUtil.isRDUser() ? "rd" : "ihr";
        return AUTH_URL +
                "?at=" + MyUtil.getAccessToken() +
                "&deviceid=" + MyUtil.getDeviceID() +
                "&fromsystem=" + 23 +
                "&user=" + userType;
    }

    @Override
    protected boolean getIsShowClose() {
        return true;
    }

    @Override
    protected void setcookies() {
        if (Profile.get().getLogInData() != null)
            MyUtil.setUidCookie(getDefaultLoadUrl());
    }

    @Override
    protected void plzSetJsInterface() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        if (requestCode == OpenFileWebChromeClient.REQUEST_FILE_PICKER && resultCode == RESULT_OK
                && data != null && data.getData() != null) {
            path = MediaUtility.getPath(this, data.getData());
        }
        super.onActivityResult(requestCode, resultCode, data);
        if (path != null) {
            Bitmap bitmap = ImageUtil.getSmallBitmap(path);
            if (bitmap == null) {
                showToast("图片读取失败");
                return;
            }
            File file = MyUtil.onSaveImage(this, bitmap, MyUtil.createRandom(false, 11));
            showRequestLoading("正在上传...");
            presenter.startUpLoad(file, UPLOAD_URL, AuthenticationPresenter.license);
        }
    }

    /**
     * 上传接口的返回原文交给页面
     */
    @Override
    public void setPhoto(String key) {
        webView.loadUrl("javascript:setPhoto(" + JSON.toJSONString(key) + ")");
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onDestroy() {
        presenter.onDestroy();
        super.onDestroy();
    }
}
