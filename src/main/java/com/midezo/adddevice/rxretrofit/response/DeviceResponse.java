/*
 * Gson fills the three fields, and there are no setters. @Expose matters only when the Gson
 * instance excludes unexposed fields. A field the reply leaves out stays null.
 */
package com.midezo.adddevice.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/after: whether the watch is bound, and to which admin.
 */
public class DeviceResponse extends BaseResponse {

    @Expose
    private String binded_status;
    @Expose
    private String admin_phone;
    @Expose
    private String admin_openid;

    /**
     * Returned as raw text. The values it may hold are not interpreted here.
     */
    public String getBinded_status() {
        return binded_status;
    }

    public String getAdmin_phone() {
        return admin_phone;
    }

    public String getAdmin_openid() {
        return admin_openid;
    }
}
