package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/sos/{vendor}/{imei} (GET).
 */
public class SosListResponse extends BaseResponse {
}
