/*
 * Covers voice reminders end to end. A reminder is added with a recorded clip and chosen weekdays,
 * then reopened from the list to be played and edited. Weekday choices are checked against the
 * seven-character week string the server stores. The before step grants the microphone permission
 * and makes every media source report a 1000 ms duration to Robolectric's media player, so
 * recording and playback can run. touch sends one raw event at a time, so the record button sees a
 * press and a separate release with time advanced in between.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.customview.KeyValueView;
import com.midezo.deviceinfo.activity.add_voice_remind.AddVoiceRemindActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.customview.VoicePlayButton;
import com.midezo.deviceinfo.utils.DateRepetitionUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VoiceRemindTest {

    @Before
    public void signIn() {
        Watch.signIn(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // MediaInfo(1000, 0) gives each source a 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    @Test
    public void reminderWithRecordingIsAddedThenPlayedAndEdited() {
        ActivityController<VoiceRemindActivity> list = Robolectric.buildActivity(VoiceRemindActivity.class).setup();
        Watch.waitForRequest("GET devices/voiceAlarm/1/" + Watch.IMEI);
        Watch.tapRight(list.get());
        Activity add = AppRunner.follow(list.get());
        Watch.tap(add, R.id.day1);
        Watch.tap(add, R.id.day3);
        View record = add.findViewById(R.id.add_voice_remind_btn_record);
        // Held down for 2000 ms of the main looper's clock before release, so the recorded clip
        // has length.
        touch(record, MotionEvent.ACTION_DOWN);
        Watch.idleFor(2000);
        touch(record, MotionEvent.ACTION_UP);
        Watch.tapRight(add);
        Watch.waitForRequest("PATCH devices/voiceAlarm/1/" + Watch.IMEI);
        AppRunner.waitFor(add::isFinishing);
        Map<String, Object> alarm = Watch.server.store.table("voiceAlarms").get("1");
        // One character per day, Monday first: day1 and day3 give "1010000".
        assertEquals("1010000", alarm.get("week"));
        // With no label typed, the text is expected to be "语音提醒".
        assertEquals("语音提醒", alarm.get("text"));
        assertNotNull(alarm.get("url"));

        // The list is expected to fetch again on resume and show the added reminder.
        list.pause().resume();
        ListView rows = list.get().findViewById(R.id.lv_voice_remind);
        AppRunner.waitFor(() -> rows.getAdapter() != null && rows.getCount() == 1);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AddVoiceRemindActivity edit = (AddVoiceRemindActivity) AppRunner.follow(list.get());
        assertEquals("周一 周三", ((KeyValueView) edit.findViewById(R.id.add_voice_remind_kvv_repetition)).getValue());
        ViewGroup row = edit.findViewById(R.id.rl_add_voice_remind_record);
        // The play button is the record row's last child; playback is seen as its text turning to
        // "停止".
        VoicePlayButton play = (VoicePlayButton) row.getChildAt(row.getChildCount() - 1);
        Watch.tap(play);
        AppRunner.waitFor(() -> "停止".contentEquals(play.getText()));

        Watch.tap(edit, R.id.add_voice_remind_kvv_flag);
        MaterialDialog label = (MaterialDialog) ShadowDialog.getLatestDialog();
        label.getInputEditText().setText("起床");
        Watch.tap(label.getActionButton(DialogAction.POSITIVE));
        Watch.tap(edit, R.id.day5);
        Watch.tapRight(edit);
        AppRunner.waitFor(edit::isFinishing);
        // The row read before the edit must now hold the new label and have day5, Friday, added:
        // "1010100".
        assertEquals("起床", alarm.get("text"));
        assertEquals("1010100", alarm.get("week"));
    }

    @Test
    public void repetitionIsReadFromTheChosenDays() {
        // "0000011" is Saturday and Sunday, and "0100001" is Tuesday and Sunday; the conversion is
        // checked in both directions.
        assertEquals("0000011", DateRepetitionUtil.getBinaryByRepetition("周末"));
        assertEquals("0100001", DateRepetitionUtil.getBinaryByRepetition("周二 周日"));
        assertEquals("周末", DateRepetitionUtil.getRepetitionItemByBinary("0000011"));
        assertEquals("周二 周日", DateRepetitionUtil.getRepetitionItemByBinary("0100001"));

        AddVoiceRemindActivity add = Watch.open(AddVoiceRemindActivity.class, null);
        Watch.tapRight(add);
        assertEquals("请选择星期", Watch.toast());
        // Five weekdays read back from getRepetition as "工作日", and all seven as "每天".
        for (int day : new int[]{R.id.day1, R.id.day2, R.id.day3, R.id.day4, R.id.day5}) {
            Watch.tap(add, day);
        }
        assertEquals("工作日", add.getRepetition());
        Watch.tap(add, R.id.day6);
        Watch.tap(add, R.id.day7);
        assertEquals("每天", add.getRepetition());
        // Neither attempt on this screen saved anything to the server.
        assertTrue(Watch.server.store.table("voiceAlarms").isEmpty());
    }

    /** 重复: the row's choice, every day or days of the second dialog, is what saving reads. */
    @Test
    public void repetitionChosenOnTheRowIsSaved() {
        AddVoiceRemindActivity add = Watch.open(AddVoiceRemindActivity.class, null);
        Watch.tap(add, R.id.add_voice_remind_kvv_repetition);
        // Item 0 of the repetition list is every day; item 3 opens a second dialog of single days.
        Watch.tap(Watch.cell(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 0));
        assertEquals("每天", add.getRepetition());

        Watch.tap(add, R.id.add_voice_remind_kvv_repetition);
        Watch.tap(Watch.cell(((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView(), 3));
        MaterialDialog days = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With all seven days selected on entry, tapping Monday and Wednesday to Saturday clears
        // them and leaves Tuesday and Sunday, "0100001".
        for (int day : new int[]{0, 2, 3, 4, 5}) {
            Watch.tap(Watch.cell(days.getRecyclerView(), day));
        }
        Watch.tap(days.getActionButton(DialogAction.POSITIVE));
        Watch.tapRight(add);
        Watch.waitForRequest("POST devices/voiceAlarm/1/" + Watch.IMEI);
        assertEquals("0100001", Watch.server.store.table("voiceAlarms").get("1").get("week"));
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event lands at (10, 10) inside the view; down and up are sent by separate calls so
        // the caller can run time in between.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        AppRunner.idle();
    }
}
