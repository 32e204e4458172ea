/*
 * Stand-in for AMap search's DistrictItem (not served): a city with its codes and centre.
 */
package com.amap.api.services.district;

import com.amap.api.services.core.LatLonPoint;

public class DistrictItem {
    private final String citycode;
    private final String adcode;
    private final LatLonPoint center;

    DistrictItem(String citycode, String adcode, LatLonPoint center) {
        this.citycode = citycode;
        this.adcode = adcode;
        this.center = center;
    }

    public String getCitycode() {
        return citycode;
    }

    public String getAdcode() {
        return adcode;
    }

    public LatLonPoint getCenter() {
        return center;
    }
}
