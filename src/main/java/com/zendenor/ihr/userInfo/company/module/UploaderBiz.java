/*
 * Uploads one local file as a multipart POST and reports the outcome in the way chosen by the
 * startUpLoad overload: log only, a toast, a CompanyView, a CertificateView, or a CertificateView
 * plus a ProgressBar. The constructor fixes the target URL and the file. Each overload builds the
 * same request, wraps its body in ProgressRequestBody to observe progress, and enqueues it on the
 * shared OkHttpClient. Results therefore arrive on an OkHttp callback thread, and UI work is
 * posted with runOnUiThread. The call field keeps the latest request for cancel(), and
 * certifitemessage is written on the callback thread before the posted Runnable reads it.
 */
package com.zendenor.ihr.userInfo.company.module;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.http.HttpUtil;
import com.common.http.ServerHost;
import com.common.http.UrlEncode;
import com.common.okhttp.ProgressRequestBody;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zendenor.ihr.userInfo.company.bean.CertifiteUploadBean;
import com.zendenor.ihr.userInfo.company.bean.CompanylogoUploadBean;
import com.zendenor.ihr.userInfo.company.contract.CertificateView;
import com.zendenor.ihr.userInfo.company.contract.CompanyView;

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

public class UploaderBiz {

    /**
     * Only the CompanyView overload compares the status code with this value. The other overloads
     * do not use it.
     */
    private static final int UPLOADSUCCESS = 200;

    /**
     * One client per UploaderBiz instance, shared by all of its uploads; only the connect timeout
     * is raised, to 60 seconds, and every request passes through the ServerHost interceptor.
     */
    private OkHttpClient client = new OkHttpClient.Builder().connectTimeout(60, TimeUnit.SECONDS).addInterceptor(new ServerHost()).build();

    private File file;
    /**
     * Reassigned by every startUpLoad, so cancel() reaches only the most recent upload; it stays
     * null until the first startUpLoad.
     */
    private Call call;
    /**
     * Read on each progress event, so a listener set after startUpLoad still receives later
     * events; null means progress is only logged. The ProgressBar overload never calls it.
     */
    ProgressListener progressListener;
    private String url;
    /**
     * Holds the parsed message of the latest response, or null when the body did not parse; it is
     * set on the callback thread just before the UI Runnable that reads it is posted.
     */
    private String certifitemessage;
    /**
     * Only the CertificateView overloads write this field; the CompanyView overload reads the body
     * into a local of the same name, which shadows it.
     */
    private String responseData;

    public static final String companyLogo="companyLogo";
    public static final String license = "license";
    public static final String licenesPic = "licenesPic";

    /**
     * The URL is encoded first and the type parameter appended afterwards, unencoded. Because it
     * is joined with '&', the encoded URL is expected to already carry a query string. For type
     * "license" the URL ends in "&type=license", and a null type gives "&type=null".
     */
    public UploaderBiz(File file, String url, String type) {
        this.url = UrlEncode.encodeUrl(url);
        this.url=this.url+"&type="+type;
        this.file = file;
    }

    /**
     * Returns this so it can be chained in front of startUpLoad.
     */
    public UploaderBiz addListener(ProgressListener listener){
        this.progressListener = listener;
        return this;
    }

    /**
     * Log-only variant: nothing reaches the UI, and a failure is only logged.
     */
    public void startUpLoad(){
        MultipartBody.Builder watermark = new MultipartBody.Builder();
        watermark.setType(MultipartBody.FORM);
        // The whole file goes in a single part under the form field "test" and keeps the file's
        // own name; the part's media type is MultipartBody.FORM. Every overload builds this same
        // body.
        watermark.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(watermark.build()) {
                    // ProgressRequestBody wraps the multipart body and reports through this
                    // override; the int current is widened to long when it is passed to the
                    // listener.
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        if (progressListener != null) progressListener.onProgress(current,total,done);
                    }
                })
                .build();
        call = client.newCall(request);
        // enqueue returns at once and both callbacks run on an OkHttp worker thread, which is why
        // the UI overloads post through runOnUiThread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("---"+e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the whole body and closes it; an IOException while reading leaves
                // onResponse.
                LogUtils.i(response.code()+":"+response.message()+"-"+response.body().string());

            }
        });
    }

    /**
     * A toast is shown either way. The success toast appears only for a successful status code;
     * otherwise the failure toast is shown.
     */
    public void startUpLoad(final Activity activity){
        MultipartBody.Builder watermark = new MultipartBody.Builder();
        watermark.setType(MultipartBody.FORM);
        watermark.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(watermark.build()) {
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        if (progressListener != null) progressListener.onProgress(current,total,done);
                    }
                })
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("---"+e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Captured before the body is read, so the toast depends on the status alone: any
                // 2xx status, such as 201, shows the success text even when the body is empty.
                final boolean ok = response.isSuccessful();
                // If reading the body throws here, onResponse exits before the toast Runnable is
                // posted, so no toast appears.
                LogUtils.i(response.code()+":"+response.message()+"-"+response.body().string());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity,ok ? " 上传成功啦" : "上传失败啦 ",Toast.LENGTH_SHORT).show();
                    }
                });


            }
        });
    }

    /**
     * The body is read and parsed before switching threads. Only a 200 status with a parsable body
     * passes the parsed message to setCompanylogo; otherwise the status message is toasted when the
     * status is not 200 and the message is non-empty, and a failure toast is shown in other cases.
     * hideRequestLoading runs on both the success and failure paths.
     */
    public void startUpLoad(final Activity activity, final CompanyView view){
        MultipartBody.Builder watermark = new MultipartBody.Builder();
        watermark.setType(MultipartBody.FORM);
        watermark.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(watermark.build()) {
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        if (progressListener != null) progressListener.onProgress(current,total,done);
                    }
                })
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("---"+e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideRequestLoading();
                        Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Status and reason are taken before the body is consumed, so the UI branch below
                // can use them afterwards.
                final int code=response.code();
                final String message = response.message();
                String responseData;
                try {
                    responseData = response.body().string();
                } catch (IOException e) {
                    // A body read error takes the onFailure path, so it hides the loading state
                    // and shows the same failure toast as a network error.
                    onFailure(call, e);
                    return;
                }
                LogUtils.i(code+":"+message+"-"+responseData);
                // Worked cases for the branch below: 200 with valid JSON passes the bean's message
                // to setCompanylogo, even when that message is null; 200 with malformed JSON shows
                // the failure toast; 500 with reason "Internal Server Error" toasts that reason;
                // 500 with an empty reason falls back to the failure toast.
                CompanylogoUploadBean bean = parseBean(responseData,CompanylogoUploadBean.class);
                final boolean parsed = bean != null;
                certifitemessage = parsed ? bean.getMessage() : null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideRequestLoading();
                        if(code==UPLOADSUCCESS && parsed) {
                            view.setCompanylogo(certifitemessage);
                        }else {
                            if (code!=UPLOADSUCCESS && !TextUtils.isEmpty(message)) {
                                MyUtil.showToast(message);
                            } else {
                                Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        });
    }


    /**
     * Unlike the CompanyView overload, this one never checks the status code, so any response
     * whose body parses, including a 4xx or 5xx with a JSON body, goes to setCertificateInfo.
     * hideRequestLoading and setOnClickable(true) run on the failure path and on every response
     * path.
     */
    public void startUpLoad(final Activity activity, final CertificateView view){
        MultipartBody.Builder watermark = new MultipartBody.Builder();
        watermark.setType(MultipartBody.FORM);
        watermark.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(watermark.build()) {
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        if (progressListener != null) progressListener.onProgress(current,total,done);
                    }
                })
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("---"+e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideRequestLoading();
                        view.setOnClickable(true);
                        Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code=response.code();
                String message = response.message();
                try {
                    responseData = response.body().string();
                } catch (IOException e) {
                    // Reuses onFailure as the CompanyView overload does, so hideRequestLoading,
                    // setOnClickable(true) and the failure toast follow a body read error as well.
                    onFailure(call, e);
                    return;
                }
                LogUtils.i(code+":"+message+"-"+responseData);

                CertifiteUploadBean bean = parseBean(responseData,CertifiteUploadBean.class);
                final boolean parsed = bean != null;
                // A parsed bean without a message passes null on to setCertificateInfo, and the
                // log line below then prints "null".
                certifitemessage = parsed ? bean.getMessage() : null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.hideRequestLoading();
                        view.setOnClickable(true);
                        if (!parsed) {
                            Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        view.setCertificateInfo(certifitemessage);
                        LogUtil.i("========",certifitemessage+"===========");
                    }
                });
            }
        });
    }
    /**
     * 上传文件接口，带进度条
     */
    public void startUpLoad(final Activity activity, final CertificateView view, final ProgressBar progressBar){
        // Progress here drives progressBar, not progressListener. The bar is visible while current
        // is anything but 100 and gone at 100. Among the call callbacks only onFailure and an
        // unparsable response hide it, so after a parsed response it stays visible unless loading
        // reported exactly 100.
        MultipartBody.Builder watermark = new MultipartBody.Builder();
        watermark.setType(MultipartBody.FORM);
        watermark.addPart(MultipartBody.Part.createFormData("test", file.getName(), RequestBody.create(MultipartBody.FORM, file)));
        Request request = HttpUtil.createBuilder()
                .url(url)
                .post(new ProgressRequestBody(watermark.build()) {
                    @Override
                    public void loading(int current, long total, boolean done) {
                        LogUtils.e("uploader","current:"+current+";total:"+total);
                        if(100 != current){
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.VISIBLE);
                                }
                            });
                        }else{
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progressBar.setVisibility(View.GONE);
                                }
                            });
                        }
                    }
                })
                .build();
        call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.i("---"+e.toString());
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code=response.code();
                String message = response.message();
                try {
                    responseData = response.body().string();
                } catch (IOException e) {
                    // A body read error takes the onFailure path, which hides the bar and shows
                    // the failure toast.
                    onFailure(call, e);
                    return;
                }
                LogUtils.i(code+":"+message+"-"+responseData);

                CertifiteUploadBean bean = parseBean(responseData,CertifiteUploadBean.class);
                final boolean parsed = bean != null;
                certifitemessage = parsed ? bean.getMessage() : null;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!parsed) {
                            progressBar.setVisibility(View.GONE);
                            Toast.makeText(activity,"上传失败啦 ",Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // As in the overload above, a parsed body from any status code reaches
                        // setCertificateInfo.
                        view.setCertificateInfo(certifitemessage);
                        LogUtil.i("========",certifitemessage+"===========");
                    }
                });
            }
        });
    }

    /**
     * Shared by the view overloads. Any RuntimeException from fastjson, including its
     * JSONException for malformed text, is logged and turned into null, and the callers treat null
     * as a failed upload.
     */
    private static <T> T parseBean(String data, Class<T> clazz) {
        try {
            return JSON.parseObject(data, clazz);
        } catch (RuntimeException e) {
            LogUtils.i("---"+e.toString());
            return null;
        }
    }

    //取消上传
    public void cancel() {
        // Precondition: startUpLoad must have run first, because call is assigned only there.
        // OkHttp reports an enqueued call that is cancelled before its response arrives through
        // onFailure, so in the UI overloads cancelling shows the failure toast.
        call.cancel();
    }

    /**
     * Receives the values from the loading hook unchanged, apart from current being widened to
     * long.
     */
    public interface ProgressListener{
        void onProgress(long current, long total, boolean done);
    }
}
