/*
 * Reminders parse straight into VoiceRemindInfo from com.lk.baselibrary.dao, and the list is null
 * when the answer lacks it.
 */
package com.midezo.deviceinfo.rxretrofit.response;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;
import com.lk.baselibrary.dao.VoiceRemindInfo;

import java.util.List;

/**
 * Answer of GET devices/voiceAlarm/{vendor}/{imei}: the watch's voice reminders.
 */
public class VoiceRemindResponse extends BaseResponse {

    @Expose
    private List<VoiceRemindInfo> voiceAlarms;

    public List<VoiceRemindInfo> getVoiceAlarms() {
        return voiceAlarms;
    }
}
