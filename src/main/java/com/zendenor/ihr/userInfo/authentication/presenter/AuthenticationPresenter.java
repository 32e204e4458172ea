/*
 * Uploads a file as a multipart POST with OkHttp and reports the outcome to the view. Each
 * startUpLoad call builds a new client and request, adds the type query parameter and enqueues the
 * call. The callbacks run off the main thread, delete the local file, and then switch to the UI
 * thread through the view's activity. There they hide the loading state and either show a failure
 * toast or pass the raw response text to setPhoto.
 */
package com.zendenor.ihr.userInfo.authentication.presenter;

import com.alibaba.fastjson.JSON;
import com.common.base.mvpbase.BasePresenter;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.http.HttpUtil;
import com.common.http.ServerHost;
import com.common.http.UrlEncode;
import com.common.okhttp.ProgressRequestBody;
import com.zendenor.ihr.userInfo.authentication.contract.AuthenticationContract;
import com.zendenor.ihr.userInfo.company.bean.CompanylogoUploadBean;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

public class AuthenticationPresenter extends BasePresenter<AuthenticationContract.IView> implements AuthenticationContract.IPresenter {

    /**
     * Appended as the type query value on every upload, whatever uploadType is passed.
     */
    public static final String license = "license";
    private OkHttpClient client;
    private String url;
    private File file;
    private Call mCall;
    private String responseData;
    private String certifitemessage;

    public AuthenticationPresenter(AuthenticationContract.IView view) {
        super(view);
    }

    @Override
    public void startUpLoad(final File mFile, String uploadurl, String uploadType) {
        // A new client is built on each call, with a 60-second connect timeout and the ServerHost
        // interceptor.
        client = new OkHttpClient.Builder().connectTimeout(60L, TimeUnit.SECONDS).addInterceptor(new ServerHost()).build();
        url = UrlEncode.encodeUrl(uploadurl);
        // For example, an encoded URL ending in "?a=1" becomes "?a=1&type=license".
        url += "&type=" + license;
        this.file = mFile;
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        // Sends one form part named "test", with the file's own name as its filename and the file
        // contents as its body.
        builder.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(builder.build()) {
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader", ("current:" + current + ";total:" + total));
                    }
                }).build();
        mCall = client.newCall(request);
        mCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                // The file is deleted on failure too, so a retry needs a new file.
                if (mFile.exists())
                    mFile.delete();
                ((AuthenticationContract.IView) view).getActivityContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AuthenticationContract.IView) view).hideRequestLoading();
                        MyUtil.showToast("上传失败啦 ");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {

                // Deletion happens as soon as any response arrives, before the status code is
                // looked at, so error responses also consume the file.
                if (mFile.exists())
                    mFile.delete();
                int code = response.code();
                String message = response.message();
                final String responseData;
                try {
                    responseData = response.body().string();
                } catch (IOException e) {
                    // A body-read failure takes the same path as a network failure, giving the
                    // same toast; the repeated delete is skipped by the exists check.
                    onFailure(call, e);
                    return;
                }
                LogUtils.i(code + ":" + message + "-" + responseData);
                CompanylogoUploadBean uploadBean = null;
                try {
                    // A parse failure is only logged: uploadBean stays null and certifitemessage
                    // keeps its earlier value. setPhoto still receives the raw body text either
                    // way.
                    uploadBean = JSON.parseObject(responseData, CompanylogoUploadBean.class);
                } catch (RuntimeException e) {
                    LogUtils.e("uploader", "parse error: " + e.getMessage());
                }
                if (uploadBean != null)
                    certifitemessage = uploadBean.getMessage();
                ((AuthenticationContract.IView) view).getActivityContext().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ((AuthenticationContract.IView) view).hideRequestLoading();

                        ((AuthenticationContract.IView) view).setPhoto(responseData.toString());
                    }
                });
            }
        });
    }
}
