/*
 * Stand-in for AMap search's PoiSearch (not served): answers from BuiltInPlaces. Places match the
 * keyword (blank matches all) and, when a bound is set, lie within its radius of its centre
 * (distance computed from coordinates, nearest first when the bound asks to sort); without a bound the query's city limits
 * them when it is a known city. Paged by the query's page size (page 0 and 1 are the first page).
 * The result is posted to the main thread with code 1000.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.BuiltInPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageNum;
        private int pageSize = 20;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Query)) {
                return false;
            }
            Query q = (Query) o;
            return same(query, q.query) && same(ctgr, q.ctgr) && same(city, q.city)
                    && pageNum == q.pageNum && pageSize == q.pageSize;
        }

        @Override
        public int hashCode() {
            return (query + "|" + ctgr + "|" + city + "|" + pageNum + "|" + pageSize).hashCode();
        }

        private static boolean same(String a, String b) {
            return a == null ? b == null : a.equals(b);
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radius, boolean isDistanceSort) {
            this.center = center;
            this.radius = radius;
            this.distanceSort = isDistanceSort;
        }
    }

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        List<BuiltInPlaces.Place> found;
        if (bound != null) {
            found = BuiltInPlaces.around(bound.center, bound.radius, BuiltInPlaces.find(query.query, null),
                    bound.distanceSort);
        } else {
            found = BuiltInPlaces.find(query.query, BuiltInPlaces.cityOf(query.city));
        }
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        final ArrayList<PoiItem> pois = new ArrayList<PoiItem>();
        for (int i = from; i < found.size() && pois.size() < query.pageSize; i++) {
            pois.add(found.get(i).toPoiItem());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onPoiSearched(new PoiResult(query, pois), 1000);
                }
            }
        });
    }
}
