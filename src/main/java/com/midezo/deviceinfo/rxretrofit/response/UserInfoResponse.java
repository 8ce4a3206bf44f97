/*
 * Reads only the phone number, which is null when the answer lacks it.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/userinfo.
 */
public class UserInfoResponse extends BaseResponse {

    @Expose
    private String phone;

    public String getPhone() {
        return phone;
    }
}
