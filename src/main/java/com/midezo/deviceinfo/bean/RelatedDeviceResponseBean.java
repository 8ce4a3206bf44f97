package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET getway/accounts/related-device.
 */
public class RelatedDeviceResponseBean extends BaseResponse {
}
