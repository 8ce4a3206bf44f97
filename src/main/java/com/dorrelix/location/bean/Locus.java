package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * One place of the watch's track: where (lon/lat, address), how it was found (type: GPS, WIFI,
 * LBS) and when (timestamp, in seconds).
 */
@Entity
public class Locus {

    @Id
    private Long id;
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

    @Generated
    public Locus(Long id, double lon, double lat, String address, String type, long timestamp) {
        this.id = id;
        this.lon = lon;
        this.lat = lat;
        this.address = address;
        this.type = type;
        this.timestamp = timestamp;
    }

    @Generated
    public Locus() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
