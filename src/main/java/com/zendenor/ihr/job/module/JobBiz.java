/*
 * Singleton gateway for job requests: each instance method builds an HTTP.Builder request for one
 * endpoint with the caller's params, attaches an HttpObserver and sends it by GET, form POST or
 * JSON POST. The observers supply a TypeReference so the generic HttpResult payload can be
 * deserialized, and pass the view task id, success and failure between the HTTP layer and the
 * caller's BizObserver. No method returns a result directly; callers get results only through
 * their BizObserver. A static helper also stores the last selected job through SPUtil.
 */
package com.zendenor.ihr.job.module;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.bean.ListData;
import com.common.config.Api;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.zendenor.ihr.job.bean.JobDtoBean;
import com.zendenor.ihr.job.bean.JobMiniBean;
import com.zendenor.ihr.job.bean.JobMiniListParams;
import com.zendenor.ihr.job.module.bean.JobPositionManager;
import com.zendenor.ihr.userInfo.positionDetail.model.PositionDetailParams;
import com.zendenor.ihr.userInfo.posmagpublish.JobUpLineBean;
import com.zendenor.ihr.userInfo.posmagpublish.bean.DeleteBean;
import com.zendenor.ihr.userInfo.posmagpublish.bean.params.JobDeleteParams;
import com.zendenor.ihr.userInfo.pubposition.bean.JobRecommend;
import com.zendenor.ihr.userInfo.pubposition.bean.JobSearch2;
import com.zendenor.ihr.userInfo.pubposition.bean.SearchJobsParams;
import com.zendenor.ihr.userInfo.userFragment.model.discounts.PayBean;
import com.zendenor.ihr.userInfo.userFragment.model.discounts.PayParams;

import java.util.List;
import java.util.Map;

public class JobBiz {
    /**
     * Created lazily by getInstance; the private constructor makes that the only source of
     * instances.
     */
    private static JobBiz instance;
    /**
     * Returns the shared instance, creating it on the first call.
     */
    public static JobBiz getInstance(){
        if (instance == null){
            // The lock is taken only while instance is still null; the second null check inside it
            // stops a thread that waited on the lock from creating a second instance.
            synchronized (JobBiz.class){
                if (instance == null){
                    instance = new JobBiz();
                }
            }
        }
        return instance;
    }
    private JobBiz(){

    }

    /**
     * Static, so it needs no instance; a null job is ignored, leaving whatever was cached before
     * under the same key.
     */
    public static void  cacheLastSelectJob(JobDtoBean jobDtoBean){
        // Readers must use this exact key, letter case included, to load the object back.
        if (jobDtoBean!=null)
        SPUtil.putObject("lastSlctJOb", jobDtoBean);
    }

    public void getJobTemplate(@Nullable Map map, final BizObserver<List<JobRecommend>> bizObserver){
        // The endpoint is written inline here, while some other methods take theirs from Api
        // constants.
        new HTTP.Builder<List<JobRecommend>>("https://api.recruit.example/appapi/jobtemplate/hotjobtemplates",map)
                .addSubscribe(new HttpObserver<List<JobRecommend>>() {
                    @Override
                    public TypeReference<HttpResult<List<JobRecommend>>> getDataType() {
                        // The anonymous subclass keeps the full generic type at runtime, which a
                        // plain class literal could not, so the payload can be read as a list of
                        // JobRecommend.
                        return new TypeReference<HttpResult<List<JobRecommend>>>() {};
                    }

                    @Override
                    public int getViewTaskId() {
                        // Reports the caller's own task id rather than one of this observer's, so
                        // whatever the HTTP layer does with the id applies to the caller's task.
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<JobRecommend>> result) {
                        // Passes the whole HttpResult on unchanged; this class neither inspects
                        // nor caches it.
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, List<JobRecommend> data) {
                        // The failure code, message and any data are forwarded as received; no
                        // retry or fallback happens here.
                        bizObserver.onFailed(code,msg,data);
                    }
                }).get();
    }

    /**
     * Same request pattern as getJobTemplate, but the endpoint comes from Api.SEARCH_JOBS and
     * params is a typed SearchJobsParams object.
     */
    public void getJobSearch(SearchJobsParams params, final BizObserver<List<JobSearch2>> bizObserver){
        new HTTP.Builder<List<JobSearch2>>(Api.SEARCH_JOBS, params)
                .addSubscribe(new HttpObserver<List<JobSearch2>>() {
                    @Override
                    public TypeReference<HttpResult<List<JobSearch2>>> getDataType() {
                        return new TypeReference<HttpResult<List<JobSearch2>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<JobSearch2>> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, List<JobSearch2> data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).get();
    }

    /**
     ihrapi职位详情接口
     */
    public void getPositionDetail(PositionDetailParams params, final BizObserver<JobPositionManager> bizObserver){
        // GETs one job's details; getDataType describes a single JobPositionManager payload, not a
        // list.
        new HTTP.Builder<JobPositionManager>("https://api.recruit.example/ihrapi/job/getjobbynumber",params)
                .addSubscribe(new HttpObserver<JobPositionManager>() {
                    @Override
                    public TypeReference<HttpResult<JobPositionManager>> getDataType() {
                        return new TypeReference<HttpResult<JobPositionManager>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<JobPositionManager> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, JobPositionManager data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).get();
    }

    //职位刷新
    public void setJobRefresh(Map params,final BizObserver<String> bizObserver){
        // Unlike the other methods, the observer is built by passing bizObserver to the
        // HttpObserver constructor and overrides only getDataType, so task id, success and failure
        // handling are whatever that constructor sets up; params go out as a form POST.
        new HTTP.Builder<String>(Api.JOB_JOB_REFRESH, params)
                .addSubscribe(new HttpObserver<String>(bizObserver) {
                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {};
                    }
                })
                .postForm();
    }

    //职位上线
    public void setJobUpLine(Map params,final BizObserver<JobUpLineBean> bizObserver){
        // Sends params as a JSON body through postJson, while refresh, delete and offline use form
        // POSTs.
        new HTTP.Builder<JobUpLineBean>(Api.JOB_JOB_ONLINE, params)
                .addSubscribe(new HttpObserver<JobUpLineBean>() {
                    @Override
                    public TypeReference<HttpResult<JobUpLineBean>> getDataType() {
                        return new TypeReference<HttpResult<JobUpLineBean>>() {};
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<JobUpLineBean> result) {

                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, JobUpLineBean data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).postJson();
    }

    /**
     * Sends PayParams to the endpoint named by Api.POSITION_DETAIL and decodes the reply as a
     * PayBean.
     */
    public void getDiscountsList(PayParams payParams, final BizObserver<PayBean> bizObserver){
        new HTTP.Builder<PayBean>(Api.POSITION_DETAIL,payParams)
                .addSubscribe(new HttpObserver<PayBean>() {
                    @Override
                    public TypeReference<HttpResult<PayBean>> getDataType() {
                        return new TypeReference<HttpResult<PayBean>>() {};
                    }
                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<PayBean> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, PayBean data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).get();
    }

    /**
     * Decodes the reply into ListData of JobDtoBean rather than a bare List, so callers read items
     * from that wrapper.
     */
    public void getJobList( JobMiniListParams params, final BizObserver<ListData<JobDtoBean>> bizObserver){
        new HTTP.Builder<ListData<JobDtoBean>>("https://api.recruit.example/ihrapi/job/list",params)
                .addSubscribe(new HttpObserver<ListData<JobDtoBean>>() {

                    @Override
                    public TypeReference<HttpResult<ListData<JobDtoBean>>> getDataType() {
                        return  new TypeReference<HttpResult<ListData<JobDtoBean>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<JobDtoBean>> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, ListData<JobDtoBean> data) {
                        // Passes the failure's code, message and data to the caller unchanged.
                        bizObserver.onFailed(code, msg, data);
                    }
                }).get();
    }

    /**
     * Takes the same JobMiniListParams as getJobList but decodes into ListData of JobMiniBean.
     */
    public void getJobMiniList( JobMiniListParams params, final BizObserver<ListData<JobMiniBean>> bizObserver){
        // params must not be null, since getStatus is called on it before the request is built.
        params.getStatus();
        new HTTP.Builder<ListData<JobMiniBean>>("https://api.recruit.example/ihrapi/job/minilist",params)
                .addSubscribe(new HttpObserver<ListData<JobMiniBean>>() {

                    @Override
                    public TypeReference<HttpResult<ListData<JobMiniBean>>> getDataType() {
                        return  new TypeReference<HttpResult<ListData<JobMiniBean>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ListData<JobMiniBean>> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String msg, ListData<JobMiniBean> data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).get();
    }

    /**
     * Deletes by form POST; it shares JobDeleteParams and the DeleteBean reply type with
     * offlineJob, which differs only in its endpoint.
     */
    public void deleteJob(JobDeleteParams params,final BizObserver<DeleteBean> bizObserver){
        new HTTP.Builder<DeleteBean>("https://api.recruit.example/ihrapi/job/jobdelete",params)
                .addSubscribe(new HttpObserver<DeleteBean>() {
                    @Override
                    public TypeReference<HttpResult<DeleteBean>> getDataType() {
                        return new TypeReference<HttpResult<DeleteBean>>() {};
                    }
                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }
                    @Override
                    public void onSuccess(@NonNull HttpResult<DeleteBean> result) {
                        bizObserver.onSuccess(result);
                    }
                    @Override
                    protected void onFailed(int code, String msg, DeleteBean data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).postForm();
    }

    //下线职位
    public void offlineJob(JobDeleteParams params,final BizObserver<DeleteBean> bizObserver){
        // The endpoint comes from Api.OFFLINE_JOB; the observer forwards to bizObserver exactly as
        // in deleteJob.
        new HTTP.Builder<DeleteBean>(Api.OFFLINE_JOB,params)
                .addSubscribe(new HttpObserver<DeleteBean>() {
                    @Override
                    public TypeReference<HttpResult<DeleteBean>> getDataType() {
                        return new TypeReference<HttpResult<DeleteBean>>() {};
                    }
                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }
                    @Override
                    public void onSuccess(@NonNull HttpResult<DeleteBean> result) {
                        bizObserver.onSuccess(result);
                    }
                    @Override
                    protected void onFailed(int code, String msg, DeleteBean data) {
                        bizObserver.onFailed(code, msg, data);
                    }
                }).postForm();
    }

}
