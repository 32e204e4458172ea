/*
 * Stand-in for AMap location's AMapLocation (not served): a position fix with its city and
 * district and an error code (0 = success).
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String city;
    private final String district;

    AMapLocation(double latitude, double longitude, String city, String district, int errorCode) {
        super("lbs");
        setLatitude(latitude);
        setLongitude(longitude);
        setTime(System.currentTimeMillis());
        this.city = city;
        this.district = district;
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }
}
