/*
 * Lets the user create or edit a voice reminder with a label, a time, repeat days and a recorded
 * clip, acting as the view for AddVoiceRemindPresenter. The presenter fills the screen through
 * setFlag, setTime and setRepetition, and reads it back through the getters when the title bar's
 * save button calls save. Recording and playback clicks are forwarded to it as well. The chosen
 * time lives in kvvTime as text split on ':' that seeds the time picker. Repeat days are kept both
 * as kvvRepetition's text and in AddVoiceRemindUtils, whose weekday selection is what
 * getRepetition returns and what saving requires to be non-empty.
 */
package com.midezo.deviceinfo.activity.add_voice_remind;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.base.dagger.ActivityModule;
import com.midezo.deviceinfo.base.dagger.BaseModule;
import com.midezo.deviceinfo.base.mvp.BasePresenterActivity;
import com.midezo.deviceinfo.customview.RecordButton;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.utils.AddVoiceRemindUtils;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;
import com.midezo.deviceinfo.utils.DateUtils;
import com.midezo.deviceinfo.utils.ToastUtil;
import com.midezo.deviceinfo.utils.UIUtils;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TitlebarView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.lk.baselibrary.utils.LogUtil;

import java.util.Arrays;
import java.util.List;

public class AddVoiceRemindActivity extends BasePresenterActivity<AddVoiceRemindPresenter> implements AddVoiceRemindContract.IView, KeyValueView.OnValueClickListener, RecordButton.OnRecordStateListener, TitlebarView.BtnClickListener, VoicePlayButton.OnAudioBtnClickListener {
    @BindView(R.id.add_voice_remind_kvv_flag)
    KeyValueView kvvFlag;
    @BindView(R.id.add_voice_remind_kvv_repetition)
    KeyValueView kvvRepetition;
    @BindView(R.id.add_voice_remind_kvv_time)
    KeyValueView kvvTime;

    @BindView(R.id.btn_alarm_time)
    TextView btnAlarmTime;
    private TimePicker mTimePicker;
    /**
     * Defaults to true (add) when the extra is missing, and only selects the title.
     */
    private boolean isAddorEdit;
    private VoicePlayButton mVoicePlayButton;
    @BindView(R.id.day1)
    TextView day1;
    @BindView(R.id.day2)
    TextView day2;
    @BindView(R.id.day3)
    TextView day3;
    @BindView(R.id.day4)
    TextView day4;

    @BindView(R.id.day5)
    TextView day5;
    @BindView(R.id.day6)
    TextView day6;
    @BindView(R.id.day7)
    TextView day7;
    AddVoiceRemindUtils utils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isAddorEdit = getIntent().getBooleanExtra("add_or_edit", true);
        setContentView(R.layout.activity_add_voice_remind);
        DaggerAddVoiceRemindComponent.builder()
                .activityModule(new ActivityModule(this, this))
                .appComponent(MyApplication.getAppComponent())
                .baseModule(new BaseModule())
                .build().inject(this);
        initView();
    }

    private void initView() {
        utils = new AddVoiceRemindUtils(this);
        titlebarView.setRightBtnText(true, R.string.add_voice_remind_save);
        titlebarView.setTitleBarClickListener(this);
        kvvFlag.setOnValueClickListener(this);
        kvvRepetition.setOnValueClickListener(this);
        kvvTime.setOnValueClickListener(this);
        // The play button is created in code and placed at the right edge of the record row,
        // centred vertically; this activity receives its clicks.
        mVoicePlayButton = new VoicePlayButton(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        mVoicePlayButton.setLayoutParams(params);
        mVoicePlayButton.setOnAudioBtnClickListener(this);
        ((RelativeLayout) findViewById(R.id.rl_add_voice_remind_record)).addView(mVoicePlayButton);
        ((RecordButton) findViewById(R.id.add_voice_remind_btn_record)).setOnRecordStateListener(this);
        // Hands the seven day TextViews to AddVoiceRemindUtils, which setRepetition later
        // initialises from the repetition text.
        utils.setTextView(day1,day2,day3,day4,day5,day6,day7);
    }

    @Override
    public int getTitleText() {
        return (isAddorEdit ? R.string.title_add_voice_remind : R.string.title_edit_voice_remind);
    }

    @Override
    public VoiceRemindInfo getExtraData() {
        return getIntent().getParcelableExtra("voice");
    }

    @Override
    public void setFlag(String flag) {
        this.kvvFlag.setValue(flag);
    }

    /**
     * Writes both the visible alarm button and kvvTime, so the time picker's source stays in step
     * with the label.
     */
    @Override
    public void setTime(String time) {
        this.btnAlarmTime.setText(time);
        this.kvvTime.setValue(time);
    }

    @Override
    public void setRepetition(String repetition) {
        this.kvvRepetition.setValue(repetition);
        utils.init(repetition);
    }

    @Override
    public String getTime() {
        return this.kvvTime.getValue();
    }

    @Override
    public String getFlag() {
        return this.kvvFlag.getValue();
    }

    /**
     * Returns the weekday selection from AddVoiceRemindUtils rather than kvvRepetition's text, so
     * what is saved follows the day views.
     */
    @Override
    public String getRepetition() {
        return utils.getChoiceDatText();
    }

    @Override
    public void setVoicePlayBtnStatus(int status) {
        mVoicePlayButton.setStatus(status);
    }

    @Override
    public void finishSelf() {
        finish();
    }

    @Override
    public void stopPlay() {
        mVoicePlayButton.stop();
    }

    @Override
    public void onValueClick(KeyValueView kvv) {
        if (kvv.getId() == R.id.add_voice_remind_kvv_flag) {
            showInputDialog();
        } else if (kvv.getId() == R.id.add_voice_remind_kvv_time) {
            showTimePickerDialog();
        } else if (kvv.getId() == R.id.add_voice_remind_kvv_repetition) {
            showRepetitionDialog();
        }
    }

    @OnClick(R.id.btn_alarm_time)
    void onTimeClick(View view) {
        if (view.getId() == R.id.btn_alarm_time) {
            showTimePickerDialog();
        }
    }


    private void showRepetitionDialog() {
        List<String> items = Arrays.asList(UIUtils.getStringArray(AddVoiceRemindActivity.this, R.array.repetition_item));
        // Preselects the current repetition if it is one of the listed items. Otherwise it
        // preselects the last item, which stands for a custom set of days.
        int checkedIndex = items.contains(kvvRepetition.getValue()) ? items.indexOf(kvvRepetition.getValue()) : items.size() - 1;

        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_repetition)
                .items(R.array.repetition_item)
                .itemsCallbackSingleChoice(checkedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Any item but the last is applied as it is; the last opens the weekday
                        // multi-choice instead of being stored.
                        if (which < items.size() - 1) {
                            setRepetition(text.toString());
                        } else {
                            // 最后一项弹出多选框，选择星期几
                            showWeekDayDialog();
                        }
                        return false;
                    }
                })
                .show();
    }

    private void showWeekDayDialog() {

        // Converts the current repetition into a string of '0' and '1' characters and collects the
        // positions of the '1's to preselect. For "1010000", count is 2 and the array is [0, 2].
        String binaryReatition = DateRepetitionUtil.getBinaryByRepetition(kvvRepetition.getValue());
        LogUtil.e("error",binaryReatition);
        char[] chars = binaryReatition.toCharArray();
        int count = 0;
        for (char c : chars) {
            if (c =='1'){
                count++;
            }
        }
        Integer[] integers = new Integer[count];
        int tag = 0;
        int chooseday = 0;
        for (char c : chars) {
            if (c =='1'){
                integers[tag] = chooseday;
                tag++;
            }
            chooseday++;
        }

        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_custom)
                .items(R.array.week_day)
                .itemsCallbackMultiChoice(integers, new MaterialDialog.ListCallbackMultiChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, Integer[] which, CharSequence[] text) {
                        // Joins the chosen day labels with spaces and drops the trailing one. With
                        // nothing chosen the string stays empty, and the length check keeps
                        // substring from being called with -1.
                        String repetition = "";
                        for (CharSequence charSequence : text) {
                            repetition += (charSequence.toString() + " ");
                        }
                        repetition = repetition.length()==0?repetition : repetition.substring(0, repetition.length() - 1);//去除最后一个空隔
                        // Round-tripping through the binary form turns the raw list of days into
                        // the matching repetition item text before it is stored.
                        String reatition = DateRepetitionUtil.getBinaryByRepetition(repetition);
                        String repetitionItemByBinary = DateRepetitionUtil.getRepetitionItemByBinary(reatition);
                        setRepetition(repetitionItemByBinary);
                        return false;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    private void showTimePickerDialog() {
        // The picker is inflated once and reused, and each opening resets it from getTime.
        if (mTimePicker == null) {
            mTimePicker = (TimePicker) View.inflate(this, R.layout.layout_date_picker, null);
            mTimePicker.setIs24HourView(true);
        }
        String time = getTime();
        // getTime must hold hour and minute separated by ':', or split[1] or Integer.valueOf
        // throws; "07:30" sets hour 7 and minute 30.
        String[] split = time.split(":");
        String hour_str = split[0];
        String minute_str = split[1];
        mTimePicker.setCurrentHour(Integer.valueOf(hour_str));
        mTimePicker.setCurrentMinute(Integer.valueOf(minute_str));

        new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_time)
                .customView(mTimePicker, false)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Only the positive button updates the time, after DateUtils.time2Str
                        // formats the hour and the minute.
                        String hour = DateUtils.time2Str(mTimePicker.getCurrentHour());
                        String mutes = DateUtils.time2Str(mTimePicker.getCurrentMinute());
                        setTime(hour + ":" + mutes);
                    }
                })
                .positiveText(R.string.sure)
                .positiveColorRes(R.color.ThemeOrange)
                .negativeText(R.string.cancel)
                .negativeColorRes(R.color.ThemeOrange)
                .show();
    }

    private void showInputDialog() {
        MaterialDialog dialog = new MaterialDialog.Builder(this)
                .title(R.string.add_voice_remind_flag)
                .input(UIUtils.getString(this, R.string.add_voice_remind_input_hint_flag), getFlag(), false, new MaterialDialog.InputCallback() {
                    @Override
                    public void onInput(@NonNull MaterialDialog dialog, CharSequence input) {
                        String inputString = input.toString().trim();
                        // A trimmed label of 1 to 30 characters replaces the flag. Anything else
                        // shows a toast and keeps the old label.
                        if (inputString.length() > 30 || inputString.length() == 0) {
                            ToastUtil.toastShort(AddVoiceRemindActivity.this, "标签不能为空");
                        } else {
                            setFlag(inputString);
                        }
                    }
                })
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS)
                .positiveText("确定")
                .negativeText("取消")
                .show();

        // Cuts the field to 30 characters as the user types, so pasting 35 characters deletes
        // positions 30 to 35. Writing the shortened text back fires the watcher again, but the
        // length is then 30, so it stops.
        dialog.getInputEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (dialog.getInputEditText().getText().length() > 30) {
                    s.delete(30, dialog.getInputEditText().getText().length());
                    dialog.getInputEditText().setText(s);
                    dialog.getInputEditText().setSelection(dialog.getInputEditText().getText().length());
                }
            }
        });
    }

    /**
     * The recorded file path goes to the presenter, which handles the audio from there.
     */
    @Override
    public void onFinishedRecord(String audioPath) {
        mPresenter.onRecordFinish(audioPath);
    }

    @Override
    public void onTooShortRecord() {
        ToastUtil.showShortToast(R.string.add_voice_remind_time_too_short);
    }

    /**
     * Starting a new recording first stops the play button and the presenter's playback.
     */
    @Override
    public void onStartRecord() {
        stopPlay();
        mPresenter.stopAudio();
    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick() {
        // Saving needs at least one weekday chosen in AddVoiceRemindUtils; otherwise a toast asks
        // for one and save is not called.
        if (TextUtils.isEmpty(utils.getChoiceDatText())) {
            ToastUtil.showShortToast("请选择星期");
            return;
        }
        mPresenter.save();
    }

    @Override
    public void onAudioPlayBtnClick(VoicePlayButton view, boolean isPlaying) {
        // A click while isPlaying is true stops playback through the presenter; otherwise the
        // presenter plays the clip with this activity as context.
        if (isPlaying) {
            mPresenter.stopAudio();
        } else {
            mPresenter.playAudio(this);
        }
    }

    @Override
    public void dismissLoadingDialog() {
        super.dismissLoadingDialog();
    }

    @Override
    public float getRecordDuration() {
        return 0;
    }

}
