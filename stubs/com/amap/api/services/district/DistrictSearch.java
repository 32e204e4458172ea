/*
 * Stand-in for AMap search's DistrictSearch (not served): answers with the known cities (from
 * BuiltInPlaces) that the keyword names, by name with or without 市, city code or adcode. The
 * answer is posted to the main thread with code 1000.
 */
package com.amap.api.services.district;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.BuiltInPlaces;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;

public class DistrictSearch {

    public interface OnDistrictSearchListener {
        void onDistrictSearched(DistrictResult result);
    }

    private OnDistrictSearchListener listener;
    private DistrictSearchQuery query;

    public DistrictSearch(Context context) {
    }

    public void setOnDistrictSearchListener(OnDistrictSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(DistrictSearchQuery query) {
        this.query = query;
    }

    public void searchDistrictAsyn() {
        final ArrayList<DistrictItem> items = new ArrayList<DistrictItem>();
        BuiltInPlaces.City city = BuiltInPlaces.cityOf(query == null ? null : query.keywords);
        if (city != null) {
            items.add(new DistrictItem(city.cityCode, city.adCode, new LatLonPoint(city.latitude, city.longitude)));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDistrictSearched(new DistrictResult(items,
                            new AMapException(AMapException.CODE_AMAP_SUCCESS, "success")));
                }
            }
        });
    }
}
