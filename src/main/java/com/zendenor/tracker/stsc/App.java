/*
 * Holds the identity, device, location and channel data for one tracked application run. The
 * constructor gives each instance its own run id and creation timestamp, and setters fill in the
 * rest. Channel and start source are also copied into the props map, which getProps returns
 * directly, so callers read and can change that same map. Latitude and longitude are stored as
 * doubles but returned as strings, and zero counts as unset.
 */
package com.zendenor.tracker.stsc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class App {
    private static final String TAG = "zlstscTracker_App";
    
    private String id;
    private String runId;
    private Map<String, String> props;
    private String appver;
    private String userId;
    private int msglen = 0;
    private long timestamp;
    private String le_uid;
    /**
     * String fields start as "" rather than null, so their getters return empty strings until set,
     * unless a setter is later passed null.
     */
    private String province = "";
    private String city = "";
    private double longitude = 0;
    private double latitude = 0;
    private String igt_type = "";
    private String pkg_name = "";
    private String uid = "";
    private String channel = "";
    private String device_id = "";
    private String country = "";
    private String zluid = "";
    private String dvctype = "";
    private boolean userHolder = false;
    private boolean storeHolder = false;

    App(String id) {
        props = new HashMap<String, String>();
        this.id = id;
        // A random UUID with its dashes removed gives a 32-character hex id that differs for each
        // App instance.
        this.runId = UUID.randomUUID().toString().replace("-", "");
        // Creation time in wall-clock milliseconds; no method shown here reads or changes it
        // afterwards.
        this.timestamp = System.currentTimeMillis();
    }

    public String getId() {
        return id;
    }

    public String getRunId() {
        return runId;
    }

    public void setVersion(String ver) {
        appver = ver;
    }

    public String getVersion() {
        return appver;
    }

    /**
     * userHolder records whether a non-null signed user id is present, and passing null clears it.
     */
    public void setSignedUserId(String userId) {
        this.userId = userId;
        if (userId == null) {
            userHolder = false;
        } else {
            userHolder = true;
        }
    }

    public String getSignedUserId() {
        return userId;
    }

    /**
     * A null channel is ignored, so an earlier value stays in both the field and props.
     */
    public void setChannel(String channel) {
        if (channel != null) {
            this.channel = channel;
            props.put("channel", channel);
        }
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The start source is kept only in props under "startFrom" and has no field or getter of its
     * own.
     */
    public void setStartFrom(String startFrom) {
        if (startFrom != null) {
            props.put("startFrom", startFrom);
        }
    }

    /**
     * Returns the live map rather than a copy, so changes made here or by the caller are shared.
     */
    public Map<String, String> getProps() {
        return props;
    }

    public ZLEvtMsg createZLEvtMsg() {
        return new ZLEvtMsg();
    }

    public void setLe_uid(String le_uid) {
        this.le_uid = le_uid;
    }

    public String getLe_uid() {
        return le_uid;
    }

    public void setZluid(String value) {
        this.zluid = value;
    }

    public String getZluid() {
        return this.zluid;
    }

    public void setDvctype(String value) {
        this.dvctype = value;
    }

    public String getDvctype() {
        return this.dvctype;
    }

    public void setProvince(String value) {
        this.province = value;
    }
    public String getProvince() {
        return this.province;
    }

    public void setCity(String value) {
        this.city = value;
    }

    public String getCity() {
        return this.city;
    }

    public void setLatitude(double value) {
        this.latitude = value;
    }

    // empty when no latitude is set
    public String getLatitude() {
        // For example, 39.9 gives "39.9", while exactly 0.0 (and also -0.0, since -0.0 != 0 is
        // false) gives "", even for a real position on the equator.
        if (this.latitude != 0) return Double.toString(this.latitude);
        return "";
    }

    public void setLongitude(double value) {
        this.longitude = value;
    }

    // empty when no longitude is set
    public String getLongitude() {
        // Works like latitude: any value equal to zero, including a real position on the prime
        // meridian, gives "".
        if (this.longitude != 0) return Double.toString(this.longitude);
        return "";
    }

    public void setIgt_type(String value) {
        this.igt_type= value;
    }
    public String getIgt_type() {
        return this.igt_type;
    }

    public void setUid(String value) {
        this.uid= value;
    }
    public String getUid() {
        return this.uid;
    }

    public void setPkg_name(String value) {
        this.pkg_name= value;
    }
    public String getPkg_name() {
        return this.pkg_name;
    }
    public void setDevice_id(String value) {
        this.device_id= value;
    }

    public String getDevice_id() {
        return this.device_id;
    }

    public void setCountry(String value) {
        this.country= value;
    }

    public String getCountry() {
        return this.country;
    }


}
