package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/accounts/video_renew/{imei}.
 */
public class ReNewResponse extends BaseResponse {
}
