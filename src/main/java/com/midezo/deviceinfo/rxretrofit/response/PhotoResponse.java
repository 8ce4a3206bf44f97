package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/photograph/{vendor}/{imei}.
 */
public class PhotoResponse extends BaseResponse {
}
