package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/operation/{imei} and getway/accounts/{openid}.
 */
public class MonitorRespones extends BaseResponse {
}
