package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST devices/sos/{vendor}/{imei}.
 */
public class AddSosResponse extends BaseResponse {
}
