/*
 * Stand-in for the zxing capture library's CameraManager (not served). The camera is a device: this
 * one has no sensor, so it delivers the preview frames that a host puts on the device with
 * setDeviceFrame (a test holding a QR code image before the scanner screen). Each frame is taken
 * by one request; a request without a frame stays pending until the next one is put.
 */
package com.google.zxing.client.android.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

public class CameraManager {

    public interface PreviewCallback {
        void onPreviewFrame(Bitmap frame);
    }

    private static Bitmap deviceFrame;
    private static CameraManager open;

    private PreviewCallback pending;

    public CameraManager(Context context) {
    }

    /** Puts a frame in front of the device's lens (null removes it). */
    public static void setDeviceFrame(Bitmap frame) {
        deviceFrame = frame;
        if (open != null && open.pending != null && frame != null) {
            open.deliver();
        }
    }

    public void openDriver() {
        open = this;
    }

    public void closeDriver() {
        if (open == this) {
            open = null;
        }
        pending = null;
    }

    public boolean isOpen() {
        return open == this;
    }

    /** Asks for one preview frame, delivered on the main thread. */
    public void requestPreviewFrame(PreviewCallback callback) {
        pending = callback;
        if (isOpen() && deviceFrame != null) {
            deliver();
        }
    }

    private void deliver() {
        final PreviewCallback callback = pending;
        final Bitmap frame = deviceFrame;
        pending = null;
        deviceFrame = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (isOpen()) {
                    callback.onPreviewFrame(frame);
                }
            }
        });
    }
}
