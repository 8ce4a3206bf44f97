package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A fence (电子围栏) of the watch: a circle of radius metres round lon/lat, watched while status is
 * on, between starttime and endedtime on the days of week.
 */
@Entity
public class Rails {

    @Id
    @Expose
    private String id;
    @Expose
    private String name;
    @Expose
    private float lon;
    @Expose
    private float lat;
    @Expose
    private int radius;
    @Expose
    private String address;
    @Expose
    private int status;
    @Expose
    private String starttime;
    @Expose
    private String endedtime;
    @Expose
    private String week;

    @Generated
    public Rails(String id, String name, float lon, float lat, int radius, String address, int status, String starttime, String endedtime, String week) {
        this.id = id;
        this.name = name;
        this.lon = lon;
        this.lat = lat;
        this.radius = radius;
        this.address = address;
        this.status = status;
        this.starttime = starttime;
        this.endedtime = endedtime;
        this.week = week;
    }

    @Generated
    public Rails() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getLon() {
        return lon;
    }

    public void setLon(float lon) {
        this.lon = lon;
    }

    public float getLat() {
        return lat;
    }

    public void setLat(float lat) {
        this.lat = lat;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndedtime() {
        return endedtime;
    }

    public void setEndedtime(String endedtime) {
        this.endedtime = endedtime;
    }

    public String getWeek() {
        return week;
    }

    public void setWeek(String week) {
        this.week = week;
    }
}
