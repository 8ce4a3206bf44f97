package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of 20000/devices/{imei}.
 */
public class DeviceMsgResponse extends BaseResponse {
}
