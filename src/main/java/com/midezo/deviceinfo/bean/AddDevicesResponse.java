package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST getway/accounts/related-device.
 */
public class AddDevicesResponse extends BaseResponse {
}
