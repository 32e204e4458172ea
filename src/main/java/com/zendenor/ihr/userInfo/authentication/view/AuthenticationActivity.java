package com.zendenor.ihr.userInfo.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.fastjson.JSON;
import com.common.base.AbsH5Activity;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.zendenor.ihr.userInfo.authentication.bean.FaceToken;
import com.zendenor.ihr.userInfo.authentication.contract.AuthenticationContract;
import com.zendenor.ihr.userInfo.authentication.model.FaceAuditBiz;
import com.zendenor.ihr.userInfo.authentication.model.MediaUtility;
import com.zendenor.ihr.userInfo.authentication.model.OpenFileWebChromeClient;
import com.zendenor.ihr.userInfo.authentication.presenter.AuthenticationPresenter;
import com.zendenor.ihr.userInfo.company.module.ImageUtil;

import java.io.File;

import faceverify.FaceVerify;

/**
 * 身份/单位认证 H5 页。页面里选择的照片除交给页面外，另存一份缩小的副本由
 * AuthenticationPresenter 上传（上传后副本删除），上传接口的返回原文通过页面的 JS 函数 setPhoto 交给页面。
 * 页面通过 JS 对象 BInterface.startFaceAudit() 开始人脸核验。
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
        webView.addJavascriptInterface(new WebAppInterface(), "BInterface");
    }

    /**
     * 人脸核验：向服务端取核验令牌，交给核验 SDK，结果通过页面的 JS 函数 faceAuditResult(passed, message) 交给页面
     */
    void startFaceAudit() {
        showRequestLoading("正在认证...");
        FaceAuditBiz.getToken(new BizObserver<FaceToken>() {
            @Override
            public int getViewTaskId() {
                return AuthenticationActivity.this.hashCode();
            }

            @Override
            public void onSuccess(HttpResult<FaceToken> result) {
                FaceVerify.start(result.getData() == null ? null : result.getData().getVerifyToken(), new FaceVerify.Callback() {
                    @Override
                    public void onResult(boolean passed, String message) {
                        hideRequestLoading();
                        webView.loadUrl("javascript:faceAuditResult(" + passed + "," + JSON.toJSONString(message) + ")");
                    }
                });
            }

            @Override
            public void onFailed(int code, String msg, FaceToken data) {
                hideRequestLoading();
                showToast(msg);
            }
        });
    }

    public final class WebAppInterface {
        /**
         * 页面上点"开始人脸认证"。JS 调用不在主线程，转到主线程执行
         */
        @JavascriptInterface
        public void startFaceAudit() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AuthenticationActivity.this.startFaceAudit();
                }
            });
        }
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
            if (file == null) {
                showToast("图片读取失败");
                return;
            }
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
