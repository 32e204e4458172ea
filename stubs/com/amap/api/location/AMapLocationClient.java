/*
 * Stand-in for AMap location's AMapLocationClient (not served). The location device: it reports
 * one fixed position, set by the system property "amap.fix" as "latitude,longitude" (default
 * 39.908750,116.397499 in Beijing), with the city and district of the nearest built-in place.
 * startLocation posts the fix to the main thread; the device stands still, so one fix is all a
 * continuous request gets too. The served SDK's constructor declares a checked exception; the
 * tree calls it without a try, so this one does not.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.BuiltInPlaces;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocation lastKnown;
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started) {
                    return;
                }
                lastKnown = deviceFix();
                if (option.isOnceLocation()) {
                    started = false;
                }
                if (listener != null) {
                    listener.onLocationChanged(lastKnown);
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    private static AMapLocation deviceFix() {
        String[] fix = System.getProperty("amap.fix", "39.908750,116.397499").split(",");
        double latitude = Double.parseDouble(fix[0].trim());
        double longitude = Double.parseDouble(fix[1].trim());
        BuiltInPlaces.Place near = BuiltInPlaces.nearestPlace(latitude, longitude);
        return new AMapLocation(latitude, longitude, near.city.name, near.district, 0);
    }
}
