/*
 * Stand-in for AMap search's PoiItemExtension (not served): the stand-in's places carry no
 * extension data (opening hours, ratings).
 */
package com.amap.api.services.poisearch;

import android.os.Parcel;
import android.os.Parcelable;

public class PoiItemExtension implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<PoiItemExtension> CREATOR = new Creator<PoiItemExtension>() {
        @Override
        public PoiItemExtension createFromParcel(Parcel in) {
            return new PoiItemExtension();
        }

        @Override
        public PoiItemExtension[] newArray(int size) {
            return new PoiItemExtension[size];
        }
    };
}
