/*
 * Stand-in for AMap search's RegeocodeQuery (not served): a point and a search radius in metres
 * (the stand-in knows one coordinate type only).
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    final LatLonPoint point;
    final float radius;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
        this.radius = radius;
    }
}
