package com.zendenor.ihr;

import android.app.Application;
import android.content.Context;

import com.common.base.BaseActivityIndexManager;
import com.common.cmmutil.BaseDataUtil;
import com.common.fresco.FrescoHelper;
import com.common.gt.GTIntentServiceImpl;
import com.common.http.HTTP;
import com.common.statistic.Statistic;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.igexin.sdk.PushManager;
import com.zendenor.ihr.im.neteasy.NetImClient;
import com.zendenor.ihr.login.LogInBiz;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

/**
 * The application: sets the static app and context first (the HTTP, storage and statistics
 * classes read them), then builds the HTTP client, Fresco, the tracker and push, and syncs the base data.
 */
public class MyApp extends Application {
    public static MyApp app;
    public static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        context = getApplicationContext();
        HTTP.init(this);
        Fresco.initialize(this, FrescoHelper.getOkConfig(this));
        Statistic.getDefault().init();
        NetImClient.getIns().initImClient(this);
        PushManager.getInstance().initialize(this);
        PushManager.getInstance().registerPushIntentService(this, GTIntentServiceImpl.class);
        BaseDataUtil.SycBaseData();
    }

    /**
     * Clears the stored login, logs out of IM, closes the open screens and shows the login screen.
     * Works from the application context.
     */
    public void doLogIn() {
        LogInBiz.getIns().clearLoginData();
        NetImClient.getIns().logOutIm();
        BaseActivityIndexManager.instance().exitIndexClient();
        LoginAndRegistActivity.goLogin(this);
    }
}
