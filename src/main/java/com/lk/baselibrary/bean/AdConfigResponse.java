package com.lk.baselibrary.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/ads.
 */
public class AdConfigResponse extends BaseResponse {
}
