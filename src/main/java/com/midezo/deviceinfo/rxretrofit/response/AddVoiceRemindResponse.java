package com.midezo.deviceinfo.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/voiceAlarm/{vendor}/{imei}.
 */
public class AddVoiceRemindResponse extends BaseResponse {
}
