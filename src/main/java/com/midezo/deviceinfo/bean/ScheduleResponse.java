package com.midezo.deviceinfo.bean;

import com.lk.baselibrary.base.BaseResponse;

/**
 * Answer of getway/schooltimetable/{imei}.
 */
public class ScheduleResponse extends BaseResponse {
}
