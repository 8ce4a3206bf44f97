package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/devices/video_user_list/{imei}.
 */
public class VideoFamilyResponse extends BaseResponse {
}
