/*
 * Reads only the id, which is 0 when the answer lacks it.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST/PATCH devices/voiceAlarm/{vendor}/{imei}: the id of the reminder.
 */
public class AddVoiceRemindResponse extends BaseResponse {

    /**
     * A long, so ids beyond int range still fit.
     */
    @Expose
    private long id;

    public long getId() {
        return id;
    }
}
