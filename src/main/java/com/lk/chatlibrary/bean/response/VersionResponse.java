package com.lk.chatlibrary.bean.response;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/version.
 */
public class VersionResponse extends BaseResponse {
}
