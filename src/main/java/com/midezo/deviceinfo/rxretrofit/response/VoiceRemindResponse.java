package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET devices/voiceAlarm/{vendor}/{imei}.
 */
public class VoiceRemindResponse extends BaseResponse {
}
