/*
 * Defines how the login and registration screen and its presenter talk to each other. The view
 * forwards user actions to the presenter: registering, logging in, requesting an SMS or image
 * checkcode, and starting or stopping the resend countdown. The presenter answers through view
 * callbacks for loading state, tips, navigation to authentication, countdown ticks and the captcha
 * image.
 */
package com.zendenor.ihr.logregister.contract;

import android.widget.EditText;

import com.common.base.IBaseView;
import com.common.base.mvpbase.IBasePresenter;

import java.io.File;
import java.util.Map;

public interface LoginAndRegistContract {
    //{ ======== Presenter 用到的 contract start ========

    public final static int TOAST = 1;// 显示 toast
    /**
     * TOAST and DIALOG are the only values passed as the type argument of View.showTips. The
     * presenter uses DIALOG for blocked users and for a few checkcode error codes.
     */
    public final static int DIALOG = 2;// 显示弹窗

    public interface Presenter extends IBasePresenter {
        void addTextChangedListener(EditText... editTexts);

        void regist(String phone, String pswd, String code);

        void login(Map<String, String> params);

        void startCounter();

        void stopCounter();

        void getCheckCode(String phone);

        void getVerificationCode();
    }
    //} ======= Presenter 用到的 contract end ========

    public interface View<Presenter> extends IBaseView {

        void startLoading();

        void stopLoading();

        void go2Authentication(String phone);

        void showTips(int type, String tips);

        void updateStatus();

        void updateCounter(long l);

        void finishCounter();

        void setRd();

        void showCheckCodeImg(final File imgFile);

        void setCheckId(final String checkId);

        void setCheckcodeImgVisibility(boolean visibility);
    }
}
