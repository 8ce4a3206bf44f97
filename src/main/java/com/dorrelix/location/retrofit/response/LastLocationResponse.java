/*
 * The fields of the last-location answer that Gson fills in, with read-only getters.
 */
package com.dorrelix.location.retrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET devices/location/last/{vendor}/{imei}: the last place the watch reported, how it was
 * found (type: GPS, WIFI, LBS) and when (timestamp, in seconds).
 */
public class LastLocationResponse extends BaseResponse {

    @Expose
    private double lon;
    @Expose
    private double lat;
    @Expose
    private String address;
    @Expose
    private String type;
    @Expose
    private long timestamp;

    public double getLon() {
        return lon;
    }

    public double getLat() {
        return lat;
    }

    public String getAddress() {
        return address;
    }

    public String getType() {
        return type;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
