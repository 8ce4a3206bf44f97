package com.dorrelix.location.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of GET devices/location/daily/{vendor}/{imei} (the days with footprints).
 */
public class AmountListResponse extends BaseResponse {
}
