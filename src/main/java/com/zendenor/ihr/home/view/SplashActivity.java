package com.zendenor.ihr.home.view;

import android.view.View;

import com.common.base.AbsBaseActivity;
import com.common.bean.HttpResult;
import com.common.cmmutil.MyUtil;
import com.common.cmmutil.UserUtil;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.login.LogInAccount;
import com.zendenor.ihr.login.LogInBiz;

/**
 * The launcher. Shows the guide pages when they were not yet seen for this version; else a stored
 * login refreshes its token and opens the main screen; else the login screen opens.
 */
public class SplashActivity extends AbsBaseActivity {

    @Override
    protected int setMvpView() {
        return R.layout.activity_splash;
    }

    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    public void initView() {
    }

    @Override
    public void start() {
        if (!MyUtil.getAppInfo_VersionName().equals(SPUtil.getConfig("true"))) {
            startActivity(GalleryActivity.class);
            leave();
        } else if (UserUtil.isAppLogIn()) {
            LogInBiz.getIns().refreshToken(new BizObserver<LogInAccount>() {
                @Override
                public int getViewTaskId() {
                    return 0;
                }

                @Override
                public void onSuccess(HttpResult<LogInAccount> result) {
                    MainActivity.invoke(SplashActivity.this, 0);
                    leave();
                }

                @Override
                public void onFailed(int code, String msg, LogInAccount data) {
                    MyApp.app.doLogIn();
                    leave();
                }
            });
        } else {
            MyApp.app.doLogIn();
            leave();
        }
    }

    private void leave() {
        finish();
        overridePendingTransition(0, R.anim.splash);
    }

    @Override
    public void onClick(View v) {
    }
}
