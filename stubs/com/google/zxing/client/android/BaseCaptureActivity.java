/*
 * Stand-in for the zxing capture library's BaseCaptureActivity (not served): opens the stand-in
 * camera while resumed and, on reScan, takes one preview frame and decodes it with zxing core
 * (QR and the other formats MultiFormatReader knows). A decoded frame goes to dealDecode; a frame
 * without a code asks for the next one. There is no sound device: the beep is silent, the vibrator
 * is the platform's.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.client.android.camera.CameraManager;
import com.google.zxing.common.HybridBinarizer;

public abstract class BaseCaptureActivity extends Activity {

    protected CameraManager cameraManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = new CameraManager(getApplication());
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager.openDriver();
    }

    @Override
    protected void onPause() {
        cameraManager.closeDriver();
        super.onPause();
    }

    public abstract SurfaceView getSurfaceView();

    public abstract void dealDecode(Result rawResult, Bitmap barcode, float scaleFactor);

    /** Starts (again) to look for a code in the camera's frames. */
    public void reScan() {
        cameraManager.requestPreviewFrame(new CameraManager.PreviewCallback() {
            @Override
            public void onPreviewFrame(Bitmap frame) {
                Result result = decode(frame);
                if (result != null) {
                    dealDecode(result, frame, 1.0f);
                } else {
                    reScan();
                }
            }
        });
    }

    public void playBeepSoundAndVibrate(boolean playBeep, boolean vibrate) {
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
    }

    private static Result decode(Bitmap frame) {
        int w = frame.getWidth(), h = frame.getHeight();
        int[] pixels = new int[w * h];
        frame.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))));
        } catch (NotFoundException e) {
            return null;
        }
    }
}
