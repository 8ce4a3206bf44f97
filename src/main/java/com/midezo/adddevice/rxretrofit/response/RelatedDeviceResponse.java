package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/related-device.
 */
public class RelatedDeviceResponse extends BaseResponse {
}
