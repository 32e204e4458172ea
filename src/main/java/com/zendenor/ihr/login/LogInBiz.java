package com.zendenor.ihr.login;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.alibaba.fastjson.TypeReference;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.file.FileUtil;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.gt.GTBiz;
import com.common.http.BizObserver;
import com.common.http.HTTP;
import com.common.http.HttpObserver;
import com.common.okhttp.HttpClient;
import com.common.okhttp.i.HttpListener;
import com.netease.nim.uikit.MyHead;
import com.zendenor.ihr.R;
import com.zendenor.ihr.home.bean.ContactsBeanList;
import com.zendenor.ihr.home.bean.GetImageDetail;
import com.zendenor.ihr.home.model.BasicBiz;
import com.zendenor.ihr.im.helper.ImHelper;
import com.zendenor.ihr.login.registeruser.RegisterRes;
import com.zendenor.ihr.logregister.bean.RdDepartments;
import com.zendenor.ihr.userInfo.userFragment.bean.UserCurrentStateBean;
import com.zendenor.ihr.userInfo.userFragment.bean.UserInfoBean;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Singleton that wraps the passport and user endpoints. Calls that return account data write it to
 * Profile and SPUtil before the caller's observer is notified.
 */
public class LogInBiz {

    private static LogInBiz instance;

    public static LogInBiz getIns(){
        if(instance==null){
            // Locks on BasicBiz.class, not on LogInBiz.class.
            synchronized (BasicBiz.class){
                if(instance==null){
                    instance =new LogInBiz();
                }
            }
        }
        return instance;
    }
    private LogInBiz(){}

    //下载验证码
    public void DownLoadVerificationCodeImg(final BizListener<File> bizListener){
        // Saves the captcha image under the app cache path and passes the file or failure straight
        // through.
        HttpClient.getInstance().DownLoadVerificationCodeImg("https://api.recruit-app.example/passport/checkcode", FileUtil.getAppCacheFilePath().toString(),
                new BizListener<File>() {
                    @Override
                    public void onSuccess(File bean) {

                        bizListener.onSuccess(bean);
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        bizListener.onFailed(code, message);
                    }
                });
    }


    // 完善用户信息
    public void ImproveUerInfo(Map map, final BizObserver<LogInAccount> bizObserver) {
        new HTTP.Builder<LogInAccount>("https://api.recruit-app.example/passport/registercompany", map)
                .addSubscribe(new HttpObserver<LogInAccount>() {

                    @Override
                    public TypeReference<HttpResult<LogInAccount>> getDataType() {
                        return new TypeReference<HttpResult<LogInAccount>>() {};
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<LogInAccount> result) {
                        // With no data, only a toast is shown. The caller's observer gets neither
                        // onSuccess nor onFailed.
                        if (result.getData() == null) {
                            MyUtil.showToast("请重新登录");
                            return;
                        }
                        // Caching comes before notifying, so the observer already sees the new
                        // user id and tokens.
                        cacheLoginData(result.getData());
                        // The push client id is posted 300 ms later on the main looper. This
                        // happens after the observer returns and even if the caller has gone away.
                        bizObserver.onSuccess(result);

                        //延迟提交推送客户端ID
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GTBiz.postClientId();
                            }
                        }, 300);
                    }

                    @Override
                    protected void onFailed(int code, String message, LogInAccount extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .postJson();
    }

    /**
     * 缓存登录返回的数据
     */
    private void cacheLoginData(LogInAccount account) {
        // Profile keeps the user id as a string, while SPUtil stores it as an object under
        // "userid".
        Profile.get().setUserId("" + account.getUserId());
        Profile.get().setLogInData(account);
        String token = account.getAccessToken();
        SPUtil.putObject("userid", account.getUserId());
        SPUtil.putObject("user_details", account);
        SPUtil.putString("access_token", token);
        SPUtil.putString("refresh_token", account.getRefreshToken());
        SPUtil.putString("loginName", account.getName());
        SPUtil.putIng("userStatus", account.getUserStatus());
    }

    /**
     * 清除登录信息
     */
    public void clearLoginData() {
        // Clears the in-memory Profile first, then SPUtil. Nothing is sent to the server; onLogout
        // does that separately.
        Profile.get().clearUserId();
        Profile.get().clearLogInData();
        SPUtil.clean();
    }


    /***
     * 密码修改
     */
    public void PassportChangePassword(Map mAptitudeMap, final BizListener<String> bizListener) {
        // Uses the callback-style HttpClient rather than HTTP.Builder. On error the tag argument
        // is dropped and only code and message reach the listener.
        HttpClient.postAsyncJson("https://api.recruit-app.example/passport/changepassword",
                mAptitudeMap, new TypeReference<HttpResult<String>>() {}, new HttpListener<String>() {

                    @Override
                    public void onSuccess(String bean) {

                        bizListener.onSuccess(bean);
                    }

                    @Override
                    public void onErr(int code, String errMsg, String tag) {
                        bizListener.onFailed(code, errMsg);
                    }
                });
    }
    /***
     * 发送验证码
     */
    public void PassportSendMobileCode(Map body, final BizObserver<String> bizObserver) {
            new HTTP.Builder<String>("https://api.recruit-app.example/passport/sendmobilecode", body)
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
                            bizObserver.onSuccess(result);
                        }

                        @Override
                        protected void onFailed(int code, String message, String extra) {
                            bizObserver.onFailed(code, message, extra);
                        }
                    })
                    .get();

    }

    /**
     * 获取用户资料
     *
     * @param map           参数
     * @param bizObserver   回调
     */
    public void getUserInfoDtail(Map map, final BizObserver<UserInfoBean> bizObserver) {
        //鉴权-请求参数-获取用户资料接口
        new HTTP.Builder<UserInfoBean>("https://api.recruit-app.example/ihrapi/user/detailinfo", map)
                .addSubscribe(new HttpObserver<UserInfoBean>() {

                    @Override
                    public TypeReference<HttpResult<UserInfoBean>> getDataType() {
                        return new TypeReference<HttpResult<UserInfoBean>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<UserInfoBean> result) {
                        // Any exception here, such as null data, is caught so the observer is
                        // still notified below.
                        try {
                            Profile.get().setUserDetail(result.getData());
                            int rid;
                            // Sex 0 maps to the default avatar and 1 to the male avatar. Every
                            // other value, negatives included, maps to the female avatar.
                            switch (result.getData().getSex()){
                                case 0:
                                    rid =  R.mipmap.avatar_default;
                                    break;
                                case 1:
                                    rid = R.mipmap.avatar_male_hr;
                                    break;
                                default:
                                    rid = R.mipmap.avatart_female_hr;
                                    break;
                            }
                            MyHead.getInstance().setMyHeadRid(rid);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Kept outside the try so the caller is told of success even if caching
                        // the detail or avatar failed.
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, UserInfoBean extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .get();
    }

    public void getDepartments(Map map, final BizObserver<List<RdDepartments>> bizObserver) {
        new HTTP.Builder<List<RdDepartments>>("https://api.recruit-app.example//passport/departments", map)
                .addSubscribe(new HttpObserver<List<RdDepartments>>() {

                    @Override
                    public TypeReference<HttpResult<List<RdDepartments>>> getDataType() {
                        return new TypeReference<HttpResult<List<RdDepartments>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<RdDepartments>> result) {

                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, List<RdDepartments> extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .get();
    }

    public void getUserStates(Map map, final BizObserver<UserCurrentStateBean> bizObserver) {
        new HTTP.Builder<UserCurrentStateBean>("https://api.recruit-app.example/ihrapi/user/aptitude/currentstate", map)
                .addSubscribe(new HttpObserver<UserCurrentStateBean>() {

                    @Override
                    public TypeReference<HttpResult<UserCurrentStateBean>> getDataType() {
                        return new TypeReference<HttpResult<UserCurrentStateBean>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<UserCurrentStateBean> result) {
                        try {
                            // Unlike getUserInfoDtail, the observer call is inside the try. If
                            // storing the state throws, the caller is never notified.
                            UserCurrentStateBean mUserCurrentState = result.getData();
                            //鉴权 当前用户状态缓存
                            Profile.get().setUserState(mUserCurrentState);//鉴权状态写入
                            bizObserver.onSuccess(result);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    protected void onFailed(int code, String message, UserCurrentStateBean extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .get();
    }


    /**
     * 首页获取头像信息（主要用来获取聊天头像）
     *
     * @param map           参数
     * @param bizObserver   回调
     */
    public void getImageDetailBiz(Map map, final BizObserver<List<GetImageDetail>> bizObserver) {
        new HTTP.Builder<List<GetImageDetail>>("https://api.recruit-app.example/settings/getimagedetail.do", map)
                .addSubscribe(new HttpObserver<List<GetImageDetail>>() {

                    @Override
                    public TypeReference<HttpResult<List<GetImageDetail>>> getDataType() {
                        return new TypeReference<HttpResult<List<GetImageDetail>>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<List<GetImageDetail>> result) {

                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, List<GetImageDetail> extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .get();
    }


    /**
     * 登录
     *
     * @param map           参数
     * @param bizObserver   回调
     */
    public void onLogIn(Map map, @NonNull final BizObserver<LogInAccount> bizObserver) {
        //按天记录登录次数
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // The key is the local date in yyyyMMdd form, using the default time zone. It is
        // incremented before the request, so failed and repeated attempts count too.
        SPUtil.putIng(day, SPUtil.getInt(day, 0) + 1);
        new HTTP.Builder<LogInAccount>("https://api.recruit-app.example/passport/login", map)
                .addSubscribe(new HttpObserver<LogInAccount>() {

                    @Override
                    public TypeReference<HttpResult<LogInAccount>> getDataType() {
                        return new TypeReference<HttpResult<LogInAccount>>() {};
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<LogInAccount> result) {
                        // Caches first, then notifies. The observer can rely on Profile and SPUtil
                        // already holding the new account.
                        cacheLoginData(result.getData());
                        bizObserver.onSuccess(result);

                        //延迟初始化IM并提交推送客户端ID
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Runs 300 ms after the observer: IM client first, then the push
                                // client id.
                                ImHelper.initImClient();
                                GTBiz.postClientId();
                            }
                        }, 300);
                    }

                    @Override
                    protected void onFailed(int code, String message, LogInAccount extra) {
                        // When the failure carries an account payload, the server's code is
                        // replaced and lost. 110 means a captcha is needed; any other payload
                        // gives 111. Without a payload the original code is passed on.
                        if (extra!=null){
                            //110：需要验证码，111：其他登录失败
                            if(extra.isNeedCheckcode()){
                                bizObserver.onFailed(110, message, extra);
                            }else {
                                bizObserver.onFailed(111, message, extra);
                            }
                        }else {
                            bizObserver.onFailed(code, message, extra);
                        }

                    }
                })
                .postJson();
    }
    /**
     * 刷新token
     *
     */
    public void refreshToken(final BizObserver<LogInAccount> bizObserver) {

        // Sends no parameters. On success it overwrites the cached account and tokens exactly as
        // login does.
        new HTTP.Builder<LogInAccount>("https://api.recruit-app.example/passport/tokeninfo", null)
                .addSubscribe(new HttpObserver<LogInAccount>() {
                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public TypeReference<HttpResult<LogInAccount>> getDataType() {
                        return new TypeReference<HttpResult<LogInAccount>>() {
                        };
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<LogInAccount> result) {
                        // If caching or the observer throws, the observer gets a failure. IM init
                        // and the push id post are then skipped.
                        try {
                            LogUtils.e("TOKEN_REFRESH", "SUCCESS");
                            cacheLoginData(result.getData());
                            bizObserver.onSuccess(result);
                            //延迟初始化IM并提交推送客户端ID
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ImHelper.initImClient();
                                    GTBiz.postClientId();
                                }
                            }, 300);
                        } catch (Exception e) {
                            e.printStackTrace();
                            bizObserver.onFailed(799, "数据解析异常", null);
                        }

                    }

                    @Override
                    protected void onFailed(int code, String message, LogInAccount extra) {
                        bizObserver.onFailed(code, message, extra);
                    }

                })
                .get();
    }

    /**
     * 注册
     */
    public void register(Map map, final BizObserver<RegisterRes> bizObserver) {
        new HTTP.Builder<RegisterRes>("https://api.recruit-app.example/passport/register", map)
                .addSubscribe(new HttpObserver<RegisterRes>() {

                    @Override
                    public TypeReference<HttpResult<RegisterRes>> getDataType() {
                        return new TypeReference<HttpResult<RegisterRes>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizObserver.getViewTaskId();
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<RegisterRes> result) {
                        // Only the two tokens are kept; the user id and Profile are left untouched
                        // until login or ImproveUerInfo.
                        registerData(result.getData());
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, RegisterRes extra) {
                        bizObserver.onFailed(code, message, extra);
                    }
                })
                .postJson();
    }

    /**
     * 缓存注册返回的token
     */
    private void registerData(RegisterRes res) {
        SPUtil.putString("access_token", res.getAccessToken());
        SPUtil.putString("refresh_token", res.getRefreshToken());
    }

    /**
     * 上传通讯录
     */
    public void userContactsBiz(ContactsBeanList contactsBeanList, final BizObserver<String> bizListener) {
        new HTTP.Builder<String>("https://api.recruit-app.example/appapi/user/contacts", contactsBeanList)
                .addSubscribe(new HttpObserver<String>() {

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {};
                    }

                    @Override
                    public int getViewTaskId() {
                        return bizListener.getViewTaskId();
                    }

                    @Override
                    public boolean onIntercept(int code, HttpResult<String> result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        bizListener.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, String extra) {
                        bizListener.onFailed(code, message,extra);
                    }

                })
                .postJson();
    }

    /**
     * 上传定位信息
     * @param map           参数
     * @param bizObserver   回调
     */
    public void userLocationBiz(Map map, final BizObserver<String> bizObserver) {
        // Posted as a form, while the other POST calls in this class send JSON.
        new HTTP.Builder<String>("https://api.recruit-app.example/appapi/user/location", map)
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
                    public boolean onIntercept(int code, HttpResult<String> result) {
                        return false;
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        bizObserver.onSuccess(result);
                    }

                    @Override
                    protected void onFailed(int code, String message, String extra) {
                        bizObserver.onFailed(code, message,extra);
                    }

                })
                .postForm();
    }

    /**
     * 退出登录
     */
    public static void onLogout() {
        // Static and fire-and-forget: results are only logged and no caller is notified. Local
        // login data is not cleared here; clearLoginData does that.
        new HTTP.Builder<String>("https://api.recruit-app.example/passport/logout", null)
                .addSubscribe(new HttpObserver<String>() {

                    @Override
                    public TypeReference<HttpResult<String>> getDataType() {
                        return new TypeReference<HttpResult<String>>() {
                        };
                    }

                    @Override
                    public int getViewTaskId() {
                        // Returns 0 because no view owns this request.
                        return 0;
                    }

                    @Override
                    public void onSuccess(@NonNull HttpResult<String> result) {
                        Log.d("onLogout", "onSuccess");
                    }

                    @Override
                    protected void onFailed(int code, String message, String extra) {
                        Log.d("onLogout", "onFailed code=" + code + " msg=" + message);
                    }
                })
                .get();
    }
}
