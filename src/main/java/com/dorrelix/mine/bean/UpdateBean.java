package com.dorrelix.mine.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/update/android (the newest version of the app).
 */
public class UpdateBean extends BaseResponse {
}
