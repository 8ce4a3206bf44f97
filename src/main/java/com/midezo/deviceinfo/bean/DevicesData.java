package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET getway/devices/{imei}.
 */
public class DevicesData extends BaseResponse {
}
