/*
 * Formats today's date in the device's default time zone.
 */
package com.dorrelix.mine.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today's date, as yyyy-MM-dd.
     */
    public static String getCurrentDate() {
        // Locale.US keeps the digits Western. A new formatter per call avoids sharing a
        // SimpleDateFormat, which is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
