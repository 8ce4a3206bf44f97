/*
 * Carries the owned-device list of the answer; getOwnedDevices returns the parsed list as is, and
 * it is null when the answer lacks the field.
 */
package com.evdenix.watch.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.OwnedDevicesInfo;

import java.util.List;

/**
 * Answer of getway/accounts/related-device: the watches the user owns.
 */
public class DeviceResponse extends BaseResponse {

    @Expose
    private List<OwnedDevicesInfo> ownedDevices;

    public List<OwnedDevicesInfo> getOwnedDevices() {
        return ownedDevices;
    }
}
