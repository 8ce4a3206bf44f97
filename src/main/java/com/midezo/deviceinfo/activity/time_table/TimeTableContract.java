/*
 * Defines both sides of the timetable screen: the presenter loads a device's schedules or sends
 * changes, and the view receives the loaded response, a plain update confirmation, or a no-network
 * signal.
 */
package com.midezo.deviceinfo.activity.time_table;

import com.midezo.deviceinfo.base.mvp.IBasePresenter;
import com.midezo.deviceinfo.base.mvp.IBaseView;
import com.midezo.deviceinfo.bean.ScheduleRequest;
import com.midezo.deviceinfo.bean.ScheduleResponse;

public class TimeTableContract {

    public interface IView extends IBaseView {
        void getSchedulesSuccess(ScheduleResponse scheduleResponse);

        void updateSchedulesSuccess();

        void noNet();
    }

    public interface IPresenter extends IBasePresenter {
        void getSchedules(String deviceId);

        void updateSchedules(String id, String startTime, String endTime, String weekday, String name);

        /**
         * Overload that sends a whole ScheduleRequest for one device, where the other sends a
         * single entry's fields.
         */
        void updateSchedules(String deviceId, ScheduleRequest request);
    }
}
