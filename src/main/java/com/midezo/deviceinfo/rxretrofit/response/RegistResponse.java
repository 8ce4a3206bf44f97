package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST getway/accounts.
 */
public class RegistResponse extends BaseResponse {
}
