/*
 * Background service that downloads an update package and reports its state.
 * startActionDownloadApk queues an intent carrying ACTION_APK and the UpdateInfo. IntentService
 * hands that intent to onHandleIntent on its worker thread, which calls handleActionDownloadApk.
 * That method saves to a file named by info.getValue() and forwards each listener callback to
 * NotificationUtil and, as a DownloadEvent, to EventBus. The static isDownloadingApk flag is
 * raised when a download starts and cleared in onDestroy.
 */
package com.zendenor.ihr.update;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.common.file.FileUtil;
import com.common.okhttp.download.DownloadListener;
import com.common.okhttp.download.DownloadUtil;
import com.zendenor.ihr.userInfo.userFragment.bean.UpdateInfo;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Downloads the update apk in the background.
 */
public class LocalService extends IntentService {
    private static final String ACTION_APK = "com.zendenor.ihr.update.action.apk";

    private static final String EXTRA_UPDATE_INFO = "com.zendenor.ihr.update.extra.apk";
    private static final String TAG = "LocalService";
    /**
     * Static so callers can check it without a service instance. It turns true when handling
     * starts and false only when the service is destroyed, which IntentService does once its
     * queued intents are done.
     */
    private static boolean isDownloadingApk = false;

    public LocalService() {
        super("LocalService");
    }


    public static boolean isDownloadingApk() {
        return isDownloadingApk;
    }
    public static void startActionDownloadApk(Context context, UpdateInfo updateInfo) {
        Intent intent = new Intent(context, LocalService.class);
        intent.setAction(ACTION_APK);
        intent.putExtra(EXTRA_UPDATE_INFO, updateInfo);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent, or an intent with any other action, is ignored.
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_APK.equals(action)) {
                final UpdateInfo updateInfo = (UpdateInfo) intent.getSerializableExtra(EXTRA_UPDATE_INFO);
                handleActionDownloadApk(updateInfo);
            }
        }
    }

    private void handleActionDownloadApk(UpdateInfo info) {
        isDownloadingApk = true;
        // The same value names the file here, is passed to the completion notification, and is
        // used by Update4Dialog for the install broadcast.
        final String strFileName = info.getValue();
        final File file = FileUtil.createApkFile(strFileName);

        DownloadUtil.downloadSync(info.getUrl(), file, new DownloadListener() {
            @Override public void onStart(long total) {
                log("onStart");
            }

            // Each progress tick updates the system notification and posts a CODE_PROGRESS event;
            // for example, 37 gives a 37% bar and DownloadEvent(CODE_PROGRESS, 37).
            @Override public void onProgress(int progress) {
                NotificationUtil.sendNotification4Update(progress);
                log(progress + "");
                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.CODE_PROGRESS, progress));
            }

            @Override public void onComplete() {
                log("onComplete");
                NotificationUtil.sendNotification4UpdateComplete(strFileName);
                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.CODE_COMPLETE));
            }

            // onFailed and onError both cancel the notification and post the same CODE_FAIL event,
            // so subscribers cannot tell the two apart.
            @Override public void onFailed(int statusCode, String errorMsg) {
                log("onFailed " + statusCode + " " + errorMsg);
                NotificationUtil.cancelNotification4UpdateFailed();
                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.CODE_FAIL));
            }

            @Override public void onError(Exception e) {
                log("onError " + e.getMessage());
                NotificationUtil.cancelNotification4UpdateFailed();
                EventBus.getDefault().post(new DownloadEvent(DownloadEvent.CODE_FAIL));
            }
        });
    }

    @Override public void onDestroy() {
        isDownloadingApk = false;
        log("onDestroy");
        super.onDestroy();
    }

    private void log(String msg){
    }

}
