/*
 * Either map is null when the answer lacks it, and the getters return the stored maps themselves.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;
import com.lk.baselibrary.base.BaseResponse;

import java.util.HashMap;

/**
 * Answer of GET getway/schooltimetable/{imei}: lesson times by lesson "1".."8" ("HH:mm-HH:mm")
 * and courses by "weekday&lesson".
 */
public class ScheduleResponse extends BaseResponse {

    /**
     * An entry looks like "1" mapped to "08:00-08:45".
     */
    @Expose
    private HashMap<String, String> classTimesInfo;
    @Expose
    private HashMap<String, ScheduleBean> coursesInfoDict;

    public HashMap<String, String> getClassTimesInfo() {
        return classTimesInfo;
    }

    public HashMap<String, ScheduleBean> getCoursesInfoDict() {
        return coursesInfoDict;
    }

    @Override
    public String toString() {
        // Prints both maps in full, the courses through ScheduleBean.toString, so des never
        // appears.
        return "ScheduleResponse{classTimesInfo=" + classTimesInfo + ", coursesInfoDict=" + coursesInfoDict + "}";
    }
}
