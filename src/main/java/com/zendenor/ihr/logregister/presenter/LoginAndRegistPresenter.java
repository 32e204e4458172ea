/*
 * Drives the login and registration screen. Each request goes through LogInBiz, and the result is
 * turned into view calls once the presenter confirms a view is still attached. Login sends RD
 * users either to point selection or straight to the main screen with their department saved;
 * other users go to company authentication or to the main screen. Some login failures switch the
 * captcha image on or off, which downloads a fresh image through getVerificationCode. An SMS
 * checkcode request pairs with a 60-second CheckcodeTimer that stopCounter and onDestroy cancel.
 */
package com.zendenor.ihr.logregister.presenter;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.common.UM.UmHelper;
import com.common.base.mvpbase.BasePresenter;
import com.common.bean.HttpResult;
import com.common.callback.BizListener;
import com.common.cmmutil.LogUtils;
import com.common.cmmutil.MyUtil;
import com.common.enums.UserTypeEnum;
import com.common.file.Profile;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.home.view.MainActivity;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.login.registeruser.RegisterRes;
import com.zendenor.ihr.logregister.contract.LoginAndRegistContract;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class LoginAndRegistPresenter extends BasePresenter<LoginAndRegistContract.View> implements LoginAndRegistContract.Presenter {
    private static final int USER_IN_BLACKLIST_2 = 22008;// 用户禁止登录的状态二
    private static final int USER_IN_BLCAKLIST = 22007;// 用户禁止登录的状态一
    private static final int USER_NAME_OR_PWD_ERROR = 22003;// 用户或者密码错误
    /**
     * Null when no countdown is running. startCounter sets it and stopCounter clears it.
     */
    private CheckcodeTimer checkcodeTimer;

    public LoginAndRegistPresenter(LoginAndRegistContract.View view) {
        super(view);
    }

    @Override
    public void getCheckCode(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        // Requests an SMS code for the mobile number with type "40". A successful send needs no
        // handling here because the countdown is started separately through startCounter.
        map.put("type", "40");
        LogInBiz.getIns().PassportSendMobileCode(map, new BizObserver<String>() {
            @Override
            public void onSuccess(HttpResult<String> result) {

            }

            @Override
            public void onFailed(int errorCode, String errorMsg, String data) {
                // Any failure ends the countdown through stopCounter, which also calls
                // finishCounter on the view so the user can request again.
                stopCounter();
                switch (errorCode) {
                    // Codes 606, 607 and 614 are shown in a dialog; every other code only gets a
                    // toast.
                    case 606:
                    case 607:
                    case 614:
                        if (LoginAndRegistPresenter.this.view != null)
                            view.showTips(LoginAndRegistContract.DIALOG, errorMsg);
                        break;
                    default:
                        MyUtil.showToast(errorMsg);
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void addTextChangedListener(EditText... editTexts) {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (view != null)
                    view.updateStatus();
            }
        };
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(textWatcher);
        }
    }

    @Override
    public void regist(final String phone, String pswd, String code) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", phone);
        map.put("pwd", pswd);
        map.put("checkcode", code);
        // Nothing is sent when no view is attached. On success, the phone number is handed to
        // go2Authentication; on failure, the server message is shown as a toast tip.
        if (view != null) {
            view.startLoading();
            LogInBiz.getIns().register(map, new BizObserver<RegisterRes>() {

                @Override
                public void onSuccess(HttpResult<RegisterRes> result) {
                    if (view != null){
                        view.stopLoading();
                        view.go2Authentication(phone);
                    }
                }

                @Override
                public void onFailed(int errorCode, String errorMsg, RegisterRes ac) {
                    if (view != null){
                        view.stopLoading();
                        view.showTips(LoginAndRegistContract.TOAST, errorMsg);
                    }
                }

                @Override
                public int getViewTaskId() {
                    return taskId;
                }
            });
        }
    }

    @Override
    public void login(Map<String, String> params) {
        view.startLoading();
        // The "loginName" entry is kept as username, saved through SPUtil on success and passed to
        // go2Authentication.
        final String username = params.get("loginName");
        LogInBiz.getIns().onLogIn(params, new BizObserver<LogInAccount>() {

            @Override
            public void onSuccess(HttpResult<LogInAccount> result) {
                if (view != null){
                    view.stopLoading();
                    LogInAccount account = result.getData();
                    SPUtil.saveUserName(username);
                    // For an RD user, department id 0 means no point is assigned, so the view is
                    // asked to choose one. Otherwise the id is saved as the selected point and
                    // MainActivity opens on tab 0.
                    if (account.getUserType() == UserTypeEnum.RD.getValue()) {
                        if (account.getDepartmentId() == 0l) {
                            view.setRd();
                        } else {
                            Profile.get().setSelectPointData(account.getDepartmentId() + "");
                            MainActivity.invoke(view.getActivityContext(), 0);
                            view.finish();
                        }
                    } else {//如果不是rd会走进这
                        try {
                            MyUtil.showToast("登录成功");
                            // A non-RD account whose company is not registered is sent to
                            // authentication with the login name; otherwise the main screen opens
                            // and this one closes.
                            if (!account.isCompanyRegistered()) {
                                LogUtils.i("isCompanyRegistered" + account.isCompanyRegistered());
                                view.go2Authentication(username);//去往认证
                            } else {
                                view.startActivity(MainActivity.class);//去往MainActivity
                                view.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailed(int errorCode, String errorMsg, LogInAccount account) {
                if (view != null){
                    view.stopLoading();
                    try {
                        // Code 110 shows the message, downloads a captcha image and makes it
                        // visible; 111 hides it again. Blocked-user codes 22007 and 22008 appear
                        // in a dialog. The wrong-password code and all other codes only toast the
                        // server message.
                        switch (errorCode) {
                            case 110:
                                MyUtil.showToast(errorMsg);
                                getVerificationCode();
                                view.setCheckcodeImgVisibility(true);
                                break;
                            case 111:
                                MyUtil.showToast(errorMsg);
                                view.setCheckcodeImgVisibility(false);
                                break;
                            case USER_NAME_OR_PWD_ERROR:
                                MyUtil.showToast(errorMsg);
                                break;
                            case USER_IN_BLCAKLIST://用户被禁止登录 -黑名单
                            case USER_IN_BLACKLIST_2://用户被禁止登录 -黑名单
                                view.showTips(LoginAndRegistContract.DIALOG, errorMsg);
                                break;
                            default:
                                MyUtil.showToast(errorMsg);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public int getViewTaskId() {
                return taskId;
            }
        });
    }

    @Override
    public void stopCounter() {
        if (checkcodeTimer != null) {
            // CountDownTimer.cancel does not call onFinish, so it is called by hand to let the
            // view reset its countdown. Clearing the field makes a second stopCounter do nothing.
            checkcodeTimer.cancel();
            checkcodeTimer.onFinish();
            checkcodeTimer = null;
        }
    }

    @Override
    public void startCounter() {
        // Runs 60 s with one tick per second, so updateCounter receives roughly 59000, 58000 and
        // so on down to about 1000, and then onFinish runs.
        checkcodeTimer = new CheckcodeTimer(60 * 1000, 1 * 1000);
        checkcodeTimer.start();
        UmHelper.onEvent("APP100_verificationcode_register_001");
    }

    /**
     * description：下载验证码图片
     */
    @Override
    public void getVerificationCode() {
        // On success, the downloaded file is shown as the captcha. On failure, code 133 passes
        // errorMsg to setCheckId as a check id; any other code shows a network toast.
        LogInBiz.getIns().DownLoadVerificationCodeImg(new BizListener<File>() {
            @Override
            public void onSuccess(File imgFile) {
                if (view != null)
                    view.showCheckCodeImg(imgFile);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (view != null) {
                    if (errorCode == 133)
                        view.setCheckId(errorMsg);
                    else
                        MyUtil.showToast("您的网络开小差啦~");
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        // Cancels any running countdown before the base teardown runs.
        stopCounter();
        super.onDestroy();
    }

    /**
     * Non-static inner class, so its callbacks reach the view through the presenter.
     */
    private class CheckcodeTimer extends CountDownTimer {

        CheckcodeTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (view != null)
                view.finishCounter();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // A tick after the view is gone cancels the timer instead of updating it.
            if (view != null)
                view.updateCounter(millisUntilFinished);
            else
                this.cancel();
        }

    }
}
