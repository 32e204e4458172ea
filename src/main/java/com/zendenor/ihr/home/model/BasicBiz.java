/*
 * Process-wide singleton that keeps a cached base-data file in step with the server and fetches
 * the banner list. checkBaseData sends the stored version number, or "000" when the local file is
 * under 10240 bytes. On success it overwrites the file with the returned content and only then
 * stores the new version; on failure it reports false to the callback. The isInto flag is set when
 * the request starts and cleared on success or failure, and checkBaseData sends nothing while it
 * is set. getBannerData just relays the server result to the caller's observer.
 */
package com.zendenor.ihr.home.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.TypeReference;
import com.common.base.mvpbase.BaseBiz;
import com.common.bean.BaseDataResult;
import com.common.bean.HttpResult;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.LogUtils;
import com.common.file.FileUtil;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.banner.BannerBean;
import com.zendenor.ihr.home.bean.BannerReq;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BasicBiz extends BaseBiz {
    public static final String BASE_DATA_KEY="GET_BASE_DATA";
    /**
     * Created lazily by getInstance; the constructor is private so this is the only instance.
     */
    private static BasicBiz instance=null;
    /**
     * True while a base-data check is in flight.
     */
    boolean isInto=false;

    private BasicBiz() {
    }

    /**
     * Double-checked creation: the outer test skips locking once the instance exists, and the
     * inner test stops two threads that both passed the outer test from creating two instances.
     */
    public static BasicBiz getInstance() {
        if (instance==null){
            synchronized (BasicBiz.class){
                if(instance==null){
                    instance=new BasicBiz();
                }
            }
        }
        return instance;
    }
    /**
     * 校验基础数据是否需要更新
     */
    public void checkBaseData(final SimpleCallBack<Boolean> callback){
        if(!isInto) {
            // Appending "" turns a missing stored value into the string "null" rather than a null
            // reference.
            String localBaseDataVersion = SPUtil.getString(BASE_DATA_KEY) + "";
            File localBaseData = new File(FileUtil.getFilePath("baseData"));
            // Example: with stored version "5", a 2000-byte file sends "000", while a 20000-byte
            // file sends "5"; a missing file has length 0 and so also sends "000".
            localBaseDataVersion = (localBaseData.length() >= 10240l) ? localBaseDataVersion : "000";

            Map<String, String> map = new HashMap<>();
            map.put("version", localBaseDataVersion);
            LogUtils.i(BASE_DATA_KEY,"开始校验数据："+localBaseDataVersion);
            new HTTP.Builder<BaseDataResult>("https://api.example/settings/allbasedata", map).addSubscribe(new HttpObserver<BaseDataResult>() {
                @Override
                public TypeReference<HttpResult<BaseDataResult>> getDataType() {
                    // The anonymous subclass keeps the full generic type
                    // HttpResult<BaseDataResult> so the response can be parsed into it.
                    return new TypeReference<HttpResult<BaseDataResult>>() {
                    };
                }

                @Override
                public void onStart(Call call) {
                    isInto=true;
                }

                @Override
                public void onFinish(Call call) {
                    super.onFinish(call);
                }

                @Override
                public int getViewTaskId() {
                    return 0;
                }

                @Override
                public void onSuccess(@NonNull HttpResult<BaseDataResult> result) {
                    isInto=false;
                    BaseDataResult info = result.getData();
                    try {
                        File targetFile = new File(FileUtil.getFilePath("baseData"));
                        if (!targetFile.exists()) {
                            targetFile.createNewFile();
                        }
                        String infoString=info.getContent();
                        // The file is overwritten and the version saved only for non-empty
                        // content, and the version is stored after the write, so a write that
                        // throws leaves the old version in place for the next check.
                        if(infoString != null && !infoString.isEmpty()) {
                            FileOutputStream fout = new FileOutputStream(targetFile);
                            try {
                                // getBytes uses the platform default charset.
                                fout.write(infoString.getBytes());
                            } finally {
                                // Closing in finally releases the stream even when write throws.
                                fout.close();
                            }
                            SPUtil.putString(BASE_DATA_KEY, info.getVersion());
                            LogUtils.i(BASE_DATA_KEY+":已同步数据版本："+info.getVersion());
                            if(callback!=null){
                                callback.onCallback(true);
                            }
                        }else {
                            LogUtils.e(BASE_DATA_KEY+"：info.isEmpty");
                        }
                    } catch (Exception e) {
                        // Any exception from the file work is logged and swallowed here, so it
                        // never reaches the caller.
                        e.printStackTrace();
                        LogUtils.e(BASE_DATA_KEY,"更新基础数据失败:" + e.toString());
                    }
                }

                @Override
                protected void onFailed(int code, String msg, BaseDataResult entity) {
                    isInto=false;
                    if (callback != null) {
                        // The callback gets false for every failure code, including 4000, which is
                        // only logged as already up to date.
                        callback.onCallback(false);
                    }
                    if (code == 4000) {
                        LogUtils.i(BASE_DATA_KEY,"当前已是最新基础数据");
                    } else {
                        LogUtils.i(BASE_DATA_KEY,"更新基础数据失败:" + msg);
                    }
                }
            }).get();
        }
    }

    /**
     * 获取动态背景图片地址
     */
    public void getBannerData(final BizObserver<List<BannerBean>> bizObserver) {
        // The request body is a default-built BannerReq with no fields set here.
        BannerReq getBannerData = new BannerReq();
        new HTTP.Builder<List<BannerBean>>("https://api.example/settings/getimagedetail.do", getBannerData).addSubscribe(new HttpObserver<List<BannerBean>>() {
            @Override
            public TypeReference<HttpResult<List<BannerBean>>> getDataType() {
                return new TypeReference<HttpResult<List<BannerBean>>>() {
                };
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }

            @Override
            public void onSuccess(@NonNull HttpResult<List<BannerBean>> result) {
                // With a null observer the result is dropped.
                if (bizObserver != null) {
                    bizObserver.onSuccess(result);
                }
            }

            @Override
            protected void onFailed(int code, String msg, List<BannerBean> entity) {
                if (bizObserver != null) {
                    bizObserver.onFailed(code, msg, entity);
                }
            }
        }).get();
    }

}
