/*
 * Time-span picker dialog: two NumberPickers share one list of labels, and the chosen indexes, not
 * the strings, are compared to validate the span. Setters preset the pickers by looking labels up
 * with indexOf. onClick checks the start against the previous span's end and against the end,
 * shows any problem in the hint line, and otherwise dismisses and reports the labels to
 * onResult().
 */
package com.lk.baselibrary.customview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lk.baselibrary.R;

import java.util.List;

/**
 * Picks a span of time, start and end, from a list of time points in day order (such as every
 * minute of a day as "HH:mm"). Confirming hands the span to {@link #onResult(int, String, String)},
 * which subclasses override.
 * <p>
 * The start may not be earlier than the end of the span before it, when one is given
 * ({@link #setLastEndTime(String)}), and the end may not equal the start. An end earlier than the
 * start is taken as the next day.
 */
public class ChooseDialog extends AppCompatDialog implements View.OnClickListener {

    /**
     * Length of a span in list steps when only its start is preset (45 minutes in a minute list).
     */
    private static final int DEFAULT_SPAN = 45;

    private final List<String> data;
    private final TextView tvTitle;
    private final TextView tvHint;
    private final NumberPicker npStart;
    private final NumberPicker npEnd;
    private final TextView tvSure;
    /**
     * Null when there is no earlier span; set only by setLastEndTime.
     */
    private String lastEndTime;

    /**
     * @param themeResId a dialog theme; a value that is no resource id (0, or the 1 the timetable
     *                   screen passes) gives the library's dialog style
     * @param data       the time points to choose from, in order
     */
    public ChooseDialog(Context context, int themeResId, List<String> data) {
        // Android resource ids keep the package in the top byte, so 0 or 1 shift to 0 and fall
        // back to R.style.LkDialog, while an app style id is kept.
        super(context, (themeResId >>> 24) != 0 ? themeResId : R.style.LkDialog);
        this.data = data;
        setContentView(R.layout.dialog_choose);
        tvTitle = (TextView) findViewById(R.id.choose_tv_title);
        tvHint = (TextView) findViewById(R.id.choose_tv_hint);
        npStart = (NumberPicker) findViewById(R.id.choose_np_start);
        npEnd = (NumberPicker) findViewById(R.id.choose_np_end);
        tvSure = (TextView) findViewById(R.id.choose_tv_sure);
        tvSure.setOnClickListener(this);
        findViewById(R.id.choose_tv_cancel).setOnClickListener(this);

        // Both pickers show the same labels and their values are indexes into data. An empty list
        // gives a maximum of -1, so at least one point is needed.
        String[] values = data.toArray(new String[0]);
        for (NumberPicker picker : new NumberPicker[]{npStart, npEnd}) {
            picker.setMinValue(0);
            picker.setMaxValue(values.length - 1);
            picker.setDisplayedValues(values);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setStartTime(String startTime) {
        select(npStart, startTime);
    }

    public void setEndTime(String endTime) {
        select(npEnd, endTime);
    }

    /**
     * The end of the span before this one; the start cannot be set earlier.
     */
    public void setLastEndTime(String lastEndTime) {
        this.lastEndTime = lastEndTime;
        // Gray marks the hint as information; showError reuses the same line in the error color.
        tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.lk_text_gray));
        tvHint.setText(getContext().getString(R.string.lk_choose_last_end, lastEndTime));
        tvHint.setVisibility(View.VISIBLE);
    }

    /**
     * Presets the start, and the end {@value #DEFAULT_SPAN} steps later (at most the last point).
     *
     * @param lastEndTime the end of the span before, or null when there is none
     */
    public void setTimePoint(String startTime, String lastEndTime) {
        setStartTime(startTime);
        // For example, in a 1440-minute list a start at index 1410 gives min(1455, 1439) = 1439,
        // the last point.
        npEnd.setValue(Math.min(npStart.getValue() + DEFAULT_SPAN, data.size() - 1));
        if (lastEndTime != null) {
            setLastEndTime(lastEndTime);
        }
    }

    /**
     * Called once the user confirms a valid span; the dialog is closed by then.
     *
     * @param day       0 when the end lies on the start's day, 1 when it falls on the next day
     * @param startTime the start
     * @param endTime   the end
     */
    protected void onResult(int day, String startTime, String endTime) {
    }

    @Override
    public void onClick(View v) {
        if (v != tvSure) {
            dismiss();
            return;
        }
        int start = npStart.getValue();
        int end = npEnd.getValue();
        // -1 when no previous end was given or it is not in the list; no index is below -1, so the
        // check then passes.
        int lastEnd = lastEndTime == null ? -1 : data.indexOf(lastEndTime.trim());
        // Comparing indexes means a start equal to the previous end is allowed.
        if (start < lastEnd) {
            showError(getContext().getString(R.string.lk_choose_before_last_end, lastEndTime));
            return;
        }
        if (start == end) {
            showError(getContext().getString(R.string.lk_choose_same_time));
            return;
        }
        dismiss();
        // An end index below the start, such as 22:00 to 07:00, means the span crosses midnight,
        // so day is 1.
        onResult(end < start ? 1 : 0, data.get(start), data.get(end));
    }

    private void showError(String message) {
        tvHint.setTextColor(ContextCompat.getColor(getContext(), R.color.lk_text_error));
        tvHint.setText(message);
        tvHint.setVisibility(View.VISIBLE);
    }

    /**
     * Moves the picker to the given point; a point not in the list leaves it where it is.
     */
    private void select(NumberPicker picker, String time) {
        // trim is applied to the argument only, not to the list; with duplicate labels the first
        // is picked.
        int index = time == null ? -1 : data.indexOf(time.trim());
        if (index >= 0) {
            picker.setValue(index);
        }
    }
}
