/*
 * The fence list as parsed by Gson, one Rails per fence.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Rails;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of GET getway/devices/rail/{imei}: the watch's fences.
 */
public class RailsListResponse extends BaseResponse {

    @Expose
    private List<Rails> rails;

    /**
     * Null when the answer has no rails field.
     */
    public List<Rails> getRails() {
        return rails;
    }
}
