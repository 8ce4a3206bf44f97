/*
 * Request body with setters only. Its content leaves this class only by serialising the private
 * fields, and any field never set stays null.
 */
package com.midezo.deviceinfo.bean;

import java.util.HashMap;

/**
 * The whole timetable as sent to POST getway/schooltimetable/{imei} (a JSON body).
 */
public class ScheduleRequest {

    private String accesstoken;
    private String openid;
    private String morningBreakTime;
    private String afternoonBreakTime;
    /**
     * Keyed the same way as ScheduleResponse: lesson number to "HH:mm-HH:mm" here, and
     * "weekday&lesson" to a course in coursesInfoDict.
     */
    private HashMap<String, String> classTimesInfo;
    private HashMap<String, ScheduleBean> coursesInfoDict;

    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setMorningBreakTime(String morningBreakTime) {
        this.morningBreakTime = morningBreakTime;
    }

    public void setAfternoonBreakTime(String afternoonBreakTime) {
        this.afternoonBreakTime = afternoonBreakTime;
    }

    public void setClassTimesInfo(HashMap<String, String> classTimesInfo) {
        this.classTimesInfo = classTimesInfo;
    }

    public void setCoursesInfoDict(HashMap<String, ScheduleBean> coursesInfoDict) {
        this.coursesInfoDict = coursesInfoDict;
    }
}
