/*
 * Shows and edits a device's weekly class timetable as two 4-row by 5-column grids, one for
 * morning and one for afternoon, with a column of class start times beside each grid. On creation
 * it fills both grids with 20 empty cells each and asks the presenter for the saved schedule;
 * getSchedulesSuccess then writes the returned cells and times into those lists and the times
 * array. Tapping a cell opens a name dialog that edits the shared lists and sets hasModify, and
 * the time editor returns a new times array through onActivityResult. Saving, from the title bar's
 * right button or the back prompt, turns the lists and times into a ScheduleRequest for
 * updateSchedules.
 */
package com.midezo.deviceinfo.activity.time_table;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.time_table.set_time.SetTableTimeActivity;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.bean.ScheduleBean;
import com.midezo.deviceinfo.bean.ScheduleRequest;
import com.midezo.deviceinfo.bean.ScheduleResponse;
import com.midezo.deviceinfo.customview.GradDecoration;
import com.midezo.deviceinfo.utils.DialogUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.HintPopWindow;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.customview.TxDialog;
import com.lk.baselibrary.filter.ChineseInputFiler;
import com.lk.baselibrary.managers.AppManager;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.LogUtil;
import com.lk.baselibrary.utils.ScreenUtil;
import com.lk.baselibrary.utils.SpHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class TimeTableActivity extends BasePresenterActivity<TimeTablePresenter> implements TimeTableContract.IView, OnItemClickListener {

    /**
     * Intent extra key under which the current times array is passed to SetTableTimeActivity.
     */
    public static final String CLASS_TIME_LIST = "class_time_list";
    private static final String TAG = "TimeTableActivity";
    /**
     * Request code that onActivityResult checks to recognise the result of the class time editor.
     */
    private static final int REQUEST_SET_CLASS_TIME = 1181;
    @Inject
    GreenDaoManager greenDaoManager;
    @Inject
    DataCache dataCache;
    @Inject
    Picasso picasso;
    SpHelper spHelper;

    @BindView(R.id.rl_am_class_root)
    RelativeLayout rlAmClassRoot;//上午课程表根布局
    @BindView(R.id.rl_am_time_line_root)
    RelativeLayout rlAmTimeLineRoot;//上午时间轴根布局
    @BindView(R.id.rl_pm_class_root)
    RelativeLayout rlPmClassRoot;//下午课程表根布局
    @BindView(R.id.rl_pm_time_line_root)
    RelativeLayout rlPmTimeLineRoot;//下午时间轴根布局
    @BindView(R.id.recy_am_class)
    RecyclerView recyAmClass;
    @BindView(R.id.recy_pm_class)
    RecyclerView recyPmClass;
    @BindView(R.id.tv_am_first_begin)
    TextView tvAmFirstBegin;
    @BindView(R.id.tv_am_second_begin)
    TextView tvAmSecondBegin;
    @BindView(R.id.tv_am_third_begin)
    TextView tvAmThirdBegin;
    @BindView(R.id.tv_am_fourth_begin)
    TextView tvAmFourthBegin;
    @BindView(R.id.tv_pm_first_begin)
    TextView tvPmFirstBegin;
    @BindView(R.id.tv_pm_second_begin)
    TextView tvPmSecondBegin;
    @BindView(R.id.tv_pm_third_begin)
    TextView tvPmThirdBegin;
    @BindView(R.id.tv_pm_fourth_begin)
    TextView tvPmFourthBegin;
    @BindView(R.id.iv_edit_lesson)
    ImageView ivEditLessonTime;
    @BindView(R.id.rl_edit_lesson_time)
    RelativeLayout rlEditLessonTime;
    private TimeAmTableAdapter timeAmTableAdapter;
    private TimeAmTableAdapter timePmTableAdapter;

    /**
     * These four fields are declared here but not read anywhere in this class.
     */
    private int page = 0;
    private boolean isShowDelete = false;
    private String currentImei = null;
    private boolean fromMore = false;
    /**
     * Eight class time slots: indexes 0 to 3 are the morning classes and 4 to 7 the afternoon
     * classes. Each is a "start-end" string split on "-", or null when unset.
     */
    String[] times = new String[8];

    /**
     * Held so that onStart shows the hint only once per instance and editLessonTime can dismiss
     * it.
     */
    private HintPopWindow hintPopWindow = null;

    /**
     * Each list holds exactly 20 cells in grid order: index = (row - 1) * 5 + (week - 1). It
     * always keeps that size because cells are only replaced with set(), never added or removed.
     */
    private List<ScheduleBean> schAmClasses = new ArrayList<>();
    private List<ScheduleBean> schPmClasses = new ArrayList<>();
    /**
     * Labels for weeks 1 to 5, looked up with week - 1 when building the dialog subtitle.
     */
    private String[] chineseStrs = {"一", "二", "三", "四", "五"};
    /**
     * Set by any cell or time edit; it decides whether leaving asks to save and whether the save
     * button sends a request or just closes.
     */
    private boolean hasModify = false;

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must run before initSchedules and getSchedules, because those use mPresenter
        // and dataCache. initSchedules must run before the request so that the response has lists
        // and adapters to write into.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_table);
        DaggerTimeTableComponent.builder().appComponent(MyApplication.getAppComponent())
                .activityModule(new ActivityModule(this, this)).baseModule(new BaseModule())
                .build().inject(this);
        initUi();
        spHelper = SpHelper.init(this);
        initSchedules();
        mPresenter.getSchedules(dataCache.getDevice().getImei());

    }


    private void initSchedules() {
        // Placeholder beans make every grid cell exist and be clickable before any schedule
        // arrives.
        schAmClasses = initScheduleAll();/*初始化空数据为了展示课程格子*/
        schPmClasses = initScheduleAll();
        // Five spans give one column per weekday. The 20 cells therefore wrap into four rows, one
        // for each class of the half day.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 5);
        // Each cell is one sixth of the screen width, because the time column takes the sixth
        // sixth. That width is reduced by 0.5 dp converted to pixels, presumably to leave room for
        // the grid lines. The "am" tag comes back in the click callbacks to tell the grids apart.
        timeAmTableAdapter = new TimeAmTableAdapter(this, schAmClasses, (int) (ScreenUtil.getPhoneWidth(this) / 6 - (ScreenUtil.dpToPx(this, 0.5f))), "am");
        recyAmClass.setLayoutManager(gridLayoutManager);
        recyAmClass.addItemDecoration(new GradDecoration(this, R.color.app_span_line_color, 2));
        recyAmClass.setAdapter(timeAmTableAdapter);
        timeAmTableAdapter.setOnItemClickListener(this);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 5);
        timePmTableAdapter = new TimeAmTableAdapter(this, schPmClasses, (int) (ScreenUtil.getPhoneWidth(this) / 6 - (ScreenUtil.dpToPx(this, 0.5f))), "pm");
        recyPmClass.setLayoutManager(gridLayoutManager1);
        recyPmClass.addItemDecoration(new GradDecoration(this, R.color.app_span_line_color, 2));
        recyPmClass.setAdapter(timePmTableAdapter);
        timePmTableAdapter.setOnItemClickListener(this);


    }

    /**
     * Builds 20 default ScheduleBeans (5 weekdays × 4 classes). Their schedule name is never set
     * here, so the save loops skip them unless a name is filled in later.
     */
    private List<ScheduleBean> initScheduleAll() {
        List<ScheduleBean> scheduleBeanList = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            ScheduleBean schBean = new ScheduleBean();
            scheduleBeanList.add(schBean);
        }

        return scheduleBeanList;
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    @Override
    protected void onStart() {
        super.onStart();
        // The preference flag makes the hint appear only until it has been shown once. The null
        // check stops a second popup when onStart runs again for the same instance.
        if (!spHelper.getBoolean("hint_set_classtime_visible", false) && hintPopWindow == null) {


            // Posting to the icon defers the popup until the view is in the window, which a popup
            // anchored to it needs.
            ivEditLessonTime.post(new Runnable() {
                @Override
                public void run() {
                    hintPopWindow = new HintPopWindow(TimeTableActivity.this, ivEditLessonTime);
                    hintPopWindow.showPosition();
                    spHelper.putBoolean("hint_set_classtime_visible", true);

                }
            });

        }

    }

    /**
     * 更新课程表界面
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private void initUi() {

        // A 1080 px wide screen gives itemWidth 180. Each grid root is then 720 px tall, which is
        // four rows of square cells, and each time column is 180 px wide.
        int itemWidth = ScreenUtil.getPhoneWidth(this) / 6;
        int rootHeight = itemWidth * 4;

        // The bound views are null-checked before their layout params are changed, so a layout
        // without them is left as it is.
        if (rlAmClassRoot != null && rlPmClassRoot != null) {
            rlAmClassRoot.getLayoutParams().height = rootHeight;
            rlPmClassRoot.getLayoutParams().height = rootHeight;
        }
        if (rlAmTimeLineRoot != null) {
            rlAmTimeLineRoot.getLayoutParams().width = itemWidth;
        }
        if (rlPmTimeLineRoot != null) {
            rlPmTimeLineRoot.getLayoutParams().width = itemWidth;
        }

    }

    @Override
    public int getTitleText() {
        // The left button goes through the same save prompt as the back key. The right button
        // saves immediately without asking.
        titlebarView.setTitleBarClickListener(new TitlebarView.BtnClickListener() {
            @Override
            public void leftClick() {
                back2Main();
            }

            @Override
            public void rightClick() {
                if (hasModify) {

                    // Break times are the end of the last filled slot of each half day. They are
                    // sent as "" when no slot is filled.
                    String amAfterTime = getAfterTime("am");
                    String pmAfterTime = getAfterTime("pm");
                    LogUtil.d("UpdateSchedules", "amAfterTime:" + amAfterTime);
                    LogUtil.d("UpdateSchedules", "pmAfterTime:" + pmAfterTime);
                    HashMap<String, String> classTimeMap = new HashMap<>();
                    // Slot keys are 1-based: times[0] goes under "1" and times[7] under "8". Null
                    // slots are left out of the map.
                    for (int i = 1; i <= times.length; i++) {
                        if (times[i - 1] != null) {
                            classTimeMap.put(Integer.toString(i), times[i - 1]);
                        }
                    }
                    LogUtil.d("UpdateSchedules", "classTimeMap:" + classTimeMap.toString());
                    // This JSON string and the scheduleJson below are only logged. The request is
                    // given the maps themselves.
                    String classTimeJson = new Gson().toJson(classTimeMap);


                    HashMap<String, ScheduleBean> scheduleBeanHashMap = new HashMap<>();
                    for (ScheduleBean scheduleBean : schAmClasses) {

                        // Only cells with a name are sent, so cleared or never-filled cells drop
                        // out of the request.
                        if (scheduleBean != null && scheduleBean.getScheduleName() != null) {
                            // Keys are "week&class". Morning cells use their row 1 to 4 directly,
                            // for example "2&3" for Tuesday's third class.
                            scheduleBeanHashMap.put(scheduleBean.getWeekCount() + "&" + scheduleBean.getClassCount(), scheduleBean);
                        }
                    }

                    for (ScheduleBean scheduleBean : schPmClasses) {
                        if (scheduleBean != null && scheduleBean.getScheduleName() != null) {
                            // Afternoon cells store rows 1 to 4, so 4 is added to get classes 5 to
                            // 8. For example, row 2 on Wednesday becomes "3&6", which matches the
                            // keys setSchudeUi reads.
                            scheduleBeanHashMap.put(scheduleBean.getWeekCount() + "&" + (4 + scheduleBean.getClassCount()), scheduleBean);
                        }
                    }
                    String scheduleJson = new Gson().toJson(scheduleBeanHashMap);
                    LogUtil.d("UpdateSchedules", "scheduleBeanHashMap:" + scheduleBeanHashMap.toString());
                    LogUtil.d("UpdateSchedules", "scheduleJson:" + scheduleJson);
                    LogUtil.d("UpdateSchedules", "classTimeJson:" + classTimeJson);

                    ScheduleRequest scheduleRequest = new ScheduleRequest();
                    scheduleRequest.setAccesstoken(dataCache.getUser().getAccesstoken());
                    scheduleRequest.setOpenid(dataCache.getUser().getOpenid());
                    scheduleRequest.setMorningBreakTime(amAfterTime == null ? "" : amAfterTime);
                    scheduleRequest.setAfternoonBreakTime(pmAfterTime == null ? "" : pmAfterTime);
                    scheduleRequest.setClassTimesInfo(classTimeMap);
                    scheduleRequest.setCoursesInfoDict(scheduleBeanHashMap);
                    mPresenter.updateSchedules(dataCache.getDevice().getImei(), scheduleRequest);
                } else {

                    finish();
                }

            }
        });
        titlebarView.setRightBtnText(true, "保存");
        return R.string.device_time_table;
    }

    /**
     * 返回最后的时间点
     */
    private String getAfterTime(String amOrpm) {
        String result = null;
        if (amOrpm.equals("am")) {
            for (int i = 3; i >= 0; i--) {
                if (times[i] != null) {
                    result = times[i].split("-")[1];
                    break;
                }
            }
        } else {
            for (int i = 7; i >= 4; i--) {
                if (times[i] != null) {
                    result = times[i].split("-")[1];
                    break;
                }
            }
        }

        return result;

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled editor or a missing intent leaves the times and the modified flag untouched.
        if (resultCode == RESULT_OK && requestCode == REQUEST_SET_CLASS_TIME && data != null) {
            // The returned array replaces times entirely rather than being merged slot by slot.
            times = data.getStringArrayExtra("result_class_time");
            hasModify = true;

            refreshTimeUi();


        }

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
        back2Main();
    }

    private void back2Main() {
        // Every exit path goes through the save prompt.
        isSave();

    }

    @OnClick({R.id.iv_edit_lesson, R.id.rl_edit_lesson_time})
    public void editLessonTime(View view) {
        if (view.getId() == R.id.iv_edit_lesson || view.getId() == R.id.rl_edit_lesson_time) {
            Intent intent = new Intent(TimeTableActivity.this, SetTableTimeActivity.class);
            // The current times are handed over as the editor's starting values.
            if (times != null) {
                intent.putExtra(CLASS_TIME_LIST, times);
            }
            // Opening the editor also counts as having seen the hint, so the flag is stored even
            // if the popup was dismissed before it finished.
            if (hintPopWindow != null && hintPopWindow.isShowing()) {
                hintPopWindow.dismiss();
                spHelper.putBoolean("hint_set_classtime_visible", true);


            }
            startActivityForResult(intent, REQUEST_SET_CLASS_TIME);
        }
    }

    @Override
    public void onItemClick(int pos, String amOrpm) {
        // A tap in one grid calls clearFlagLayout on the other grid's adapter.
        if (amOrpm.equals("am")) {
            if (timePmTableAdapter != null) {
                timePmTableAdapter.clearFlagLayout();
            }

        } else {
            if (timeAmTableAdapter != null) {
                timeAmTableAdapter.clearFlagLayout();
            }
        }


    }


    @Override
    public void onFlagClick(int pos, String amOrpm) {
        // Converts a grid position to a weekday and a row. For example, pos 7 gives i = 8 % 5 = 3,
        // so the week is 3, and j = 7 / 5 + 1 = 2. In the afternoon grid the label becomes class
        // 6. A remainder of 0 (pos 4, 9, ...) means the fifth weekday.
        int i = (pos + 1) % 5;
        int j = (pos / 5) + 1;
        int week;
        int classIndex;
        if (i == 0) {
            week = 5;
        } else {
            week = i;
        }
        String spuName;
        if (amOrpm.equals("am")) {
            classIndex = j;
            spuName = "上午";
        } else {
            classIndex = j + 4;
            spuName = "下午";
        }

        // The label is built from the week number, the half-day name and the 1 to 8 class number.
        // For example, "周三下午第6节" (Wednesday afternoon, class 6).
        LogUtil.d("itemclickTime", "点击的节次:周" + chineseStrs[week - 1] + spuName + "第" + classIndex + "节");
        showDialog("添加课程名称", "周" + chineseStrs[week - 1] + spuName + "第" + classIndex + "节课", "", "请输入课程", 101, new TxDialog.OnDialogPostiveClick() {

            @Override
            public void postiveClick(String result, TxDialog dialog) {
                // An empty name only shows a toast, and the dialog stays open.
                if (result.equals("")) {
                    Toast.makeText(TimeTableActivity.this, "请先输入课程", Toast.LENGTH_SHORT).show();
                } else {
                    if (amOrpm.equals("am")) {
                        // The bean is given the row j (1 to 4) for both grids, not classIndex. The
                        // +4 for afternoon classes is added only when the save request is built.
                        ScheduleBean scheduleBean = new ScheduleBean(result, j, week);
                        scheduleBean.setDes(scheduleBean.getScheduleName() + "的说明");
                        // Replacing the entry at pos keeps the list at 20 cells, so the grid
                        // position and the list index stay the same.
                        schAmClasses.set(pos, scheduleBean);
                        timeAmTableAdapter.refresh(schAmClasses);

                    } else {
                        ScheduleBean scheduleBean = new ScheduleBean(result, j, week);
                        scheduleBean.setDes(scheduleBean.getScheduleName() + "的说明");
                        schPmClasses.set(pos, scheduleBean);
                        timePmTableAdapter.refresh(schPmClasses);

                    }
                    hasModify = true;
                    dialog.dismiss();
                }


            }
        }, null);
    }


    @Override
    public void onScheduleItemClick(int pos, String amOrpm, ScheduleBean schedule) {
        // Same position-to-week/row mapping as onFlagClick, used here for an existing cell that is
        // being renamed.
        int i = (pos + 1) % 5;
        int j = (pos / 5) + 1;
        int week;
        int classIndex;
        if (i == 0) {
            week = 5;
        } else {
            week = i;
        }
        String spuName;
        if (amOrpm.equals("am")) {
            classIndex = j;
            spuName = "上午";
        } else {
            classIndex = j + 4;
            spuName = "下午";
        }


        // The dialog opens with the current name filled in so that it can be edited.
        showDialog("修改课程名称", "周" + chineseStrs[week - 1] + spuName + "第" + classIndex + "节课", schedule.getScheduleName(), "请输入课程", 101, new TxDialog.OnDialogPostiveClick() {

            @Override
            public void postiveClick(String result, TxDialog dialog) {
                if (result.equals("")) {
                    // An empty name clears the cell: a null name excludes it from the save maps.
                    // The cell keeps its week and row so it can be filled again later.
                    if (result == null || result.equals("")) {


                        if (amOrpm.equals("am")) {
                            ScheduleBean scheduleBean = schAmClasses.get(pos);
                            scheduleBean.setClassCount(j);
                            scheduleBean.setScheduleName(null);
                            scheduleBean.setWeekCount(week);
                            schAmClasses.set(pos, scheduleBean);
                            timeAmTableAdapter.refresh(schAmClasses);
                            // After a clear, clearFlagLayout is also called on that grid's
                            // adapter, which the rename branch does not do.
                            timeAmTableAdapter.clearFlagLayout();
                        } else {
                            ScheduleBean scheduleBean = schPmClasses.get(pos);
                            scheduleBean.setClassCount(j);
                            scheduleBean.setScheduleName(null);
                            scheduleBean.setWeekCount(week);
                            schPmClasses.set(pos, scheduleBean);
                            timePmTableAdapter.refresh(schPmClasses);
                            timePmTableAdapter.clearFlagLayout();


                        }
                        hasModify = true;
                        dialog.dismiss();

                    }
                } else {

                    if (amOrpm.equals("am")) {
                        // The existing bean is modified in place. Week and row are set again from
                        // pos, so a bean from the server is kept in step with its grid position.
                        ScheduleBean scheduleBean = schAmClasses.get(pos);
                        scheduleBean.setClassCount(j);
                        scheduleBean.setScheduleName(result);
                        scheduleBean.setWeekCount(week);
                        scheduleBean.setDes(result + "的说明");
                        schAmClasses.set(pos, scheduleBean);
                        timeAmTableAdapter.refresh(schAmClasses);

                    } else {
                        ScheduleBean scheduleBean = schPmClasses.get(pos);
                        scheduleBean.setClassCount(j);
                        scheduleBean.setScheduleName(result);
                        scheduleBean.setWeekCount(week);
                        scheduleBean.setDes(result + "的说明");
                        schPmClasses.set(pos, scheduleBean);
                        timePmTableAdapter.refresh(schPmClasses);

                    }
                    hasModify = true;
                    dialog.dismiss();
                }


            }
        }, null);

    }

    public void showDialog(String title, String des, String content, String hint, int length, TxDialog.OnDialogPostiveClick postiveClick, TxDialog.OnDialogCancelClick cancelClick) {
        txDialog = new TxDialog(this);
        // The dialog is always created with type 101; the length parameter is not used.
        txDialog.setType(101).setTitle(title).setEdContent(content).setKeyBoradType(InputType.TYPE_CLASS_TEXT).setHint(hint).setPostiveClick(postiveClick).setCancelClick(cancelClick);
        txDialog.show();
        txDialog.getEdContent().setGravity(Gravity.CENTER);
        // Input is limited with a ChineseInputFiler set to 12. Going over the limit shows the
        // "name too long" toast.
        ChineseInputFiler chineseInputFiler = new ChineseInputFiler(12, new ChineseInputFiler.OnLengthToLongListener() {
            @Override
            public void onLengthToLong() {
                ToastUtil.showLongToast("课程名称过长");
            }
        }, txDialog.getEdContent());

        // Setting the filter array replaces any filters the dialog's edit text had before.
        txDialog.getEdContent().setFilters(new InputFilter[]{chineseInputFiler});
        txDialog.setSubHeader(des);

    }

    /**
     * Holds the most recently shown name dialog; each showDialog call replaces it.
     */
    private TxDialog txDialog;

    /**
     * 询问是否保存
     */
    public void isSave() {
        // When something changed, the user is asked whether to save. Confirming builds the same
        // request as the title bar save button. Declining closes the screen without sending
        // anything.
        if (hasModify) {

            DialogUtils.showNormalDialog(TimeTableActivity.this, R.string.notify_title, R.string.user_msg_is_save_change, new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // This duplicates the request building in getTitleText's rightClick. A
                            // change to the key format must be made in both places to keep them in
                            // agreement.
                            String amAfterTime = getAfterTime("am");
                            String pmAfterTime = getAfterTime("pm");
                            Log.d("UpdateSchedules", "amAfterTime:" + amAfterTime);
                            Log.d("UpdateSchedules", "pmAfterTime:" + pmAfterTime);
                            HashMap<String, String> classTimeMap = new HashMap<>();
                            for (int i = 1; i <= times.length; i++) {
                                if (times[i - 1] != null) {
                                    classTimeMap.put(Integer.toString(i), times[i - 1]);
                                }
                            }
                            Log.d("UpdateSchedules", "classTimeMap:" + classTimeMap.toString());
                            String classTimeJson = new Gson().toJson(classTimeMap);


                            HashMap<String, ScheduleBean> scheduleBeanHashMap = new HashMap<>();
                            for (ScheduleBean scheduleBean : schAmClasses) {

                                if (scheduleBean != null && scheduleBean.getScheduleName() != null) {
                                    scheduleBeanHashMap.put(scheduleBean.getWeekCount() + "&" + scheduleBean.getClassCount(), scheduleBean);
                                }
                            }

                            for (ScheduleBean scheduleBean : schPmClasses) {
                                if (scheduleBean != null && scheduleBean.getScheduleName() != null) {
                                    scheduleBeanHashMap.put(scheduleBean.getWeekCount() + "&" + (4 + scheduleBean.getClassCount()), scheduleBean);
                                }
                            }
                            String scheduleJson = new Gson().toJson(scheduleBeanHashMap);
                            Log.d("UpdateSchedules", "scheduleBeanHashMap:" + scheduleBeanHashMap.toString());
                            Log.d("UpdateSchedules", "scheduleJson:" + scheduleJson);
                            Log.d("UpdateSchedules", "classTimeJson:" + classTimeJson);

                            ScheduleRequest scheduleRequest = new ScheduleRequest();
                            scheduleRequest.setAccesstoken(dataCache.getUser().getAccesstoken());
                            scheduleRequest.setOpenid(dataCache.getUser().getOpenid());
                            scheduleRequest.setMorningBreakTime(amAfterTime == null ? "" : amAfterTime);
                            scheduleRequest.setAfternoonBreakTime(pmAfterTime == null ? "" : pmAfterTime);
                            scheduleRequest.setClassTimesInfo(classTimeMap);
                            scheduleRequest.setCoursesInfoDict(scheduleBeanHashMap);
                            mPresenter.updateSchedules(dataCache.getDevice().getImei(), scheduleRequest);
                        }
                    },
                    new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // Declining closes the screen and unregisters it from AppManager
                            // without sending the edits.
                            finishSelf();
                            AppManager.removeActivity(TimeTableActivity.this);


                        }
                    });

        } else {

            // Nothing changed, so the screen closes at once without a prompt.
            finishSelf();
            AppManager.removeActivity(this);

        }
    }


    public void setChoiceText(boolean swichValue) {

    }

    @Override
    public void getSchedulesSuccess(ScheduleResponse scheduleResponse) {
        // Times and courses are each applied only when present, so a response with only one of
        // them leaves the other part of the screen as it was.
        if (scheduleResponse.getClassTimesInfo() != null) {
            setTimeUi(scheduleResponse.getClassTimesInfo());
        }
        if (scheduleResponse.getCoursesInfoDict() != null) {
            setSchudeUi(scheduleResponse.getCoursesInfoDict());
        }
    }

    @Override
    public void updateSchedulesSuccess() {
        // The screen is closed only after the server confirms the update, so a failed save leaves
        // the user on the timetable.
        ToastUtil.showLongToast("课程表已更新");
        finishSelf();
    }


    private void setSchudeUi(HashMap<String, ScheduleBean> scheduleBeanHashMap) {
        // Tries every key "week&class" for weeks 1 to 5 and classes 1 to 8. Response entries under
        // any other key are ignored.
        for (int i = 1; i <= 5; i++) {
            for (int j = 1; j <= 8; j++) {
                String amOrpm;
                if (j <= 4) {
                    amOrpm = "上午";
                } else {
                    amOrpm = "下午";
                }
                LogUtil.d("scheduleKey", "周" + i + amOrpm + "第" + j + "节   " + i + "&" + j);

                if (scheduleBeanHashMap.get(i + "&" + j) != null) {
                    int pos;
                    if (j <= 4) {
                        // Morning slot: for example, "3&2" gives pos = (2 - 1) * 5 + 3 - 1 = 7.
                        // This is the reverse of the mapping in onFlagClick.
                        pos = (j - 1) * 5 + i - 1;
                        ScheduleBean scheduleBean = scheduleBeanHashMap.get(i + "&" + j);
                        scheduleBean.setClassCount(j);
                        scheduleBean.setWeekCount(i);
                        schAmClasses.set(pos, scheduleBean);

                    } else {
                        // Afternoon keys carry classes 5 to 8. Subtracting 4 gives the grid row,
                        // so "3&6" becomes row 2, pos 7 in the afternoon list.
                        int classIndex = j - 4;
                        pos = (classIndex - 1) * 5 + i - 1;
                        ScheduleBean scheduleBean = scheduleBeanHashMap.get(i + "&" + j);
                        // The bean's class count is rewritten to the grid row 1 to 4, the same
                        // form the editing dialogs use. The save loop adds 4 back.
                        scheduleBean.setClassCount(classIndex);
                        scheduleBean.setWeekCount(i);
                        schPmClasses.set(pos, scheduleBeanHashMap.get(i + "&" + j));

                    }
                    // Both adapters are refreshed after each matching key, not just once after the
                    // loop.
                    timeAmTableAdapter.refresh(schAmClasses);
                    timePmTableAdapter.refresh(schPmClasses);
                    LogUtil.d("scheduleValue", i + "&" + j + ":课程内容:" + scheduleBeanHashMap.get(i + "&" + j).getScheduleName() + "对应索引：" + pos);


                }
            }
        }
    }


    private void setTimeUi(HashMap<String, String> timeResult) {
        // Only slots present in the response overwrite times. Slots missing from the response keep
        // their current value, and keys above "8" are ignored.
        for (int i = 0; i < times.length; i++) {
            if (timeResult.get(Integer.toString(i + 1)) != null) {
                LogUtil.d("schudleTimes", (i + 1) + "：" + timeResult.get(Integer.toString(i + 1)));
                times[i] = timeResult.get(Integer.toString(i + 1));
            }

        }

        refreshTimeUi();


    }

    /**
     * 更新上课时间TextView
     */
    private void refreshTimeUi() {
        // Each filled slot shows its start time, the text before the first "-", in the matching
        // label: indexes 0 to 3 for morning rows 1 to 4 and 4 to 7 for afternoon rows 1 to 4. Null
        // or empty slots leave their label unchanged.
        for (int i = 0; i < times.length; i++) {
            if (times[i] != null && !times[i].equals("")) {
                String begineTime = times[i].split("-")[0];
                switch (i) {
                    case 0:
                        tvAmFirstBegin.setVisibility(View.VISIBLE);
                        tvAmFirstBegin.setText(begineTime);
                        break;
                    case 1:
                        tvAmSecondBegin.setVisibility(View.VISIBLE);
                        tvAmSecondBegin.setText(begineTime);
                        break;
                    case 2:
                        tvAmThirdBegin.setVisibility(View.VISIBLE);
                        tvAmThirdBegin.setText(begineTime);
                        break;
                    case 3:
                        tvAmFourthBegin.setVisibility(View.VISIBLE);
                        tvAmFourthBegin.setText(begineTime);
                        break;
                    case 4:
                        tvPmFirstBegin.setVisibility(View.VISIBLE);
                        tvPmFirstBegin.setText(begineTime);
                        break;
                    case 5:
                        tvPmSecondBegin.setVisibility(View.VISIBLE);
                        tvPmSecondBegin.setText(begineTime);
                        break;
                    case 6:
                        tvPmThirdBegin.setVisibility(View.VISIBLE);
                        tvPmThirdBegin.setText(begineTime);
                        break;
                    case 7:
                        tvPmFourthBegin.setVisibility(View.VISIBLE);
                        tvPmFourthBegin.setText(begineTime);
                        break;
                }
            }
        }
    }


    @Override
    public void noNet() {
        // Shown when the presenter reports no network; the screen stays open and keeps any unsaved
        // edits.
        ToastUtil.showLongToast("请检查网络状态");
    }
}
