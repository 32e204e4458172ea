/*
 * Stand-in for AMap's Marker (not served): a marker drawn by the stand-in map view until removed.
 */
package com.amap.api.maps.model;

public class Marker {
    private final Runnable redraw;
    private final java.util.List<Marker> owner;
    final MarkerOptions options;

    public Marker(MarkerOptions options, java.util.List<Marker> owner, Runnable redraw) {
        this.options = options;
        this.owner = owner;
        this.redraw = redraw;
    }

    public LatLng getPosition() {
        return options.position;
    }

    public BitmapDescriptor getIcon() {
        return options.icon;
    }

    public float getAnchorU() {
        return options.anchorU;
    }

    public float getAnchorV() {
        return options.anchorV;
    }

    public void setPosition(LatLng position) {
        options.position = position;
        redraw.run();
    }

    /** Markers here carry no title or snippet, so there is no info window to show. */
    public void showInfoWindow() {
    }

    public void hideInfoWindow() {
    }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }
}
