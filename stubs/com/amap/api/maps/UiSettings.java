/*
 * Stand-in for AMap's UiSettings (not served): which controls the map shows. The stand-in renderer
 * draws the scale bar and compass when enabled; the location button is not drawn.
 */
package com.amap.api.maps;

public class UiSettings {
    private final Runnable redraw;
    boolean compassEnabled;
    boolean scaleControlsEnabled;

    UiSettings(Runnable redraw) {
        this.redraw = redraw;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setCompassEnabled(boolean enabled) {
        compassEnabled = enabled;
        redraw.run();
    }

    public void setScaleControlsEnabled(boolean enabled) {
        scaleControlsEnabled = enabled;
        redraw.run();
    }
}
