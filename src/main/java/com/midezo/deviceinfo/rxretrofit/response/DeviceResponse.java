package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/devices/{imei}.
 */
public class DeviceResponse extends BaseResponse {
}
