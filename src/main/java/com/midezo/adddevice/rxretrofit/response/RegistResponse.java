/*
 * Getters only. Both values come from Gson parsing and stay null when the reply omits them.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of the account calls (register, login, WeChat): the account's openid and token.
 */
public class RegistResponse extends BaseResponse {

    @Expose
    private String openid;
    @Expose
    private String accesstoken;

    public String getOpenid() {
        return openid;
    }

    public String getAccesstoken() {
        return accesstoken;
    }
}
