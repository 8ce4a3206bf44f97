/*
 * The only record of each day's choice is its view's selected flag, shown by the background
 * colour. setTextView must therefore run before init or getChoiceDatText reads anything.
 */
package com.midezo.deviceinfo.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.midezo.deviceinfo.R;

/**
 * The seven day toggles of a reminder (Monday first): a tap chooses or unchooses a day, and the
 * choice reads back as repetition text (see DateRepetitionUtil).
 */
public class AddVoiceRemindUtils {

    private final Context context;
    /**
     * Empty rather than null, so before setTextView both loops run zero times.
     */
    private TextView[] days = new TextView[0];

    public AddVoiceRemindUtils(Context context) {
        this.context = context;
    }

    public void setTextView(TextView... textViews) {
        days = textViews;
        for (final TextView day : days) {
            day.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    show(day, !day.isSelected());
                }
            });
            // Every day starts unchosen, whatever state its view had before.
            show(day, false);
        }
    }

    /**
     * Chooses the days that the repetition text names.
     */
    public void init(String repetition) {
        String binary = DateRepetitionUtil.getBinaryByRepetition(repetition);
        for (int i = 0; i < days.length; i++) {
            // Day i reads character i, Monday first; for example, "1010000" chooses Monday and
            // Wednesday. A binary text shorter than the day count throws
            // StringIndexOutOfBoundsException.
            show(days[i], binary.charAt(i) == '1');
        }
    }

    /**
     * The chosen days as repetition text, "" when none is chosen.
     */
    public String getChoiceDatText() {
        StringBuilder binary = new StringBuilder();
        for (TextView day : days) {
            // Adds one character per day in view order; for example, Tuesday and Friday give
            // "0100100".
            binary.append(day.isSelected() ? '1' : '0');
        }
        return DateRepetitionUtil.getRepetitionItemByBinary(binary.toString());
    }

    private void show(TextView day, boolean chosen) {
        day.setSelected(chosen);
        day.setBackgroundColor(ContextCompat.getColor(context, chosen ? R.color.deviceinfo_selected : R.color.deviceinfo_unselected));
    }
}
