/*
 * Wraps the library choose dialog so that the day and time range picked in it reach a listener
 * supplied by the caller. The constructor gives the option list to the superclass and keeps a
 * reference to that same list.
 */
package com.midezo.deviceinfo.activity.time_table.set_time;

import android.content.Context;

import com.lk.baselibrary.customview.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class ChooseTimeableDialog extends ChooseDialog {
    private OnTimeChooseResultListener onTimeChooseResultListener;
    /**
     * The empty list created here is replaced in the constructor, so this field ends up pointing
     * at the same list object given to the superclass.
     */
    private List<String> hourTimes =new ArrayList<>();

    public ChooseTimeableDialog(Context context, int themeResId, OnTimeChooseResultListener onResultListener, List<String> data) {
        super(context, themeResId, data);
        this.onTimeChooseResultListener=onResultListener;
        this.hourTimes = data;
    }

    public void setOnTimeChooseResultListener(OnTimeChooseResultListener onTimeChooseResultListener) {
        this.onTimeChooseResultListener = onTimeChooseResultListener;
    }

    public interface OnTimeChooseResultListener {
        void OnResult(int day, String startTime, String endTime);
    }

    public interface OnResultListener {
        void OnResult(String str, int id);
    }

    /**
     * The superclass calls this with the chosen day and times. If no listener was set, either
     * through the constructor or the setter, the result is dropped.
     */
    @Override
    protected void onResult(int day, String startTime, String endTime) {
        if (null!=onTimeChooseResultListener) {
            onTimeChooseResultListener.OnResult(day, startTime, endTime);
        }
    }
}
