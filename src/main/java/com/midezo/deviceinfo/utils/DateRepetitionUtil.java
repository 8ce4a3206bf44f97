/*
 * Converts between a reminder's repetition text and a seven-character mask, reading the three
 * preset labels and the day names from string resources on every call. getBinaryByRepetition maps
 * a preset label straight to its mask, or else marks each day name found in the space-separated
 * text. getRepetitionItemByBinary does the reverse and prefers a preset label over listing days.
 */
package com.midezo.deviceinfo.utils;

import com.midezo.deviceinfo.R;
import com.lk.baselibrary.MyApplication;

/**
 * Repetition of a reminder as seven '0'/'1' characters, Monday first (the order of
 * R.array.week_day), and as its text: an item of R.array.repetition_item (every day, weekdays,
 * weekend) or the chosen day names separated by spaces.
 */
public class DateRepetitionUtil {

    /**
     * These masks go with the first three entries of repetition_item, in that order: index 0, 1
     * and 2.
     */
    private static final String EVERY_DAY = "1111111";
    private static final String WORK_DAY = "1111100";
    private static final String WEEKEND = "0000011";

    public static String getBinaryByRepetition(String repetition) {
        String[] items = MyApplication.getContext().getResources().getStringArray(R.array.repetition_item);
        if (items[0].equals(repetition)) {
            return EVERY_DAY;
        }
        if (items[1].equals(repetition)) {
            return WORK_DAY;
        }
        if (items[2].equals(repetition)) {
            return WEEKEND;
        }
        String[] days = MyApplication.getContext().getResources().getStringArray(R.array.week_day);
        StringBuilder binary = new StringBuilder();
        // The text is split on single spaces, so doubled spaces give empty tokens, which match no
        // day. Null text gives all zeros.
        String[] chosen = repetition == null ? new String[0] : repetition.trim().split(" ");
        for (String day : days) {
            boolean found = false;
            for (String c : chosen) {
                if (c.equals(day)) {
                    found = true;
                    break;
                }
            }
            // One character is written per week_day entry, so the mask is as long as that array.
            // Text naming the first and third days gives "1010000".
            binary.append(found ? '1' : '0');
        }
        return binary.toString();
    }

    public static String getRepetitionItemByBinary(String binary) {
        String[] items = MyApplication.getContext().getResources().getStringArray(R.array.repetition_item);
        if (EVERY_DAY.equals(binary)) {
            return items[0];
        }
        if (WORK_DAY.equals(binary)) {
            return items[1];
        }
        if (WEEKEND.equals(binary)) {
            return items[2];
        }
        String[] days = MyApplication.getContext().getResources().getStringArray(R.array.week_day);
        StringBuilder text = new StringBuilder();
        // The loop stops at the shorter of the mask and the day list. A null or all-zero mask
        // gives empty text, and "0100001" gives the second and seventh names joined by a space.
        for (int i = 0; binary != null && i < binary.length() && i < days.length; i++) {
            if (binary.charAt(i) == '1') {
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(days[i]);
            }
        }
        return text.toString();
    }
}
