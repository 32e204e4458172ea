/*
 * Serializable holder for one location: parent code, name, code and district as strings, and
 * latitude and longitude as doubles, each set and read through plain accessors.
 */
package com.common.bean;

import java.io.Serializable;

public class MapLocation implements Serializable {

    /**
     * 上级城市编号
     */
    String cityparentCode;
    /**
     *
     * 当前城市名字
     */
    String cityName;
    /**
     * 当前城市编号
     */
    String cityCode;
    /**
     * 当前城市区县
     */
    String cityDistrict;
    /**
     *当前城市纬度
     */
    double cityLatitude;
    /**
     *当前城市经度
     */
    double cirtLongitude;

    /**
     * Longitude is stored and exposed under the name cirtLongitude, so code keyed on field or
     * accessor names must use that spelling.
     */
    public double getCirtLongitude() {
        return cirtLongitude;
    }

    /**
     * Both coordinates read 0.0 until their setters run, and that is indistinguishable here from a
     * real zero.
     */
    public double getCityLatitude() {
        return cityLatitude;
    }

    public void setCirtLongitude(double cirtLongitude) {
        this.cirtLongitude = cirtLongitude;
    }

    /**
     * cityDistrict has a setter but no getter, so only code in this package can read it directly.
     */
    public void setCityDistrict(String cityDistrict) {
        this.cityDistrict = cityDistrict;
    }

    public void setCityLatitude(double cityLatitude) {
        this.cityLatitude = cityLatitude;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCityparentCode() {
        return cityparentCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public void setCityparentCode(String cityparentCode) {
        this.cityparentCode = cityparentCode;
    }
}
