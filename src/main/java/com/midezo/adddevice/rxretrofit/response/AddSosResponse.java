package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/sos/{vendor}/{imei} (POST).
 */
public class AddSosResponse extends BaseResponse {
}
