/*
 * Wraps the resume-detail endpoints of the recruiting API. Each public method builds one
 * HTTP.Builder request from a URL, its parameters (a Map or a request bean) and an HttpObserver,
 * then sends it with get, postForm or postJson. Most observers pass getViewTaskId, onSuccess and
 * onFailed straight through to the caller's BizObserver, while the three download-related methods
 * hand the listener to HttpObserver's constructor instead. getRzmMarkContent is the one method
 * that reshapes a response: it receives the mark as a JSON string and parses it into Marks before
 * calling back. rzmSignState serializes its bean itself and sends it as a single form field.
 */
package com.zendenor.ihr.resume.model;

import android.support.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.resume.bean.DownResumeBalanceBean;
import com.zendenor.ihr.resume.bean.DownResumeBalanceReq;
import com.zendenor.ihr.resume.bean.DownResumePriceBean;
import com.zendenor.ihr.resume.bean.DownResumePriceReq;
import com.zendenor.ihr.resume.bean.DownResumeRes;
import com.zendenor.ihr.resume.bean.ResumeDetailBean;
import com.zendenor.ihr.resume.bean.RzmSetUnFit;
import com.zendenor.ihr.resume.bean.SendInterViewReq;
import com.zendenor.ihr.resume.bean.req.Marks;
import com.zendenor.ihr.resume.bean.req.ResumeSignStateData;
import com.zendenor.ihr.resume.bean.req.YlFreeReq;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RzmDetailBiz {

    /**
     * Shared instance, created on the first getInstance call and reused afterwards; the class
     * keeps no other state, so each request lives only in its builder and observer.
     */
    private static RzmDetailBiz instance;

    /**
     * Returns the shared instance, creating it on first use inside a lock on the class.
     */
    public static RzmDetailBiz getInstance() {
        if (null == instance) {
            synchronized(RzmDetailBiz.class) {
                instance = new RzmDetailBiz();
            }
        }
        return instance;
    }

    public void getResumeDetail(Map data, final BizObserver<ResumeDetailBean> listener) {
        // Sends the caller's map with a GET request; the observer only relays, so the
        // ResumeDetailBean reaches the listener unchanged.
        new HTTP.Builder<ResumeDetailBean>("https://api.recruit.example/ihrapi/resume/getresumedetial", data)
                .addSubscribe(new HttpObserver<ResumeDetailBean>() {
                    @Override
                    public TypeReference<HttpResult<ResumeDetailBean>> getDataType() {
                        // The anonymous TypeReference subclass keeps the full generic type
                        // HttpResult<ResumeDetailBean> at runtime, which fastjson needs to build
                        // the nested bean despite type erasure.
                        return new TypeReference<HttpResult<ResumeDetailBean>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Reports the listener's view task id to the HTTP layer, so the request is
                        // tagged with the caller's task.
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ResumeDetailBean> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, ResumeDetailBean data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                })
                .get();
    }

    public void getRzmMarkContent(Map data, final BizObserver<Marks> listener) {
        // The server returns the mark as a string, so the request is typed String and the
        // conversion to Marks happens in onSuccess.
        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/resume/getmark", data)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        String content  = data.getData();
                        // A null or empty string counts as a failure and is reported as retCode
                        // 400 with an empty errCode and no data.
                        if (content!=null && !content.isEmpty()){
                            Marks marks;
                            try {
                                // Replaces each backslash-quote with a plain quote before parsing,
                                // so a body like {\"note\":\"x\"} becomes {"note":"x"}, which
                                // fastjson can map onto Marks.
                                marks = JSON.parseObject(content.replace("\\\"","\""), Marks.class);
                            }catch (Exception e){
                                e.printStackTrace();
                                // Any parse error is reported the same way as an empty body (400,
                                // no data), and the return keeps the success path from running.
                                listener.onFailed(400, "", null);
                                return;
                            }
                            // Builds a new result that holds only the parsed Marks; the other
                            // fields of the server's HttpResult are not copied into it.
                            HttpResult<Marks>result = new HttpResult<>();
                            result.setData(marks);
                            listener.onSuccess(result);
                        }else {
                            listener.onFailed(400, "", null);
                        }
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        // The raw string cannot be passed on as Marks, so failures always deliver
                        // null data.
                        listener.onFailed(retCode, errCode, null);
                    }
                })
                .get();
    }

    /**
     * 标记简历
     */
    public void remarkRzm(Map map
            , final BizObserver<String> listener) {
        // Posts the marking parameters as a form and relays the String result unchanged.
        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/resume/mark", map)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).postForm();
    }

    public void sendInterView(SendInterViewReq req
            , @NonNull final BizObserver<String> listener) {
        // Sends the interview request bean as a JSON body rather than as a form.
        new HTTP.Builder<String>("https://api.recruit.example/appapi/resume/sendinterview", req)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).postJson();
    }

    public void ylFree(final BizObserver<String> listener
            , YlFreeReq req) {
        // Unlike the other methods, this one takes the listener first; the bean is sent with a GET
        // request.
        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/resume/ylfree", req)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).get();
    }

    /**
     * 设置不合适
     * @param rzmSetUnFit
     * @param listener
     */
    public void setRzmUnSit(RzmSetUnFit rzmSetUnFit, @NonNull final BizObserver<String> listener) {
        // Posts the unfit bean as form data; this endpoint sits under im rather than resume.
        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/im/setunfit", rzmSetUnFit)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).postForm();
    }

    /**
     * 设置简历标记状态
     * @param rzmSetUnFit
     * @param listener
     */
    public void rzmSignState(ResumeSignStateData rzmSetUnFit, @NonNull final BizObserver<String> listener) {
        // Sends the whole bean as one form field named data instead of one field per property.
        Map data = new HashMap();
        String dataStr = "";
        try {
            // Serializes the bean to JSON with fastjson, then URL-encodes it as UTF-8, so a space
            // becomes + and { becomes %7B before the form is built.
            dataStr = URLEncoder.encode(JSON.toJSON(rzmSetUnFit).toString(),"UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this branch is not expected
            // to run; if it did, dataStr would keep its initial value.
            e.printStackTrace();
        }
        data.put("data", dataStr);

        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/resume/resumesignstate", data)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return listener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> data) {
                        listener.onSuccess(data);
                    }

                    @Override
                    protected void onFailed(int retCode, String errCode, String data) {
                        listener.onFailed(retCode, errCode, data);
                    }
                }).postForm();
    }

    /**
     * 获取下载简历的价格
     * @param listener
     */
    public void getResumeDownloadPrice(DownResumePriceReq req, BizObserver<DownResumePriceBean> listener) {
        // Passes the listener to the HttpObserver constructor and overrides only getDataType,
        // which leaves callback delivery to HttpObserver.
        new HTTP.Builder<DownResumePriceBean>("https://api.recruit.example/ihrapi/resume/downloadprice", req)
                .addSubscribe(new HttpObserver<DownResumePriceBean>(listener) {
                    @Override
                    public TypeReference<HttpResult<DownResumePriceBean>> getDataType() {
                        return new TypeReference<HttpResult<DownResumePriceBean>>() {
                        };
                    }
                })
                .postJson();
    }

    public void getBalance(DownResumeBalanceReq req, BizObserver<DownResumeBalanceBean> listener) {
        // Uses the same pattern as the price request: the balance bean is posted as JSON and the
        // listener is handed to HttpObserver.
        new HTTP.Builder<DownResumeBalanceBean>("https://api.recruit.example/ihrapi/resume/downloadbalance", req)
                .addSubscribe(new HttpObserver<DownResumeBalanceBean>(listener) {
                    @Override
                    public TypeReference<HttpResult<DownResumeBalanceBean>> getDataType() {
                        return new TypeReference<HttpResult<DownResumeBalanceBean>>() {
                        };
                    }
                })
                .postJson();
    }

    /**
     * 获取下载简历的数据
     */
    public void postDownloadResume(Map<String, String> data, BizObserver<DownResumeRes> listener) {
        // Posts the download parameters as a form; only the response type is declared here.
        new HTTP.Builder<DownResumeRes>("https://api.recruit.example/ihrapi/resume/downresume", data)
                .addSubscribe(new HttpObserver<DownResumeRes>(listener) {

                    @Override
                    public TypeReference<HttpResult<DownResumeRes>> getDataType() {
                        return new TypeReference<HttpResult<DownResumeRes>>() {
                        };
                    }
                })
                .postForm();
    }

}
