package com.common.cmmutil;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermissionsUtil {
    /**
     * Not set by start, so no Activity is kept after a start call returns.
     */
    @SuppressLint("StaticFieldLeak")
    private static PermissionsUtil mPermissionsUtil;
    /**
     * 申请权限回调结果
     */
    private int PERMISSON_BACKCODE = 0;

    //存储授权码
    public static final int ASK_STOREGE = 0;

    public static final int ASK_PHONE = 1;

    //授权申请
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //拨打电话
    private static String[] PERMISSIONS_CALL = {Manifest.permission.CALL_PHONE};
    private Activity context;

    /**
     * 构造方法
     *
     * @param activity       activity
     * @param backCode       回调码
     */
    private PermissionsUtil(Activity activity, int backCode) {
        context = activity;
        PERMISSON_BACKCODE = backCode;

    }

    /**
     * Keeps neither the activity nor the request code. Nothing is checked or requested here.
     */
    public static void start(Activity activity, int code) {
        new PermissionsUtil(activity, code);
    }

    /**
     * Asks the system only for the permissions that findDeniedPermissions selects. The given code
     * is echoed back in onRequestPermissionsResult.
     */
    public static void start(Activity activity, int code, String... permissions) {
        PermissionsUtil util = new PermissionsUtil(activity, code);
        util.checkPermissions(activity, permissions);
    }

    private void checkPermissions(Activity activity, String... permissions) {
        //查找没有授权的权限
        List<String> needPermissions = findDeniedPermissions(activity, permissions);
        //判断权限是否都授权了
        if (needPermissions != null && needPermissions.size() > 0) {
            ActivityCompat.requestPermissions(activity, needPermissions.toArray(new String[needPermissions.size()]), PERMISSON_BACKCODE);
        }
    }

    /**
     * 筛选出没有授权的权限
     *
     * @param activity    activity
     * @param permissions 权限集合
     * @return 没有授权的权限
     */
    private List<String> findDeniedPermissions(Activity activity, String[] permissions) {
        List<String> needRequestPermissionList = new ArrayList<>();
        for (String perm : permissions) {
            // A permission is requested again when it is not granted, or when a rationale should
            // be shown.
            if (ContextCompat.checkSelfPermission(activity, perm) != PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, perm)) {
                needRequestPermissionList.add(perm);
            }
        }
        return needRequestPermissionList;
    }

    /**
     * 是否有未通过权限
     *
     * @param mActivity
     * @param permission
     * @return true 有未通过 ；false 验证通过
     */
    public static boolean notPermission(Activity mActivity, String[] permission) {
        // Returns true at the first permission not granted. An exception, such as a null array,
        // makes it return false.
        try {
            for (String p : permission) {
                if (mActivity.checkCallingOrSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Only the single permission is checked, but the whole group is requested. The fixed request
     * code 1001 is used, not the one from start.
     */
    private static boolean checkPermission(Activity mActivity, String permission, String[] permissions) {
        if (ActivityCompat.checkSelfPermission(mActivity, permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(mActivity, permissions, 1001);
            return false;
        }
        return true;
    }

    /**
     * The result of checkPermission is dropped. Unknown types do nothing.
     */
    public static void permissionPass(Activity mActivity, int type) {
        switch (type) {
            case ASK_PHONE: {
                checkPermission(mActivity, Manifest.permission.CALL_PHONE, PERMISSIONS_CALL);
                break;
            }
            case ASK_STOREGE:
                checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSIONS_STORAGE);
                break;
            default:
                break;
        }
    }

    /**
     * 判断权限是否已经赋予
     *
     * @param mContext:     上下文
     * @param permission:   需要进行判断的权限
     * @param mPackageName: 判断的包
     * @return false: 未授权; true: 已授权
     */
    private static boolean checkPermission(@NonNull Context mContext,
                                           @NonNull String permission,
                                           @NonNull String mPackageName) {

        final PackageManager mPackageManager = mContext.getPackageManager();

        if (mPackageManager.checkPermission(permission, mPackageName) !=
                PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 处理回调结果。
     *
     * @param grantResults 授权结果
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // Verify that each required permission has been granted, otherwise return false.
        if (grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            // An empty array is handled above and returns false.
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
