/*
 * Stand-in for AMap search's GeocodeSearch (not served), answering from BuiltInPlaces:
 * - geocode: the place whose name or address the text contains (the longest such match); else the
 *   known city the text names (its centre); else the first place whose name or address holds the
 *   text. A city parameter that names a known city limits the search; another value (e.g. "-1")
 *   limits nothing. No match gives an empty list.
 * - reverse geocode: the address of the nearest place when it lies within the query's radius, else
 *   the district of the nearest place.
 * Answers are posted to the main thread with code 1000.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.BuiltInPlaces;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        String text = query.locationName == null ? "" : query.locationName.trim();
        BuiltInPlaces.City city = BuiltInPlaces.cityOf(query.city);
        final List<GeocodeAddress> found = new ArrayList<GeocodeAddress>();
        LatLonPoint point = text.length() == 0 ? null : geocode(text, city);
        if (point != null) {
            found.add(new GeocodeAddress(point));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(new GeocodeResult(found), 1000);
                }
            }
        });
    }

    /** A place the text names, else a city the text names, else a place whose name or address holds the text. */
    private static LatLonPoint geocode(String text, BuiltInPlaces.City city) {
        BuiltInPlaces.Place best = null;
        int bestLength = 0;
        for (BuiltInPlaces.Place p : BuiltInPlaces.PLACES) {
            for (String s : new String[]{p.title, p.address}) {
                if ((city == null || p.city == city) && text.contains(s) && s.length() > bestLength) {
                    best = p;
                    bestLength = s.length();
                }
            }
        }
        if (best != null) {
            return best.point();
        }
        for (BuiltInPlaces.City c : BuiltInPlaces.CITIES) {
            if ((city == null || c == city) && text.contains(c.shortName())) {
                return new LatLonPoint(c.latitude, c.longitude);
            }
        }
        List<BuiltInPlaces.Place> partial = BuiltInPlaces.find(text, city);
        return partial.isEmpty() ? null : partial.get(0).point();
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        LatLonPoint point = query.point;
        BuiltInPlaces.Place nearest = BuiltInPlaces.nearestPlace(point.getLatitude(), point.getLongitude());
        final String address;
        if (BuiltInPlaces.distance(nearest, point) <= query.radius) {
            address = nearest.formatAddress() + nearest.title;
        } else {
            address = nearest.city.adminName() + nearest.district;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(new RegeocodeResult(new RegeocodeAddress(address)), 1000);
                }
            }
        });
    }
}
