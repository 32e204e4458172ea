/*
 * Update prompt dialog that shows the version description and one action at a time. The
 * constructor inflates the layout and wires the buttons. switchUI and updateProgress both go
 * through showUI, which keeps the content area plus one other root child visible. Update and retry
 * start LocalService with the same UpdateInfo, and install broadcasts the install intent. When the
 * update is forced, the close button is hidden and none of these buttons dismisses the dialog.
 */
package com.zendenor.ihr.update;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.common.cmmutil.DClickUtil;
import com.common.receiver.UpdateReceiver;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.userFragment.bean.UpdateInfo;

/**
 * 更新对话框
 */
public class Update4Dialog extends Dialog implements View.OnClickListener {

    private final UpdateInfo mInfo;
    private final ViewGroup mRootView;
    private final View mContentLayout;
    private final View mUpdateNowBtn;
    private final View mInstallBtn;
    private final View mDownloadFainBtn;
    private final TextView mProgressTv;

    /**
     * Chooses which action view switchUI reveals.
     */
    enum Type {
        UPDATE_NOW, INSTALL_NOW, DOWNLOAD_FAIL
    }


    protected Update4Dialog(@NonNull Context context, UpdateInfo info) {
        super(context, R.style.dialogTheme);
        this.mInfo = info;
        mRootView = (ViewGroup) View.inflate(context, R.layout.dialog_update_4_apk, null);
        setContentView(mRootView);

        mContentLayout   = mRootView.findViewById(R.id.dialog_update_content_layout);
        TextView mDescTv = (TextView) mRootView.findViewById(R.id.dialog_update_content);// 更新内容
        mProgressTv      = (TextView) mRootView.findViewById(R.id.dialog_update_progress);
        mUpdateNowBtn    = mRootView.findViewById(R.id.dialog_update_update_new); // 立即更新
        mInstallBtn      = mRootView.findViewById(R.id.dialog_update_install_new);         // 安装
        mDownloadFainBtn = mRootView.findViewById(R.id.dialog_update_download_fail);// 下载失败
        View mCloseImg   = mRootView.findViewById(R.id.dialog_update_close);  // 关闭

        mDescTv.setText(mInfo.getVersionDesc());
        // A forced update hides the close button. Because cancelable is turned off below, neither
        // back nor an outside touch can close the dialog either.
        if (mInfo.isForce()) {
            mCloseImg.setVisibility(View.GONE);
        } else {
            mCloseImg.setVisibility(View.VISIBLE);
            mCloseImg.setOnClickListener(this);
        }
        mUpdateNowBtn.setOnClickListener(this);
        mInstallBtn.setOnClickListener(this);
        mDownloadFainBtn.setOnClickListener(this);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    public void switchUI(Type type) {
        switch (type) {
            case INSTALL_NOW:
                showUI(mInstallBtn);
                break;
            case UPDATE_NOW:
                showUI(mUpdateNowBtn);
                break;
            case DOWNLOAD_FAIL:
                showUI(mDownloadFainBtn);
                break;
        }
    }

    public void updateProgress(int progress) {
        String str = "下载中...（" + progress + "%）";
        mProgressTv.setText(str);
        // showUI runs only when the progress text is not yet visible. For example, the first tick
        // at 5% reveals it, and a later tick at 60% only changes the text.
        if (mProgressTv.getVisibility() != View.VISIBLE) {
            showUI(mProgressTv);
        }
    }

    /**
     * Only direct children of mRootView are visited. The content layout and iV stay visible and
     * every other child is hidden, so a view nested deeper would never be toggled.
     */
    private void showUI(View iV) {
        for (int i = 0, count = mRootView.getChildCount(); i < count; i++) {
            View v = mRootView.getChildAt(i);
            if (v.equals(mContentLayout) || v.equals(iV)) {
                v.setVisibility(View.VISIBLE);
            } else {
                v.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // A click that DClickUtil.doubleClick() flags is dropped before any action runs.
        if (DClickUtil.doubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.dialog_update_close:
                // 关闭对话框
                Update4Dialog.this.dismiss();
                break;
            case R.id.dialog_update_update_new:
                // A non-forced update closes the dialog. A forced one keeps it open so the
                // progress and install views can still be shown.
                if (!mInfo.isForce()) {
                    Update4Dialog.this.dismiss();
                }
                LocalService.startActionDownloadApk(getContext(), mInfo);
                break;
            case R.id.dialog_update_install_new:
                if (!mInfo.isForce()) {
                    Update4Dialog.this.dismiss();
                }
                // mInfo.getValue() is the same name LocalService used to create the apk file.
                MyApp.context.sendBroadcast(UpdateReceiver.getApkInstallIntent(mInfo.getValue()));
                break;
            case R.id.dialog_update_download_fail:
                // Retry restarts the download and leaves the dialog open.
                LocalService.startActionDownloadApk(getContext(), mInfo);
                break;
            default:
                break;
        }
    }
}
