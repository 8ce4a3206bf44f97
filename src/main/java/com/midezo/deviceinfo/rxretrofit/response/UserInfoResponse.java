package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/userinfo.
 */
public class UserInfoResponse extends BaseResponse {
}
