package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of devices/step/ranking.
 */
public class MobBordResponse extends BaseResponse {
}
