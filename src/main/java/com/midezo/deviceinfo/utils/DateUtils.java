/*
 * Zero-pads one-digit numbers for time text and leaves larger ones unchanged.
 */
package com.midezo.deviceinfo.utils;

public class DateUtils {

    /**
     * Two digits: 7 gives "07".
     */
    public static String time2Str(Integer time) {
        return time < 10 ? "0" + time : String.valueOf(time);
    }
}
