package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of PATCH getway/devices/{imei}.
 */
public class DevicesValue extends BaseResponse {
}
