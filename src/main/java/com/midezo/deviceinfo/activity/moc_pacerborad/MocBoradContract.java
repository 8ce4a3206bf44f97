/*
 * Holds only the presenter side of the ranking board: one paged query for a group's step ranking
 * on a given day.
 */
package com.midezo.deviceinfo.activity.moc_pacerborad;

/**
 * The step-ranking board: what its screen asks for.
 */
public class MocBoradContract {

    public interface IPrestener {
        /**
         * Asks for one page of the step ranking of the watch's group for the given day.
         */
        void queryMocBoradData(String alarm_day_type, String channel, String date, String group, String imei, int page, int per_page);
    }
}
