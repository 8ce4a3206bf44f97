/*
 * Timetable tap callbacks. Each gives the cell position and its am or pm half, and a course tap
 * also gives its ScheduleBean.
 */
package com.midezo.deviceinfo.activity.time_table;

import com.midezo.deviceinfo.bean.ScheduleBean;

/**
 * Taps on a timetable cell: a free cell, the "add" flag of the selected free cell, or a course.
 */
public interface OnItemClickListener {
    void onItemClick(int pos, String amOrpm);

    void onFlagClick(int pos, String amOrpm);

    void onScheduleItemClick(int pos, String amOrpm, ScheduleBean schedule);
}
