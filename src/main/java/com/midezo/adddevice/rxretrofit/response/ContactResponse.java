package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/devices/contact/{imei} (GET).
 */
public class ContactResponse extends BaseResponse {
}
