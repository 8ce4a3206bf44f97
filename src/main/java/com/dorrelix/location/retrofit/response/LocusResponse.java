/*
 * The day's track as parsed by Gson, a list of Locus entries.
 */
package com.dorrelix.location.retrofit.response;

import com.dorrelix.location.bean.Locus;
import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.List;

/**
 * Answer of devices/location/{vendor}/{imei}: the places of the asked day, oldest first.
 */
public class LocusResponse extends BaseResponse {

    @Expose
    private List<Locus> locus;

    /**
     * Null when the answer has no locus field.
     */
    public List<Locus> getLocus() {
        return locus;
    }
}
