package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of PATCH getway/devices/contact/{imei} and getway/accounts/userinfo.
 */
public class AlterContactResponse extends BaseResponse {
}
