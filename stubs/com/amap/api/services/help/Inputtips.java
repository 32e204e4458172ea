/*
 * Stand-in for AMap search's Inputtips (not served): answers from BuiltInPlaces the places whose
 * name or address contains the keyword (at most 10), limited to the query's city when the limit is
 * set and the city is one the list knows (another value, e.g. "-1", limits nothing). The answer is
 * posted to the main thread with code 1000, as the server's reply would arrive.
 */
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.BuiltInPlaces;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        BuiltInPlaces.City city = query.getCityLimit() ? BuiltInPlaces.cityOf(query.getCity()) : null;
        final List<Tip> tips = new ArrayList<Tip>();
        if (query.getKeyword() != null && query.getKeyword().trim().length() > 0) {
            for (BuiltInPlaces.Place p : BuiltInPlaces.find(query.getKeyword(), city)) {
                if (tips.size() < 10) {
                    tips.add(new Tip(p.title, p.city.adminName() + p.district + p.address, p.point()));
                }
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetInputtips(tips, 1000);
                }
            }
        });
    }
}
