package com.zendenor.mapwidget.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图页面的基类：进入页面时检查定位权限，缺少的一次性申请（只申请一次）。
 */
public class CheckPermissionsActivity extends Activity {

    private static final int PERMISSON_REQUESTCODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };

    private boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedCheck && Build.VERSION.SDK_INT >= 23) {
            isNeedCheck = false;
            List<String> denied = new ArrayList<String>();
            for (String permission : needPermissions) {
                if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
            if (!denied.isEmpty()) {
                requestPermissions(denied.toArray(new String[denied.size()]), PERMISSON_REQUESTCODE);
            }
        }
    }
}
