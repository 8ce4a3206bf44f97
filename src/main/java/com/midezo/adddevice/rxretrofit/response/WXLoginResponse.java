/*
 * Does not extend BaseResponse. Both fields come only from parsing and stay null when missing.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;

/**
 * Answer of WeChat's sns/oauth2/access_token.
 */
public class WXLoginResponse {

    @Expose
    private String access_token;
    @Expose
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
