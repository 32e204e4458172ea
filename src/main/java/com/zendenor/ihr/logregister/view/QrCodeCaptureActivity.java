/*
 * Shows a camera preview for QR scanning and sends a decoded code to the scan-login screen when
 * its text contains a fixed route substring. BaseCaptureActivity runs the camera and calls
 * getSurfaceView for the preview and dealDecode for each result; this class supplies both and sets
 * up the title bar. Network state decides what is shown: onResume and the NetworkStateReceiver,
 * which is registered in onResume and unregistered in onPause, both switch between the live
 * scanner frame plus reScan and a static image with an error text. Results are ignored while
 * offline; otherwise the activity finishes after every decode.
 */
package com.zendenor.ihr.logregister.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.cmmutil.MyUtil;
import com.common.cmmutil.NetworkUtil;
import com.google.zxing.Result;
import com.google.zxing.client.android.AutoScannerView;
import com.google.zxing.client.android.BaseCaptureActivity;
import com.zendenor.ihr.R;
import com.zendenor.ihr.userInfo.scanLogin.view.ScanCoLoginActivity;
import com.zendenor.mapwidget.utils.Utils;

/**
 * 摄像头扫描二维码
 */
public class QrCodeCaptureActivity extends BaseCaptureActivity {

    /*
	 * 标题相关
	 */
    private RelativeLayout backLy;
    private TextView title;

    private AutoScannerView autoScannerView;
    private ImageView autoscanner_view2;
    private TextView networkErrrorView;
    private NetworkStateReceiver networkReceiver;
    private SurfaceView surfaceView;
    /**
     * Any message posted to this handler, whatever its what value, relaunches the app through
     * restartApplication.
     */
    private Handler _handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // 重启应用
            restartApplication();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById lookups below, or they return null.
        setContentView(R.layout.activity_capture);
        /*初始化控件*/
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        /*
		 * title
		 */
        backLy = (RelativeLayout) findViewById(R.id.backLy);
        title = (TextView) findViewById(R.id.title);
        autoScannerView = (AutoScannerView) findViewById(R.id.autoscanner_view);
        autoscanner_view2 = (ImageView) findViewById(R.id.autoscanner_view2);
        networkErrrorView = (TextView) findViewById(R.id.network_error);

        initViews();
        /*初始化标题*/
        backLy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                QrCodeCaptureActivity.this.finish();

            }
        });
        title.setText("扫描二维码");
        // The receiver is only created here; registration waits for onResume, so it receives
        // broadcasts only while the activity is in the foreground.
        networkReceiver = new NetworkStateReceiver();
    }

    /*初始化控件*/
    private void initViews() {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /*失去焦点的时候*/
    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with registerReceiver in onResume; the two calls must stay symmetric, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        unregisterReceiver(networkReceiver);
    }

    /*获得焦点的时候*/
    @Override
    protected void onResume() {
        super.onResume();
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // cameraManager comes from BaseCaptureActivity and is handed to the scanner view on every
        // resume, before reScan may run.
        autoScannerView.setCameraManager(cameraManager);
        // Online: show the animated scanner frame and restart scanning. Offline: hide it and show
        // the static image with the network error text.
        if(NetworkUtil.isNetAvailable(this)){
            autoScannerView.setVisibility(View.VISIBLE);
            autoscanner_view2.setVisibility(View.GONE);
            networkErrrorView.setVisibility(View.GONE);
            reScan();
        }else{
            autoScannerView.setVisibility(View.GONE);
            autoscanner_view2.setVisibility(View.VISIBLE);
            networkErrrorView.setVisibility(View.VISIBLE);
        }
    }

    // 重启应用
    private void restartApplication() {
        final Intent intent = getPackageManager()
                .getLaunchIntentForPackage(getPackageName());
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the launch
        // activity, so that screen comes back to the top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /*点击返回按钮的事件*/
    @Override
    public void onBackPressed() {
        // Back uses the same path as the left title button, so the soft keyboard is hidden before
        // the activity finishes.
        onLeftButtonClick();

    }

    /**
     * 假如使用左右两个按钮的标题栏，点击左边按钮事件
     */
    protected void onLeftButtonClick() {
        Utils.hideSoftKeyBoardActivity(this);
        this.finish();
    }

    @Override
    public SurfaceView getSurfaceView() {
        // If the base class asks for the preview before onCreate has stored the field, the view is
        // looked up directly instead.
        return (surfaceView == null) ? (SurfaceView) findViewById(R.id.preview_view)
                : surfaceView;
    }

    @Override
    public void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor) {
        // While offline, a decoded result is dropped with no feedback and the activity stays open.
        if(NetworkUtil.isNetAvailable(this)){
            String qrCode = rawResult.getText();
            // The beep and vibration run before validation, so the user gets feedback for any
            // decoded code, valid or not.
            playBeepSoundAndVibrate(true, false);
            // The trim check catches whitespace-only text that isEmpty lets through: for "  ",
            // isEmpty is false but the trimmed length is 0, so the toast is shown.
            if (TextUtils.isEmpty(qrCode) || qrCode.trim().length() <= 0) {
                MyUtil.showToast("二维码内容格式不正确");
                this.finish();
            }else{
                // This is a substring match anywhere in the text, and the full text is passed to
                // ScanCoLoginActivity.
                if(qrCode.contains("apipre.jobportal.example/passport/qrroute?qrcode")){
                    ScanCoLoginActivity.invoke(this,qrCode);
                    this.finish();
                }else{
                    MyUtil.showToast("二维码内容格式不正确");
                    this.finish();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 实现类，接收广播
     *
     */
    class NetworkStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {
            // This repeats the onResume logic, so a connectivity change while the scanner is open
            // switches the display and restarts scanning once the network returns.
            if(NetworkUtil.isNetAvailable(QrCodeCaptureActivity.this)){
                autoScannerView.setVisibility(View.VISIBLE);
                autoscanner_view2.setVisibility(View.GONE);
                networkErrrorView.setVisibility(View.GONE);
                reScan();
            }else{
                autoScannerView.setVisibility(View.GONE);
                autoscanner_view2.setVisibility(View.VISIBLE);
                networkErrrorView.setVisibility(View.VISIBLE);
            }
        }
    }

}
