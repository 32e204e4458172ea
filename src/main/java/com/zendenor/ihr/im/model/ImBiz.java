/*
 * Wraps a set of instant-messaging HTTP endpoints behind one shared instance, each method turning
 * its arguments into a parameter map or request object and handing it to an HTTP builder. Each
 * builder gets an HttpObserver adapter that supplies the fastjson type for parsing the HttpResult
 * envelope and relays success and failure to the caller's BizObserver. Some methods also act
 * before relaying: the account call saves to Profile, the session list updates UsrHelper, and
 * payment posts an EventBus event. Methods hold no per-call state, so they can be called in any
 * order once getIns has returned.
 */
package com.zendenor.ihr.im.model;

import android.support.annotation.Nullable;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.cmmutil.LogUtils;
import com.common.file.Profile;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.zendenor.ihr.im.bean.ImAccountBean;
import com.zendenor.ihr.im.bean.ImSessionDetailReq;
import com.zendenor.ihr.im.bean.ImSessionDetailResp;
import com.zendenor.ihr.im.bean.SessionItem;
import com.zendenor.ihr.im.bean.SessionTypeEnums;
import com.zendenor.ihr.im.bean.YLPriceBean;
import com.zendenor.ihr.im.helper.UsrHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class ImBiz {

    /**
     * Lazily created shared instance. It stays null until the first getIns call.
     */
    private static ImBiz ins;

    /**
     * Builds the instance on the first call and returns the same object afterwards. The
     * constructor is private, so this is the only way to get one.
     */
    public static ImBiz getIns() {
        if (ins == null) {
            synchronized (ImBiz.class) {
                ins = new ImBiz();
            }
        }
        return ins;
    }

    private ImBiz(){}


    /**
     * Sends session id, target user, type and state to the conversation-setting endpoint. istop is
     * sent under the key "type", not "istop".
     */
    public void changeConverState2(long cvid,long userid,int istop,int state,final BizObserver<String> bizObserver){

        final Map<String, Object> map = new HashMap<>();
        map.put("sessionid", cvid);
        map.put("touserid", userid);
        map.put("type", istop);
        map.put("state", state);

        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/im/conver/setting", map)
                .addSubscribe(new HttpObserver<String>() {
                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        // The anonymous TypeReference subclass keeps the full generic type
                        // HttpResult<String> at runtime, which fastjson needs in order to parse
                        // the nested data. A plain class literal would lose the type argument.
                        // Every method below repeats this pattern for its own data type.
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        // A delivered response counts as success only when the envelope code is
                        // 200. Any other code is routed to onFailed with the server message. On
                        // 200 the caller gets null rather than the result, so it learns only that
                        // the call went through.
                        if(result.getCode() == 200){
                            bizObserver.onSuccess(null);
                        }else{
                            bizObserver.onFailed(result.getCode(),result.getMessage(),null);
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message, String error) {
                        bizObserver.onFailed(code,message,error);
                    }
                }).get();
    }


    /**
     * Requests the IM account for the user id stored in Profile. On success the account is saved
     * back into Profile before the caller is notified, so any Profile reader in the caller's
     * onSuccess already sees the new account.
     */
    public void getImAccount(@NonNull final BizObserver<ImAccountBean> bizObserver){
        Map<String, Object> map = new HashMap<>();
        map.put("userid", Profile.get().getUserId());

        new HTTP.Builder<ImAccountBean>("https://api.recruit.example/ihrapi/im/getImUser",map)
                .addSubscribe(new HttpObserver<ImAccountBean>() {

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public TypeReference<HttpResult<ImAccountBean>> getDataType() {
                        return new TypeReference<HttpResult<ImAccountBean>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ImAccountBean> result) {
                        // Reads partnerid from the data directly, so a success envelope with null
                        // data would throw here, before Profile is updated.
                        LogUtil.i("IM", "IM服务端配置：" + result.getData().partnerid);
                        Profile.get().setImAccount(result.getData());
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, ImAccountBean error) {
                        LogUtil.e("IMLogin","获取IM账户失败"+code+message);
                        bizObserver.onFailed(code,message,error);
                    }

                    @Override
                    public boolean onIntercept(int code, HttpResult<ImAccountBean> result) {
                        return false;
                    }
                }).get();

    }



    //会话中问候语获取
    public void getImHello(final BizObserver<List<JSONObject>> bizObserver){

        // Passes null instead of a parameter map, so the greeting list is requested with no
        // arguments.
        new HTTP.Builder<List<JSONObject>>("https://api.recruit.example/ihrapi/im/getGreegings",null)
                .addSubscribe(new HttpObserver<List<JSONObject>>() {

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onStart(Call call) {
                        super.onStart(call);
                        // Unlike the other methods, this one also forwards the request's start and
                        // finish events to the caller. These two callbacks check for a null
                        // observer, but onSuccess and onFailed below do not.
                        if(bizObserver!=null)
                            bizObserver.onStart();
                    }

                    @Override
                    public void onFinish(Call call) {
                        super.onFinish(call);
                        if(bizObserver!=null)
                            bizObserver.onFinish();
                    }

                    @Override
                    public TypeReference<HttpResult<List<JSONObject>>> getDataType() {
                        return new TypeReference<HttpResult<List<JSONObject>>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<JSONObject>> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, List<JSONObject> error) {
                        bizObserver.onFailed(code,message,error);
                    }
                }).get();
    }

    /**
     * 获取会话列表
     * @param userId 如果userId为空代表获取用户所有，不为空，获取某个用户的会话列表
     */
    public void getSessionList(final String userId,
                               SessionTypeEnums sessionTypeEnums,
                               final BizObserver<List<SessionItem>> bizObserver){
        // touserid is added only when userId is non-null. An empty string is still sent here, yet
        // the success branch below treats it like "all users".
        Map<String, Object> map = new HashMap<>();
        if(userId!=null )
            map.put("touserid",userId);
        // Dereferences the enum before any request is made, so a null sessionTypeEnums fails at
        // once.
        map.put("state", sessionTypeEnums.type);

        new HTTP.Builder<List<SessionItem>>("https://api.recruit.example/appapi/im/sessionlist",map)
                .addSubscribe(new HttpObserver<List<SessionItem>>() {

                    @Override
                    public TypeReference<HttpResult<List<SessionItem>>> getDataType() {
                        return new TypeReference<HttpResult<List<SessionItem>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<SessionItem>> result) {
                        try
                        {
                            // A null or empty list is reported as a failure with code 0 and a
                            // fixed message, so callers never get onSuccess with no items.
                            if(result.getData()==null || result.getData().isEmpty()){
                                if (bizObserver != null) {
                                    bizObserver.onFailed(0,"未找到用户信息", null);
                                }
                            }else{
                                // With a non-empty userId, only the first returned item is merged
                                // into UsrHelper through addUserInfo. Example: a call for userId
                                // "42" that returns three items stores only item 0. Without a
                                // userId, the whole list is passed to setUserInfo.
                                if(userId!=null && !userId.isEmpty()) {
                                    SessionItem item = result.getData().get(0);
                                    //应该在这里将数据加入或更新一下到本地
                                    UsrHelper.addUserInfo(item);
                                }else{
                                    UsrHelper.setUserInfo(result.getData());
                                }
                                if (bizObserver != null) {
                                    bizObserver.onSuccess(result);
                                }
                            }

                        } catch
                        (Exception e) {
                            e.printStackTrace();
                            LogUtils.e(e.toString());
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message, List<SessionItem> error) {
                        if (bizObserver != null) {
                            bizObserver.onFailed(code, message, error);
                        }
                    }
                }).get();
    }

    //设置会话问候语
    public void setImHello(int id,BizObserver<String>bizObserver){

        Map<String, Object> map = new HashMap<>();
        // The id is concatenated into a String before it is sent, so it goes out as text rather
        // than a number.
        map.put("id", id+"");

        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/im/setgreeting", map)
                .addSubscribe(new HttpObserver<String>() {

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Returns a fixed 0 instead of the observer's task id, so this request is
                        // not tied to the calling view like the others are.
                        return 0;
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, String error) {
                        bizObserver.onFailed(code,message,error);
                    }
                }).get();
    }


    /**
     * Sends the request object itself as the parameters in place of a map, and relays the parsed
     * session detail unchanged.
     */
    public void getImSessionDetail(final ImSessionDetailReq req,final BizObserver<ImSessionDetailResp> bizListener){
        new HTTP.Builder<ImSessionDetailResp>("https://api.recruit.example/appapi/im/session",req)
                .addSubscribe(new HttpObserver<ImSessionDetailResp>() {
                    @Override
                    public TypeReference<HttpResult<ImSessionDetailResp>> getDataType() {
                        return new TypeReference<HttpResult<ImSessionDetailResp>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizListener.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<ImSessionDetailResp> result) {
                        bizListener.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, ImSessionDetailResp data) {
                        bizListener.onFailed(code, message, data);
                    }
                }).get();
    }

    // 置顶
    public void topSession(long sessionid, boolean isTop, final BizObserver bizObserver) {
        Map<String, Object> map = new HashMap<>();
        map.put("sessionid", sessionid);
        // Sends 1 for pinned and 2 for unpinned. Example: isTop=false sends istop=2.
        map.put("istop", isTop ? 1 : 2);

        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/im/setTop", map).addSubscribe(new HttpObserver<String>() {
            @Override
            public TypeReference<HttpResult<String>> getDataType() {
                return new TypeReference<HttpResult<String>>() {
                };
            }

            @Override
            public int getViewTaskId() {
                return bizObserver.getViewTaskId();
            }

            @Override
            public void onSuccess(@NonNull HttpResult<String> result) {
                bizObserver.onSuccess(result);
            }

            @Override
            protected void onFailed(int code, String message, String data) {
                bizObserver.onFailed(code, message, data);
            }
        }).get();
    }


    //立即支付
    public void payIM(final String productid, final String jobnumber, final String resumeid,long
            usermasterid,final BizObserver<String> bizObserver){
        Map<String, Object> map = new HashMap<>();
        map.put("productid",productid);
        map.put("jobnumber",jobnumber);
        map.put("resumenumber",resumeid);
        map.put("usermasterid",usermasterid);


        new HTTP.Builder<String>("https://api.recruit.example/ihrapi/im/consume/payc",map)
                .addSubscribe(new HttpObserver<String>() {

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        // Posts the success event on the default EventBus before notifying the
                        // caller, so subscribers learn of the payment first. The caller then
                        // receives null rather than the server result.
                        EventBus.getDefault().post(new YLPaySuccessEvent(productid, jobnumber, resumeid));
                        bizObserver.onSuccess(null);
                    }

                    @Override
                    protected void onFailed(int code, String message, String error) {
                        bizObserver.onFailed(code,message,error);

                    }
                }).get();
    }


    /**
     * 获取音略价格
     */
    public void getYLPrice(String jobnumber, String ticketCode, @Nullable String simpleResume, String resume, BizObserver<YLPriceBean> ob) {
        // Arguments land under different keys than their names suggest: jobnumber is sent as
        // "productid", ticketCode as "jobnumber", resume as "resumenumber" and simpleResume as
        // "tickcodes". Callers must pass values in that positional order.
        Map<String, Object> map = new HashMap<>();
        map.put("productid", jobnumber);//购买产品ID
        map.put("jobnumber", ticketCode);
        map.put("resumenumber", resume);
        // TextUtils.isEmpty is true for both null and "", so "tickcodes" is left out of the
        // request entirely in either case rather than sent empty.
        if (!TextUtils.isEmpty(simpleResume)) {
            map.put("tickcodes", simpleResume);
        }

        new HTTP.Builder<YLPriceBean>("https://api.recruit.example/ihrapi/im/price/get", map)
                .addSubscribe(new HttpObserver<YLPriceBean>() {

                    @Override
                    public int getViewTaskId() {
                        return ob.getViewTaskId();
                    }

                    @Override
                    public TypeReference<HttpResult<YLPriceBean>> getDataType() {
                        return new TypeReference<HttpResult<YLPriceBean>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<YLPriceBean> result) {
                        // Relays the whole envelope, so the caller reads the parsed YLPriceBean
                        // from the result's data.
                        ob.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, YLPriceBean error) {
                        ob.onFailed(code, message, error);
                    }
                }).get();
    }

    /**
     * The payload payIM posts on EventBus after a successful payment. Subscribers match on this
     * class to react to any completed purchase.
     */
    public static final class YLPaySuccessEvent {

        /**
         * The fields are public and mutable, so every subscriber sees and can change the same
         * instance. resumenumber holds the resumeid that payIM received.
         */
        public String productid, jobnumber, resumenumber;

        /**
         * The constructor is package-private, so only code in this package can create the event;
         * other code can only receive it.
         */
        YLPaySuccessEvent(String productid, String jobnumber, String resumenumber) {
            this.productid = productid;
            this.jobnumber = jobnumber;
            this.resumenumber = resumenumber;
        }
    }

}
