/*
 * Stand-in for AMap's MarkerOptions (not served): position, icon and anchor of a marker to add.
 */
package com.amap.api.maps.model;

public class MarkerOptions {
    LatLng position;
    BitmapDescriptor icon;
    float anchorU = 0.5f;
    float anchorV = 1.0f;

    public MarkerOptions() {
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /** The stand-in renderer draws flat, so this changes nothing. */
    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
