/* Stand-in for Getui push's PushManager (not served). There is no push service behind it: the
 * client id it hands out is computed on the device (MD5 of the package name and ANDROID_ID, 32 hex
 * characters, the same for every call on one device), so the app's registration code can run.
 * An intent service registered after initializing is started, and reports the client id to the
 * app as the push SDK would. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import java.security.MessageDigest;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private boolean initialized;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context) {
        initialized = true;
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        if (initialized) {
            context.startService(new Intent(context, service));
        }
    }

    public synchronized String getClientid(Context context) {
        if (clientId == null && context != null) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            clientId = md5(context.getPackageName() + ":" + androidId);
        }
        return clientId;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
