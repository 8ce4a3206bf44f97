/*
 * Holds one DeviceInfo in a static field that is shared process-wide; getInfo returns null until
 * setInfo has been called.
 */
package com.evdenix.watch.utils;

import com.lk.baselibrary.dao.DeviceInfo;

public class DeviceInfoUtils {
    private static DeviceInfo info;

    public DeviceInfoUtils() {
    }


    public static DeviceInfo getInfo() {
        return info;
    }

    public static void setInfo(DeviceInfo info) {
        DeviceInfoUtils.info = info;
    }
}
