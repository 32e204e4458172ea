/*
 * Sends OkHttp requests and hands results back on the main thread through a Handler bound to the
 * main Looper. getAsync and postAsyncJson build the URL and body with HttpUtils. requestAsync then
 * checks connectivity and enqueues the call. It routes a 200 body to deliveryResult, which parses
 * it into HttpResult and dispatches success or error, and every other outcome to deliveryError.
 * DownLoadVerificationCodeImg streams a response body to a file named after the checkId header.
 * Calling any static method initializes the class, which builds the singleton and so sets the
 * shared client and Handler.
 */
package com.common.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.NetworkUtil;
import com.common.http.ServerHost;
import com.common.okhttp.i.HttpListener;
import com.zendenor.ihr.MyApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeUnit;

import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;

@Deprecated
public class HttpClient {
    static String TAG="HttpClient";
    private static HttpClient mInstance = new HttpClient();
    private static OkHttpClient mOkHttpClient;
    private static Handler mHandler;

    public static HttpClient getInstance(){
        return mInstance;
    }

    private HttpClient() {
        // 10-second connect timeout, and every request passes through the ServerHost interceptor.
        mOkHttpClient = new OkHttpClient.Builder().connectTimeout(10L, TimeUnit.SECONDS).addInterceptor(new ServerHost()).build();
        mHandler =  new Handler(Looper.getMainLooper());
    }

    /**
     * Failures report -1 with the exception text, and non-200 replies report the HTTP code and
     * message. On success, the callback first gets onFailed with code 133 and the checkId, then
     * onSuccess with the written file; both are posted 100 ms later on the main thread.
     */
    public  void DownLoadVerificationCodeImg(String imgUrl, final String filePath , final BizListener<File> listener ){
        String url = HttpUtils.buildPostUrl(imgUrl);
        LogUtils.i(TAG ,"DownLoadImg:"+url);
        Request request = HttpUtils.getBuilderWithHead(url).url(url).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e(TAG ,"onFailure:"+e.toString());
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFailed(-1 , e.toString());
                    }
                });
            }

            @Override
            public void onResponse(Call call , Response response)
                    throws IOException {

                String _checkId ="";
                if( response.code() != 200 ) {
                    final int code = response.code();
                    final String message = response.message();
                    response.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(code , message);
                        }
                    });
                    return ;
                }
                // Concatenation turns a missing header into the text "null", which still passes
                // the name check below.
                _checkId =""+ response.header("checkId");
                InputStream is = null;
                byte[] buff = new byte[2048];
                FileOutputStream fos = null;
                // checkId becomes a file name inside filePath, so it must be a single path
                // element; anything else ends the call with -1.
                if (!isPlainFileName(_checkId)) {
                    LogUtils.e(TAG ,"invalid checkId:"+_checkId);
                    response.close();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(-1 , "invalid checkId");
                        }
                    });
                    return ;
                }
                File file = new File( filePath, _checkId);
                try{
                    is = response.body().byteStream();
                    fos = new FileOutputStream(file);
                    int temp=0;
                    // Copies the body in 2 KB chunks until read returns -1 at end of stream.
                    while( (temp= is.read(buff)) != -1 ){
                        fos.write(buff,0,temp);
                    }
                    fos.flush();
                    LogUtils.i("cache Image", "success");
                    final String finalFileName = _checkId;
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(133, finalFileName);
                            listener.onSuccess(file);
                            Log.e("HttpClient", response.body().byteStream().toString());
                        }
                    }, 100);


                }catch( IOException e ){
                    LogUtils.i("cache Image",e.toString());
                    // A partly written file is removed, so a failed download leaves no file
                    // behind.
                    file.delete();
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onFailed(-1 , e.toString());
                        }
                    });
                }finally{
                    if( is!=null ){
                        try{
                            is.close();
                        }catch( IOException e ){
                            LogUtils.i("cache Image",e.toString());
                        }
                    }
                    if( fos!=null ){
                        try{
                            fos.close();
                        }catch( IOException e ){
                            LogUtils.i("cache Image",e.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Accepts only a name that is not "." or "..", has no slash, backslash or NUL, and that File
     * would not split into parent and name. For example, "a/b" and ".." are rejected and "abc123"
     * is accepted.
     */
    private static boolean isPlainFileName(String name) {
        if (name == null || name.isEmpty() || name.equals(".") || name.equals("..")) {
            return false;
        }
        return name.indexOf('/') < 0 && name.indexOf('\\') < 0 && name.indexOf('\0') < 0
                && new File(name).getName().equals(name);
    }

    public static <T, RESP> void getAsync(String url, T params, HttpListener<RESP> listener, TypeReference<HttpResult<RESP>> type) {
        url = HttpUtils.buildGetUrl(url, params);
        Request request = HttpUtils.getBuilderWithHead(url).url(url).build();
        requestAsync(request, listener, type);
    }

    public static <T, RESP> void postAsyncJson(String url, T params, TypeReference<HttpResult<RESP>> type, HttpListener<RESP> httpListener) {
        url = HttpUtils.buildPostUrl(url);
        Request request = HttpUtils.getBuilderWithHead(url).post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), HttpUtils.getJson(params))).url(url).build();
        requestAsync(request, httpListener, type);
    }


    private static <RESP> void requestAsync(Request request, final HttpListener<RESP> httpListener, final TypeReference<HttpResult<RESP>> type) {
        // With no network, the listener gets code 0 synchronously on the calling thread rather
        // than through the Handler, and no request is sent.
        if(!NetworkUtil.isNetAvailable(MyApp.context)){
            if (httpListener!=null) {
                httpListener.onErr(0 , "亲，网络出错了，请点击重试",null);
            }
        }else {
            mOkHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Timeouts and other I/O failures are reported the same way, as 404 with the
                    // same message.
                    if (e.getClass().equals(SocketTimeoutException.class)) {//判断超时异常
                        deliveryError(httpListener , 404 , "您的网络开小差啦～");
                    } else {
                        deliveryError(httpListener , 404 , "您的网络开小差啦～");
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException{
                    int code = response.code();
                    final String resp;
                    try {
                        // string() reads the whole body and closes it; a failure while reading
                        // goes through onFailure, so it is reported like a network error.
                        resp = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    if(code == 200) {
                        deliveryResult(resp, httpListener, type);
                    }else {
                        deliveryError(httpListener , code , "您的网络开小差啦～");
                    }
                }
            });
        }
    }

    /**
     * Parsing runs on the main thread inside the posted Runnable. A parse exception or null result
     * gives code 799. A business code of 200 or 1 passes the data to onSuccess, and any other code
     * passes the server's code, message and data to onErr. Exceptions thrown by the listener are
     * caught and printed.
     */
    private static <T> void deliveryResult(final String response, final HttpListener<T> httpListener, final TypeReference<HttpResult<T>> type) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                HttpResult<T> result = null ;
                try {
                    result = JSON.parseObject(response, type);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if(result == null) {
                        httpListener.onErr(799,"数据解析异常:", null);
                    }
                    else if( result.getCode()==200 || result.getCode()==1) {
                        try {
                            httpListener.onSuccess(result.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    else {
                        try {
                            httpListener.onErr(result.getCode() , result.getMessage() , result.getData());
                        } catch (Exception e) {
                            e.printStackTrace();
                            LogUtils.e(TAG ," httpListener.onErr:"+e.toString());
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts to the main thread even when called from an OkHttp worker, and catches exceptions
     * thrown by the listener.
     */
    private static void deliveryError(final HttpListener httpListener, final int code, final String msg) {
        LogUtils.e("HttpClient" ,"onFailure：code ＝ "+ code+"  msg ＝ "+msg);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    httpListener.onErr(code, msg, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
