/*
 * Stand-in for AMap search's DistrictResult (not served): the districts found and the result code.
 */
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {
    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    public AMapException getAMapException() {
        return exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }
}
