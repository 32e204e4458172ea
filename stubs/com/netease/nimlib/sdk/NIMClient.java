// Stand-in for the NetEase IM SDK (not served): entry point. Services are plain in-process objects
// that keep their state in memory; one instance of each per process. They also work before init
// (the app logs in to IM right after its own login, which may come before the SDK start-up).
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {
    private static final Map<Class<?>, Object> services = new HashMap<>();

    /**
     * loginInfo, when given, logs in at once (automatic login with a stored account). The options
     * are not used: the stand-in writes no files and posts no notifications.
     */
    public static void init(Context context, LoginInfo loginInfo, SDKOptions options) {
        if (loginInfo != null) {
            getService(AuthService.class).login(loginInfo);
        }
    }

    public static synchronized <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                service = clazz.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("no IM service " + clazz.getName(), e);
            }
            services.put(clazz, service);
        }
        return clazz.cast(service);
    }
}
