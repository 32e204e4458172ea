/*
 * Stand-in for AMap location's AMapLocationClientOption (not served): whether a single fix is
 * wanted.
 */
package com.amap.api.location;

public class AMapLocationClientOption {

    public enum AMapLocationMode {
        Hight_Accuracy
    }

    private boolean onceLocation;

    public AMapLocationClientOption() {
    }

    /** The stand-in device has one accuracy, so every mode gives the same fix. */
    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
