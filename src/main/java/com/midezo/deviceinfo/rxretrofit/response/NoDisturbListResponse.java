package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET devices/disturbBan/{vendor}/{imei}.
 */
public class NoDisturbListResponse extends BaseResponse {
}
