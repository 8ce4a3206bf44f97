package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/devices/ (a watch's details).
 */
public class DeviceResponse extends BaseResponse {
}
