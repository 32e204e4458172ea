/*
 * Checks for a newer app version and either starts a background APK download or prompts the user
 * through Update4Dialog. checkNewVersion decides whether to ask the server. requestUpdateInfo
 * caches the answer, and checkUpdateState picks one of three outcomes: an install prompt, a
 * confirmation prompt, or a silent download. Download results arrive as EventBus events on the
 * main thread, and they update the dialog's progress, failure view or install prompt. A pending
 * dialog type waits in mDialogTasks until setIsTurn2FirstTab(true) opens the gate, and onDestroy
 * must be called to unregister and dismiss.
 */
package com.zendenor.ihr.update;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.common.bean.HttpResult;
import com.common.callback.SimpleCallBack;
import com.common.cmmutil.NetworkUtil;
import com.common.file.FileUtil;
import com.common.file.PubLicData;
import com.common.file.SPUtil;
import com.common.http.BizObserver;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.userInfo.userFragment.bean.UpdateInfo;

import java.io.File;
import java.util.Stack;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UpdateImpl {
    /**
     * Preference key that stores whether the last fetched update was forced; while it is true,
     * checkNewVersion requests again even when PubLicData.needCheckUpDate says no check is due.
     */
    private static final String LAST_IS_FORCE = "LAST_IS_FORCE";

    private final Activity mActivity;
    private Update4Dialog updateDialog;
    /**
     * Gate for showing any dialog: while false, requested dialog types stay queued until
     * setIsTurn2FirstTab(true) replays them.
     */
    private boolean isTurn2FirstTab = false;
    /**
     * Set by onDestroy so that network callbacks arriving afterwards return without touching state
     * or the listener.
     */
    private boolean isDestroyed = false;
    private UpdateInfo mInfo;
    /**
     * Holds at most one pending dialog type, because addTask2ShowUpdate clears before adding and
     * checkState2showUpdateDialog pops then clears, so the newest request wins.
     */
    private final Stack<Update4Dialog.Type> mDialogTasks = new Stack<>();
    private SimpleCallBack<Boolean> onFinishedListener;

    /**
     * Registers with EventBus at once so download events reach onDownloadEvent; each instance
     * needs a matching onDestroy, or the default bus keeps referencing it and its Activity.
     */
    public UpdateImpl(Activity activity, SimpleCallBack<Boolean> onFinishedListener) {
        mActivity = activity;
        EventBus.getDefault().register(this);
        this.onFinishedListener = onFinishedListener;
    }

    public void onDestroy() {
        isDestroyed = true;
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadEvent(DownloadEvent event) {
        // On failure the pending task is dropped so a queued prompt is not shown later, but the UI
        // switches only if the dialog is already visible; progress events are likewise ignored
        // while it is hidden.
        switch (event.code) {
            case 17: // download failed
                mDialogTasks.removeAllElements();
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.switchUI(Update4Dialog.Type.DOWNLOAD_FAIL);
                }
                break;
            case 18: // download complete
                // On completion, INSTALL_NOW is queued; it shows at once if the gate is open,
                // otherwise when setIsTurn2FirstTab(true) arrives.
                if (mInfo != null)
                    addTask2ShowUpdate(mInfo, Update4Dialog.Type.INSTALL_NOW);
                break;
            case 19: // download progress
                if (updateDialog != null && updateDialog.isShowing()) {
                    updateDialog.updateProgress(event.progress);
                }
                break;
        }
    }

    public void checkNewVersion() {
        // Nothing is requested while LocalService reports an APK download in progress, which
        // avoids a second prompt or download for the same update.
        if (LocalService.isDownloadingApk()) return;
        boolean needRequest = SPUtil.getBoolen(LAST_IS_FORCE) || PubLicData.needCheckUpDate();
        if (needRequest) {
            requestUpdateInfo();
        }
    }

    public void setIsTurn2FirstTab(boolean isTurn2FirstTab) {
        this.isTurn2FirstTab = isTurn2FirstTab;
        // Replays the cached update info so that a dialog type queued while the gate was closed
        // appears now.
        if (mInfo != null) {
            checkState2showUpdateDialog(mInfo);
        }
    }

    private void requestUpdateInfo() {
        UpdateBiz.requestUpdateInfo(new BizObserver<UpdateInfo>() {
            @Override
            public void onSuccess(HttpResult<UpdateInfo> result) {
                if (isDestroyed) return;
                // The listener gets true here only when there is no new version; when there is
                // one, the dialog flow takes over and this path never calls it.
                mInfo = result.getData();
                cacheUpdateInfo(mInfo);
                checkUpdateState(mInfo);
                if (onFinishedListener != null
                        && !mInfo.hasNewVersion()) {
                    onFinishedListener.onCallback(true);
                }
            }

            @Override
            public int getViewTaskId() {
                return 0;
            }

            @Override
            public void onFailed(int code, String msg, UpdateInfo result) {
                if (isDestroyed) return;
                // A null argument records the check time but leaves the stored force flag from the
                // previous success untouched.
                cacheUpdateInfo(null);
                if (onFinishedListener != null) {
                    onFinishedListener.onCallback(true);
                }
            }
        });
    }

    private void cacheUpdateInfo(UpdateInfo info) {
        if (info != null) {
            SPUtil.putBoolean(LAST_IS_FORCE, info.isForce());
        }
        // Runs on success and failure alike, so the check interval restarts either way.
        PubLicData.tagCheckUpTime();
    }

    private void checkUpdateState(UpdateInfo info) {
        // Order matters: a valid, already downloaded APK skips straight to the install prompt.
        // Otherwise the user is asked when the update is forced or the device is off WiFi. On WiFi
        // with an optional update, the download starts silently, and its completion event later
        // queues INSTALL_NOW.
        if (mInfo.hasNewVersion()) {
            if (isValidApk(FileUtil.getApkFile(info.getValue()))) {
                addTask2ShowUpdate(info, Update4Dialog.Type.INSTALL_NOW);
                return;
            }
            boolean showUpdateDialog2User = mInfo.isForce() || !NetworkUtil.isWifi();
            if (showUpdateDialog2User) {
                //非WiFi下或强制升级，需要用户确认
                addTask2ShowUpdate(info, Update4Dialog.Type.UPDATE_NOW);
            } else {
                LocalService.startActionDownloadApk(mActivity, info);
            }
        }
    }

    private void addTask2ShowUpdate(UpdateInfo info, Update4Dialog.Type type) {
        mDialogTasks.removeAllElements();
        mDialogTasks.add(type);
        checkState2showUpdateDialog(info);
    }

    private void checkState2showUpdateDialog(UpdateInfo info) {
        // Returns without clearing the queue, so the task survives until the gate opens or a new
        // task replaces it.
        if (mActivity.isFinishing() || !isTurn2FirstTab) return;
        if (mDialogTasks.size() > 0) {
            if (updateDialog == null) {
                // The dialog is built once with the info of the first call and then reused; later
                // calls only switch its UI type.
                updateDialog = new Update4Dialog(mActivity, info);
            }
            updateDialog.switchUI(mDialogTasks.pop());
            mDialogTasks.removeAllElements();
            if (!updateDialog.isShowing()) {
                updateDialog.show();
            }
        }
    }


    /**
     * Accepts the file only if it parses as an APK whose package name equals this app's; a missing
     * file, an unparsable archive or any exception all give false.
     */
    private boolean isValidApk(File downloadedApkFile) {
        if (downloadedApkFile == null || !downloadedApkFile.exists()) return false;
        try {
            PackageManager pm = MyApp.context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageArchiveInfo(downloadedApkFile.getPath(), PackageManager.GET_ACTIVITIES);
            return packageInfo != null && packageInfo.packageName.equals(MyApp.context.getPackageName());
        } catch (Exception e) {
            return false;
        }
    }

}
