/*
 * Timetable cell used in both directions: ScheduleResponse fills it through its @Expose fields,
 * and ScheduleRequest sends the same type out. des can be set but has no getter and is not part of
 * toString.
 */
package com.midezo.deviceinfo.bean;

import com.google.gson.annotations.Expose;

/**
 * One course of the timetable: its name, its lesson (row) and its weekday (1 = Monday).
 */
public class ScheduleBean {

    @Expose
    private String scheduleName;
    /**
     * Lesson row. Together with weekCount it forms the "weekday&lesson" key ScheduleResponse uses;
     * for example, weekday 3 and lesson 2 give "3&2".
     */
    @Expose
    private int classCount;
    @Expose
    private int weekCount;
    @Expose
    private String des;

    /**
     * Leaves name and des null and both counts 0 until they are set.
     */
    public ScheduleBean() {
    }

    /**
     * des is not set here and stays null.
     */
    public ScheduleBean(String scheduleName, int classCount, int weekCount) {
        this.scheduleName = scheduleName;
        this.classCount = classCount;
        this.weekCount = weekCount;
    }

    public String getScheduleName() {
        return scheduleName;
    }

    public void setScheduleName(String scheduleName) {
        this.scheduleName = scheduleName;
    }

    public int getClassCount() {
        return classCount;
    }

    public void setClassCount(int classCount) {
        this.classCount = classCount;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public void setWeekCount(int weekCount) {
        this.weekCount = weekCount;
    }

    public void setDes(String des) {
        this.des = des;
    }

    @Override
    public String toString() {
        return "ScheduleBean{scheduleName='" + scheduleName + "', classCount=" + classCount + ", weekCount=" + weekCount + "}";
    }
}
