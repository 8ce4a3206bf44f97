/*
 * Lets the user edit eight class periods, four in the morning and four in the afternoon, each
 * stored in times as a "start-end" string. Indices 0 to 3 hold the morning periods and 4 to 7 the
 * afternoon ones. onCreate reads an optional incoming array, builds a list of one "HH:mm" label
 * per minute of the day, fills the text views and starts the presenter. Tapping a period opens
 * ChooseTimeableDialog, seeded from that period's current text or the previous period's end. The
 * dialog's result updates times, the matching view and the derived after-class label, and marks
 * the screen as changed. Saving, or confirming on back, returns times under RESULT_CLASS_TIME with
 * RESULT_OK.
 */
package com.midezo.deviceinfo.activity.time_table.set_time;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.time_table.TimeTableContract;
import com.midezo.deviceinfo.activity.time_table.TimeTablePresenter;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.ScheduleResponse;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public class SetTableTimeActivity extends BasePresenterActivity<TimeTablePresenter> implements TimeTableContract.IView {

    /**
     * Extra key under which the edited times array is handed back to the caller in both save
     * paths.
     */
    public static final String RESULT_CLASS_TIME = "result_class_time";
    private static final String TAG = "TimeTableActivity";
    private static final String AM_VALUE = "am";
    private static final String PM_VALUE = "pm";
    @BindView(R.id.tv_am_first_class_value)
    TextView tvAmFirst;
    @BindView(R.id.tv_am_second_class_value)
    TextView tvAmSecond;
    @BindView(R.id.tv_am_third_class_value)
    TextView tvAmThird;
    @BindView(R.id.tv_am_fourth_class_value)
    TextView tvAmFour;
    @BindView(R.id.tv_am_afer_class_value)
    TextView tvAmAfter;
    @BindView(R.id.tv_pm_first_class_value)
    TextView tvPmFirst;
    @BindView(R.id.tv_pm_second_class_value)
    TextView tvPmSecond;
    @BindView(R.id.tv_pm_third_class_value)
    TextView tvPmThird;
    @BindView(R.id.tv_pm_fourth_class_value)
    TextView tvPmFour;
    @BindView(R.id.tv_pm_afer_class_value)
    TextView tvPmAfter;

    private int page = 0;
    private boolean isShowDelete = false;
    private ChooseTimeableDialog chooseDateDialog;
    private String currentImei = null;
    private boolean fromMore = false;

    /**
     * Each entry is "start-end" or null. A fresh screen allocates eight slots, and the morning and
     * afternoon lookups index 0 to 7 directly.
     */
    private String[] times = null;

    private boolean isModifyMode = false;
    private String[] beforeModifyTimes = null;
    /**
     * Set only by the dialog result callback. isSave reads it to decide between asking for
     * confirmation and finishing at once.
     */
    private boolean hasModify = false;

    /**
     * Replaced in onCreate by initTimeMap, so position i is minute i of the day. setClassesTime
     * does its arithmetic in minutes on these positions.
     */
    private List<String> hourEven = new ArrayList<String>();

    @Inject
    Picasso picasso;
    @Inject
    DataCache dataCache;
    @Inject
    GreenDaoManager greenDaoManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_time_table);
        // A null extra means the screen starts empty. initTimeListUi then allocates the eight-slot
        // array.
        times = getIntent().getStringArrayExtra("class_time_list");
        if (times == null) {
            isModifyMode = false;
        } else {
            isModifyMode = true;
            beforeModifyTimes = getIntent().getStringArrayExtra("class_time_list");
        }
        // Fills mPresenter and the @Inject fields, so it must run before mPresenter.onStart below.
        DaggerSetTableTimeComponent.builder()
                .appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this,this))
                .baseModule(new BaseModule())
                .build()
                .inject(this);


        // Must be built before any period can be tapped, because setClassesTime and the time
        // lookups index into it.
        hourEven = initTimeMap();
        initTimeListUi();
        mPresenter.onStart();
    }

    /**
     * Copies each non-null entry into its view by position; a null entry leaves that view's text
     * as it is. Without an incoming array, it allocates eight null slots so later writes at
     * indices 0 to 7 succeed.
     */
    private void initTimeListUi() {
        if (times != null) {
            for (int i = 0; i < times.length; i++) {
                switch (i) {
                    case 0:
                        if (times[0] != null) {
                            tvAmFirst.setText(times[0]);
                        }
                        break;
                    case 1:
                        if (times[1] != null) {
                            tvAmSecond.setText(times[1]);
                        }

                        break;
                    case 2:
                        if (times[2] != null) {
                            tvAmThird.setText(times[2]);
                        }
                        break;
                    case 3:
                        if (times[3] != null) {
                            tvAmFour.setText(times[3]);
                            String after1 = times[3].split("-")[1].trim();
                        }
                        break;
                    case 4:
                        if (times[4] != null) {
                            tvPmFirst.setText(times[4]);
                        }
                        break;
                    case 5:
                        if (times[5] != null) {
                            tvPmSecond.setText(times[5]);
                        }
                        break;
                    case 6:
                        if (times[6] != null) {
                            tvPmThird.setText(times[6]);
                        }
                        break;
                    case 7:
                        if (times[7] != null) {
                            tvPmFour.setText(times[7]);
                        }
                        break;
                    default:
                        break;
                }

                // The after-class labels show the end of the last filled period in each half. They
                // are recomputed on every pass, so the final pass reflects the whole array, and
                // getAfterTime expects the array to reach index 7.
                tvAmAfter.setText(getAfterTime(AM_VALUE));

                tvPmAfter.setText(getAfterTime(PM_VALUE));
            }

        } else {
            times = new String[8];
        }

    }

    @Override
    public int getTitleText() {
        // Besides returning the title resource, this wires the title bar: the left button goes
        // through the same back path as the system back key, and the right button saves.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                back2Main();
            }

            @Override
            public void rightClick() {
                // Saving needs at least one period set. The array is returned as is, with unset
                // periods left null.
                if (isOKtoSave()) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_CLASS_TIME, times);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(SetTableTimeActivity.this, "请先选择上课时间段", Toast.LENGTH_SHORT).show();
                }
            }
        });
        titlebarView.setRightBtnText(true, "保存");
        return R.string.device_set_table_time;
    }

    /**
     * Returns true as soon as any entry is non-null. An all-null array gives false.
     */
    private boolean isOKtoSave() {
        boolean isModify = false;
        for (int i = 0; i < times.length; i++) {
            if (times[i] == null) {
                isModify = false;
            } else {
                isModify = true;
                break;
            }

        }
        return isModify;
    }

    public void setChoiceText(boolean isEdit) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    public void onBackPressed() {
        // Back presses go through isSave, so unsaved dialog changes prompt for confirmation
        // instead of closing silently.
        back2Main();
    }

    private void back2Main() {
        isSave();
    }


    /**
     * 点击事件
     *
     * @param view
     */
    @OnClick({R.id.tv_am_first_class_value,
            R.id.tv_am_second_class_value,
            R.id.tv_am_third_class_value,
            R.id.tv_am_fourth_class_value,
            R.id.tv_am_afer_class_value,
            R.id.tv_pm_first_class_value,
            R.id.tv_pm_second_class_value,
            R.id.tv_pm_third_class_value,
            R.id.tv_pm_fourth_class_value,
            R.id.tv_pm_afer_class_value
    })
    public void onTimeSetItemClick(View view) {
        // Maps each view to its half and a 1-based period number. The two after-class views take
        // no action, because their text is derived from the periods.
        switch (view.getId()) {
            case R.id.tv_am_first_class_value:
                setClassesTime(AM_VALUE, 1);
                break;
            case R.id.tv_am_second_class_value:
                setClassesTime(AM_VALUE, 2);
                break;
            case R.id.tv_am_third_class_value:
                setClassesTime(AM_VALUE, 3);
                break;
            case R.id.tv_am_fourth_class_value:
                setClassesTime(AM_VALUE, 4);
                break;
            case R.id.tv_am_afer_class_value:
                break;
            case R.id.tv_pm_first_class_value:
                setClassesTime(PM_VALUE, 1);
                break;
            case R.id.tv_pm_second_class_value:
                setClassesTime(PM_VALUE, 2);
                break;
            case R.id.tv_pm_third_class_value:
                setClassesTime(PM_VALUE, 3);
                break;
            case R.id.tv_pm_fourth_class_value:
                setClassesTime(PM_VALUE, 4);
                break;
            case R.id.tv_pm_afer_class_value:
                break;

        }

    }

    private void setAfterClassesTime(String day, TextView textView) {
        switch (day) {
            case AM_VALUE:

                break;
            case PM_VALUE:

                break;
        }
    }

    /**
     * Keys 1 to 31 map to day labels, zero-padded below 10 and followed by a suffix; for example,
     * key 5 gives a label starting "05". Insertion order keeps them ascending.
     */
    public LinkedHashMap<Integer, String> initMap() {
        LinkedHashMap<Integer, String> list = new LinkedHashMap<Integer, String>();
        for (int i = 1; i <= 31; i++) {
            if (i < 10) {
                list.put(i, "0" + i + " 日");
            } else {
                list.put(i, i + " 日");
            }
        }
        return list;
    }

    /**
     * Builds every minute of the day as "HH:mm", from 00:00 to 23:59.
     */
    public List<String> initTimeMap() {
        // Produces 24 × 60 = 1440 entries, so an entry's index equals hour × 60 + minute. For
        // example, "08:30" sits at 8 × 60 + 30 = 510.
        List<String> mHoursWithTen = new ArrayList<String>();
        LinkedHashMap<Integer, String> map = new LinkedHashMap<Integer, String>();
        String[] hours = new String[24];
        for (int i = 0; i < hours.length; i++) {
            if (i < 10) {
                hours[i] = "0" + i;
            } else {
                hours[i] = i + "";
            }
        }

        for (int i = 0; i < hours.length; i++) {
            String hoursResult = null;
            for (int j = 0; j < 60; j++) {
                String setM = null;
                if (j < 10)
                    setM = "0" + j;
                else
                    setM = j + "";
                hoursResult = hours[i] + ":" + setM;

                mHoursWithTen.add(hoursResult);

            }
        }

        return mHoursWithTen;
    }

    /**
     * m is AM_VALUE or PM_VALUE and index is the period number 1 to 4. The method reads the tapped
     * period's current text and the previous period's end in the same half, then opens the dialog
     * seeded from them.
     */
    private void setClassesTime(String m, final int index) {
        Log.d("classTIME", "节次:" + index);
        String classTime = "";
        switch (m) {
            case AM_VALUE:
                classTime = "上午" + "第" + index + "节课时间段";

                break;
            case PM_VALUE:
                classTime = "下午" + "第" + index + "节课时间段";

                break;
        }
        String startTimeStr = null;
        String endTimeStr = null;
        String lastEndTime = null;
        // Period 1 has no previous class. For periods 2 to 4, the previous view's text is split on
        // "-" and its end part is kept; for example, "08:00-08:45" gives "08:45". An empty
        // previous view leaves lastEndTime as the empty string.
        if (m.equals(AM_VALUE)) {
            switch (index) {
                case 1:
                    lastEndTime = null;
                    startTimeStr = tvAmFirst.getText().toString();
                    break;
                case 2:
                    lastEndTime = tvAmFirst.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }

                    startTimeStr = tvAmSecond.getText().toString();

                    break;
                case 3:

                    lastEndTime = tvAmSecond.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }
                    startTimeStr = tvAmThird.getText().toString();
                    break;
                case 4:

                    lastEndTime = tvAmThird.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }
                    startTimeStr = tvAmFour.getText().toString();
                    break;
            }

        } else {
            switch (index) {
                case 1:
                    lastEndTime = null;
                    startTimeStr = tvPmFirst.getText().toString();
                    break;
                case 2:
                    lastEndTime = tvPmFirst.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }

                    startTimeStr = tvPmSecond.getText().toString();

                    break;
                case 3:

                    lastEndTime = tvPmSecond.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }
                    startTimeStr = tvPmThird.getText().toString();
                    break;
                case 4:

                    lastEndTime = tvPmThird.getText().toString();
                    if (lastEndTime != null && !lastEndTime.equals("")) {
                        lastEndTime = lastEndTime.split("-")[1];
                    }
                    startTimeStr = tvPmFour.getText().toString();
                    break;
            }
        }
        // An already set period seeds the dialog with its own start and end halves. Any
        // surrounding spaces are trimmed before use.
        if (startTimeStr != null && !startTimeStr.equals("")) {

            endTimeStr = startTimeStr.split("-")[1];
            startTimeStr = startTimeStr.split("-")[0];
        } else {

            // getTimeIndex returns 0 for a null, empty or unmatched time. For example, previous
            // end "08:45" is index 525, and 525 + 10 = 535 gives "08:55". With no previous end the
            // suggestion is index 10, "00:10". Math.min keeps late times at the last index, 1439,
            // "23:59".
            int lastEndTimeIndex = getTimeIndex(lastEndTime);
            endTimeStr = null;
            // Suggest a start ten minutes after the previous class ends
            startTimeStr = getTimeByIndex(Math.min(lastEndTimeIndex + 10, hourEven.size() - 1));
        }

        // The callback joins the chosen times as "start-end". It writes the result at times[index
        // - 1] for the morning or times[index + 3] for the afternoon, and sets the same text on
        // the tapped view.
        chooseDateDialog = new ChooseTimeableDialog(this, 1, new ChooseTimeableDialog.OnTimeChooseResultListener() {
            @Override
            public void OnResult(int selectDays, String formatTime, String endTime) {

                String time = formatTime + "-" + endTime;

                if (m.equals(AM_VALUE)) {
                    switch (index) {
                        case 1:

                            times[0] = time;
                            tvAmFirst.setText(time);
                            break;
                        case 2:
                            times[1] = time;
                            tvAmSecond.setText(time);
                            break;
                        case 3:

                            times[2] = time;
                            tvAmThird.setText(time);
                            break;
                        case 4:

                            times[3] = time;
                            tvAmFour.setText(time);
                            break;

                    }

                    // Recomputed from the whole morning half, so changing an earlier period leaves
                    // the label on the last filled one.
                    String amAfterClassesTime = getAfterTime(m);

                    tvAmAfter.setText(amAfterClassesTime);

                } else {
                    switch (index) {
                        case 1:

                            times[4] = time;
                            tvPmFirst.setText(time);
                            break;
                        case 2:
                            times[5] = time;
                            tvPmSecond.setText(time);
                            break;
                        case 3:

                            times[6] = time;
                            tvPmThird.setText(time);
                            break;
                        case 4:

                            times[7] = time;
                            tvPmFour.setText(time);
                            break;

                    }

                    String pmAfterClassesTime = getAfterTime(m);

                    tvPmAfter.setText(pmAfterClassesTime);
                }
                // Marks unsaved changes, so a later back press asks before discarding them.
                hasModify = true;
            }
        }, hourEven);
        chooseDateDialog.setTitle(classTime);
        // There are three seeding cases. An existing range sets start, end and, when known, the
        // previous end. No range but a known previous end passes the ten-minute suggestion with
        // that end. Otherwise a fixed default start is used: 08:00 in the morning, 13:00 in the
        // afternoon.
        if (startTimeStr != null && endTimeStr != null) {
            chooseDateDialog.setStartTime(startTimeStr.trim());
            chooseDateDialog.setEndTime(endTimeStr.trim());

            if (lastEndTime != null && !lastEndTime.equals("")) {
                chooseDateDialog.setLastEndTime(lastEndTime);
            }
        } else if (lastEndTime != null && !lastEndTime.equals("")) {
            chooseDateDialog.setTimePoint(startTimeStr, lastEndTime);
        } else {
            String firstTime = null;
            if (m.equals(AM_VALUE)) {
                firstTime = "08:00";
            } else {
                firstTime = "13:00";
            }
            chooseDateDialog.setTimePoint(firstTime, null);
        }
        chooseDateDialog.show();
    }

    /**
     * With no changes, the screen closes at once. With changes, the positive choice returns times
     * with RESULT_OK, and the negative choice closes without setting a result. Both closing paths
     * without a result also remove the activity from AppManager.
     */
    public void isSave() {
        if (hasModify) {

            DialogUtils.showNormalDialog(SetTableTimeActivity.this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    Intent intent = new Intent();
                    intent.putExtra(RESULT_CLASS_TIME, times);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }, new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    finishSelf();
                    AppManager.removeActivity(SetTableTimeActivity.this);
                }
            });

        } else {
            finishSelf();
            AppManager.removeActivity(SetTableTimeActivity.this);
        }
    }

    /**
     * Scans the half backwards from its last slot and returns the end of the latest filled period,
     * or null if the half is empty. For example, with times[3] null and times[2] "09:50-10:35",
     * the result is "10:35".
     */
    private String getAfterTime(String m) {
        String afterTime = null;

        if (m.equals(AM_VALUE)) {
            for (int i = 3; i >= 0; i--) {
                if (times[i] != null) {
                    afterTime = times[i].split("-")[1];
                    break;
                }
            }

        } else {
            for (int i = 7; i >= 4; i--) {
                if (times[i] != null) {
                    afterTime = times[i].split("-")[1];
                    break;
                }
            }
        }

        return afterTime;
    }


    /**
     * Does a linear scan over the minute labels and compares against the trimmed input. The labels
     * are unique, so at most one position matches, and no match leaves the result at 0.
     */
    private int getTimeIndex(String beginTime) {
        int index = 0;
        if (beginTime != null && !beginTime.equals("")) {
            for (int i = 0; i < hourEven.size(); i++) {
                if (hourEven.get(i).equals(beginTime.trim())) {
                    index = i;
                }
            }
        }
        return index;
    }

    /**
     * Has no range check of its own; callers keep the index within 0 to size - 1, as
     * setClassesTime does with Math.min.
     */
    private String getTimeByIndex(int index) {
        return hourEven.get(index);
    }


    /**
     * The presenter's contract callbacks have empty bodies, so schedule loads, updates and network
     * loss change nothing on this screen.
     */
    @Override
    public void getSchedulesSuccess(ScheduleResponse scheduleResponse) {

    }

    @Override
    public void updateSchedulesSuccess() {

    }

    @Override
    public void noNet() {

    }


}
