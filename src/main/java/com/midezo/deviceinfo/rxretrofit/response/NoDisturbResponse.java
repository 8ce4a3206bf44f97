package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST devices/disturbBan/{vendor}/{imei}.
 */
public class NoDisturbResponse extends BaseResponse {
}
