/*
 * Stand-in for AMap's Projection (not served): Web Mercator between map coordinates and pixels of
 * the map view at the current camera (256 px tiles, the camera target at the view's centre).
 */
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.LatLng;

public class Projection {
    private final AMap map;

    Projection(AMap map) {
        this.map = map;
    }

    private double worldSize() {
        return 256 * Math.pow(2, map.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double s = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize();
    }

    public Point toScreenLocation(LatLng latLng) {
        double x = worldX(latLng.longitude) - worldX(map.target.longitude) + map.view.getWidth() / 2.0;
        double y = worldY(latLng.latitude) - worldY(map.target.latitude) + map.view.getHeight() / 2.0;
        return new Point((int) Math.round(x), (int) Math.round(y));
    }

    public LatLng fromScreenLocation(Point point) {
        double x = point.x - map.view.getWidth() / 2.0 + worldX(map.target.longitude);
        double y = point.y - map.view.getHeight() / 2.0 + worldY(map.target.latitude);
        double longitude = x / worldSize() * 360 - 180;
        double n = Math.PI - 2 * Math.PI * y / worldSize();
        double latitude = Math.toDegrees(Math.atan(Math.sinh(n)));
        return new LatLng(latitude, longitude);
    }
}
