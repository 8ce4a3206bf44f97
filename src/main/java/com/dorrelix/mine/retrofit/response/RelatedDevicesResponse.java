package com.dorrelix.mine.retrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/related-device (the user's watches).
 */
public class RelatedDevicesResponse extends BaseResponse {
}
