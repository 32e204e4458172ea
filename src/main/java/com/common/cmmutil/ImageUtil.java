/*
 * Opens a photo picker behind a runtime permission check. pickPhotoWithPermission asks
 * AndPermission for camera and storage access, tagging the request with a fixed private code. Each
 * callback acts only when it sees that code. On success, Matisse opens for the activity's result
 * with a camera entry, portrait-only, numbered selection capped at maxPhotoNum. On failure, a
 * permanent denial leads to a dialog that sends the user to system settings, since the app can no
 * longer ask; any other denial shows a short toast.
 */
package com.common.cmmutil;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.support.annotation.NonNull;
import android.widget.Toast;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;
import com.zendenor.ihr.MyApp;
import com.zendenor.ihr.R;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

/**
 * DESC: 关于图片的一些工具函数
 */

public class ImageUtil {
    public static void pickPhotoWithPermission(final Activity activity, int maxPhotoNum, final int requestCode) {
        AndPermission.with(activity)
                .requestCode(CAMERA_AND_PHOTO_PERMISSION_REQUEST)
                .permission(Permission.CAMERA, Permission.STORAGE)
                .rationale(new RationaleListener() {
                    @Override
                    public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                        if (requestCode == CAMERA_AND_PHOTO_PERMISSION_REQUEST) {
                            // 这里的对话框可以自定义，只要调用rationale.resume()就可以继续申请。
                            rationale.resume();
                        }
                    }
                })
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
                        if (requestCode == CAMERA_AND_PHOTO_PERMISSION_REQUEST) {
                            // Images only. Selected items show a count number, and capture(true)
                            // adds a camera tile. The CaptureStrategy authority string must match
                            // a FileProvider declared in the manifest for captured photos to get a
                            // shareable URI.
                            Matisse.from(activity)
                                    .choose(MimeType.ofImage())
                                    .countable(true)   //以计数的方式选择（显示白色圈圈）默认样式是角标
                                    .capture(true)
                                    .captureStrategy(new CaptureStrategy(true, "com.zendenor.ihr.fileprovider"))
                                    .maxSelectable(maxPhotoNum) //设置最多选择几张
                                    .gridExpectedSize(activity.getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                                    .thumbnailScale(0.85f)
                                    .imageEngine(new GlideEngine())
                                    .forResult(requestCode);
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
                        if (requestCode == CAMERA_AND_PHOTO_PERMISSION_REQUEST) {
                            // True when the user chose not to be asked again. Asking again would
                            // show no system prompt, so only the settings screen can grant access.
                            if (AndPermission.hasAlwaysDeniedPermission(activity, deniedPermissions)) {
                                AndPermission.defaultSettingDialog(activity, CAMERA_AND_PHOTO_PERMISSION_REQUEST)
                                        .setTitle("权限申请失败")
                                        .setMessage("您拒绝了我们必要的一些权限，无法使用该功能，请在设置中授权！")
                                        .setPositiveButton("好，去设置").show();
                            } else {
                                // Uses the application context, so the toast does not depend on
                                // the activity still being alive.
                                Toast.makeText(MyApp.context,
                                        "获取\"相机,相册\"权限失败",
                                        Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                })
                .start();
    }

    /**
     * Fixed code that ties this permission request to its rationale, success and failure
     * callbacks; each of them ignores any other code.
     */
    private static final int CAMERA_AND_PHOTO_PERMISSION_REQUEST = 1001;
}
