package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/inquire/{imei}.
 */
public class TrafficResponse extends BaseResponse {
}
