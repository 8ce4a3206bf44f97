package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET getway/devices/contact/{imei}.
 */
public class QueryContactResponse extends BaseResponse {
}
