/*
 * Stand-in for AMap's LocationSource (not served): the app's provider of fixes for the map's
 * location layer.
 */
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
