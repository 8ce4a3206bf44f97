package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET devices/sos/{vendor}/{imei}.
 */
public class SosListResponse extends BaseResponse {
}
