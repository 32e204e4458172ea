/*
 * Turns a broadcast that carries an APK path into an install request.
 * getUpdateCompletePendingIntent and getApkInstallIntent build the same explicit intent with
 * ACTION and the APK_NAME extra, the first wrapping it in a PendingIntent. onReceive checks the
 * action, resolves the file through FileUtil and passes its file Uri to MyUtil.installAPK.
 */
package com.common.receiver;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.common.cmmutil.MyUtil;
import com.common.file.FileUtil;
import com.zendenor.ihr.MyApp;

import java.io.File;

/**
 * 通知栏下载APK成功，点击跳转到安装界面
 */
public class UpdateReceiver extends BroadcastReceiver {

    public static final String ACTION = "com.zendenor.ihr.apk.download.complete";

    public static final String APK_NAME = "apk_path";

    public static PendingIntent getUpdateCompletePendingIntent(String apkPath) {
        Intent intent = new Intent(MyApp.context, UpdateReceiver.class);
        intent.setAction(ACTION);
        intent.putExtra(APK_NAME, apkPath);
        // FLAG_ONE_SHOT means the returned PendingIntent can be sent only once. 34 is the request
        // code.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(MyApp.context, 34, intent, PendingIntent.FLAG_ONE_SHOT);
        return pendingIntent;
    }

    public static Intent getApkInstallIntent(String apkPath) {
        Intent intent = new Intent(MyApp.context, UpdateReceiver.class);
        intent.setAction(ACTION);
        intent.putExtra(APK_NAME, apkPath);
        return intent;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION)) {
            String apkPath = intent.getStringExtra(APK_NAME);
            File file = FileUtil.getApkFile(apkPath);
            // If FileUtil can't resolve the path, or the file no longer exists, the receiver
            // returns without starting an install.
            if (file == null || !file.exists()) {
                return;
            }
            MyUtil.installAPK(Uri.fromFile(file));
        }
    }
}
