package com.midezo.adddevice.rxretrofit.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/version.
 */
public class VersionResponse extends BaseResponse {
}
