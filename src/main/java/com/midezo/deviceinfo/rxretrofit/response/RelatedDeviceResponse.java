package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET getway/accounts/related-device.
 */
public class RelatedDeviceResponse extends BaseResponse {
}
