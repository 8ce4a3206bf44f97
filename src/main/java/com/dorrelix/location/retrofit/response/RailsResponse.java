package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of POST getway/devices/rail/{imei} (a new fence).
 */
public class RailsResponse extends BaseResponse {
}
