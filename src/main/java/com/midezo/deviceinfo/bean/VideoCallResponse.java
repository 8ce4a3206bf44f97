package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/video/{imei}.
 */
public class VideoCallResponse extends BaseResponse {
}
