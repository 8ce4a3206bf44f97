/*
 * Carries the watch's battery percentage from the server's answer; only the exposed battery field
 * is read, through its getter.
 */
package com.dorrelix.location.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/{vendor}/{imei} asked for fields=battery: the watch's battery, in percent.
 */
public class BatteryResponse extends BaseResponse {

    @Expose
    private int battery;

    public int getBattery() {
        return battery;
    }
}
