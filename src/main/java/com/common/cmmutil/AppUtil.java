/*
 * Static entry points for account flows: doLogin opens the login screen through
 * LoginAndRegistActivity.goLogin, and doLoginForAccExp delegates to the application object's
 * doLogIn.
 */
package com.common.cmmutil;

import android.content.Context;

import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.logregister.view.LoginAndRegistActivity;

public class AppUtil {

    public static void doLogin(Context act, int type) {
        LoginAndRegistActivity.goLogin(act);
    }

    public static void doLoginForAccExp() {
        MyApp.app.doLogIn();
    }

    public static void doRegister(Context act) {
    }

    public static void publishJob() {
    }
}
