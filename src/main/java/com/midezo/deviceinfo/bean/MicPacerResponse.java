package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/step/daily.
 */
public class MicPacerResponse extends BaseResponse {
}
