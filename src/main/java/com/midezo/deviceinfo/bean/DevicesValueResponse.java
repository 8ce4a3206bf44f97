/*
 * Reads only ownedDevices, which stays null when the answer lacks it; the getter returns the
 * stored list itself, not a copy.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.ArrayList;

/**
 * Answer of GET getway/accounts/related-device read as profiles: the user's watches.
 */
public class DevicesValueResponse extends BaseResponse {

    @Expose
    private ArrayList<DevicesValue> ownedDevices;

    public ArrayList<DevicesValue> getOwnedDevices() {
        return ownedDevices;
    }
}
