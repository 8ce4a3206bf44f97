/*
 * Drives the timetable screen and its lesson-time screen. Cells of the morning and afternoon
 * RecyclerViews are tapped through Watch.cell, which lays the grid out first so view holders
 * exist. Courses are named through a TxDialog, and saves are checked against the server's
 * "schedules" table. The time test opens SetTableTimeActivity from the timetable's
 * start-for-result and feeds its result back by hand. touch sends raw down and up events where the
 * test depends on which view is on top at a point.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.customview.ChooseDialog;
import com.lk.baselibrary.customview.TxDialog;
import com.midezo.deviceinfo.activity.time_table.TimeTableActivity;
import com.midezo.deviceinfo.activity.time_table.set_time.SetTableTimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TimeTableTest {

    @Before
    public void signIn() {
        Watch.signIn(true);
    }

    @Test
    public void courseIsSavedAndShownOnReopening() {
        TimeTableActivity screen = Watch.open(TimeTableActivity.class, null);
        Watch.waitForRequest("GET getway/schooltimetable/" + Watch.IMEI);
        RecyclerView am = screen.findViewById(R.id.recy_am_class);
        // The first tap selects the cell and shows its flag; tapping the flag then opens the
        // naming dialog.
        Watch.tap(Watch.cell(am, 7).findViewById(R.id.fl_schedule_root));
        Watch.tap(Watch.cell(am, 7).findViewById(R.id.ll_class_flag));
        Watch.typeInDialog("语文");
        Watch.tapRight(screen);
        Watch.waitForRequest("POST getway/schooltimetable/" + Watch.IMEI);
        Watch.waitUntilFinished(screen);
        // Morning cell 7 is expected to be saved under key "3&2" in coursesInfoDict.
        Map<?, ?> courses = (Map<?, ?>) Watch.server.store.table("schedules").get(Watch.IMEI).get("coursesInfoDict");
        assertEquals("语文", ((Map<?, ?>) courses.get("3&2")).get("scheduleName"));

        TimeTableActivity again = Watch.open(TimeTableActivity.class, null);
        Watch.waitForRequest("GET getway/schooltimetable/" + Watch.IMEI);
        RecyclerView amAgain = again.findViewById(R.id.recy_am_class);
        assertEquals("语文", ((TextView) Watch.cell(amAgain, 7).findViewById(R.id.tv_class_content)).getText().toString());
    }

    @Test
    public void aFreeCellTakesTheTapAfterTheGridIsRedrawn() {
        // Seeds one stored course before opening, so the grid is drawn with a filled cell; after
        // touching cell 1, the free cell 0 must still take a touch and show its flag.
        Watch.server.store.table("schedules").put(Watch.IMEI, Collections.singletonMap("coursesInfoDict",
                Collections.singletonMap("1&4", Collections.singletonMap("scheduleName", "语文"))));
        TimeTableActivity screen = Watch.open(TimeTableActivity.class, null);
        Watch.waitForRequest("GET getway/schooltimetable/" + Watch.IMEI);
        RecyclerView am = screen.findViewById(R.id.recy_am_class);
        // Touching by coordinates, not performClick, lets whatever view is on top at the cell's
        // centre take the event.
        touch(Watch.cell(am, 1));
        touch(Watch.cell(am, 0));
        assertEquals(View.VISIBLE, Watch.cell(am, 0).findViewById(R.id.ll_class_flag).getVisibility());
    }

    @Test
    public void courseNameCountsChineseTwiceUpToTwelve() {
        TimeTableActivity screen = Watch.open(TimeTableActivity.class, null);
        Watch.waitForRequest("GET getway/schooltimetable/" + Watch.IMEI);
        RecyclerView pm = screen.findViewById(R.id.recy_pm_class);
        Watch.tap(Watch.cell(pm, 0).findViewById(R.id.fl_schedule_root));
        Watch.tap(Watch.cell(pm, 0).findViewById(R.id.ll_class_flag));
        EditText name = ((TxDialog) ShadowDialog.getLatestDialog()).getEdContent();
        // Six Chinese characters count as 12, exactly the limit, and are kept; seven count as 14,
        // so the text is cleared and the too-long toast shown.
        name.setText("语文数学英语");
        assertEquals("语文数学英语", name.getText().toString());
        // Clearing first makes the next setText a fresh input rather than a replacement of the
        // kept text.
        name.setText("");
        name.setText("语文数学英语物");
        assertEquals("", name.getText().toString());
        assertEquals("课程名称过长", Watch.toast());
        // Twelve Latin letters count one each, 12 in all, and are kept.
        name.setText("abcdefghijkl");
        assertEquals("abcdefghijkl", name.getText().toString());
        // Replacing all twelve letters with two Chinese characters counts 4, since the removed
        // letters do not add to the length.
        name.getText().replace(0, name.length(), "物理");
        assertEquals("typing over the whole name counts only what stays", "物理", name.getText().toString());
    }

    @Test
    public void lessonTimesFollowOnAndGoBackToTheTimetable() {
        TimeTableActivity table = Watch.open(TimeTableActivity.class, null);
        Watch.waitForRequest("GET getway/schooltimetable/" + Watch.IMEI);
        Watch.tap(table, R.id.rl_edit_lesson_time);
        // The request intent is kept so the result can later be delivered to this same request.
        Intent forResult = shadowOf(table).getNextStartedActivityForResult().intent;
        SetTableTimeActivity times = (SetTableTimeActivity) AppRunner.open(forResult);
        Watch.tapRight(times);
        // Saving before any slot is chosen is refused with a toast.
        assertEquals("请先选择上课时间段", Watch.toast());

        // Each dialog's suggestion is confirmed as it stands: the second slot follows the first
        // after a 10-minute break (ends 08:45, next starts 08:55), and the first afternoon slot
        // starts at 13:00.
        assertEquals("08:00-08:45", choose(times, R.id.tv_am_first_class_value));
        assertEquals("08:55-09:40", choose(times, R.id.tv_am_second_class_value));
        assertEquals("08:00-08:45", choose(times, R.id.tv_am_fourth_class_value));
        assertEquals("13:00-13:45", choose(times, R.id.tv_pm_first_class_value));
        assertEquals("08:45", Watch.text(times, R.id.tv_am_afer_class_value));
        Watch.tap(times, R.id.tv_pm_third_class_value);
        ChooseDialog dialog = (ChooseDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(com.lk.baselibrary.R.id.choose_np_start)).setValue(23 * 60 + 5);
        ((NumberPicker) dialog.findViewById(com.lk.baselibrary.R.id.choose_np_end)).setValue(23 * 60 + 55);
        Watch.tap(dialog.findViewById(com.lk.baselibrary.R.id.choose_tv_sure));
        Watch.tap(times, R.id.tv_pm_fourth_class_value);
        NumberPicker start = ShadowDialog.getLatestDialog().findViewById(com.lk.baselibrary.R.id.choose_np_start);
        // After a lesson ending at 23:55 the next start is capped at 23 * 60 + 59 = 1439, the
        // day's last minute, instead of passing midnight.
        assertEquals("the suggestion stays within the day", 23 * 60 + 59, start.getValue());
        // Closed without tapping confirm.
        ShadowDialog.getLatestDialog().dismiss();

        Watch.tapRight(times);
        assertEquals(Activity.RESULT_OK, shadowOf(times).getResultCode());
        Intent result = shadowOf(times).getResultIntent();
        // Robolectric does not route the result back by itself, so it is handed to the timetable
        // with the stored request intent, and idle lets the screen update.
        shadowOf(table).receiveResult(forResult, Activity.RESULT_OK, result);
        AppRunner.idle();
        assertEquals("08:55", Watch.text(table, R.id.tv_am_second_begin_time));
        assertEquals("13:00", Watch.text(table, R.id.tv_pm_first_begin_time));
    }

    /** A finger's tap in the middle of the view: it goes to whatever is on top there. */
    private static void touch(View view) {
        // Down and up share the centre point and are 50 ms apart in event time, one tap to the
        // view.
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.idle();
    }

    /** Opens the slot's time dialog and confirms what it suggests. */
    private static String choose(Activity times, int slot) {
        Watch.tap(times, slot);
        Watch.tap(ShadowDialog.getLatestDialog().findViewById(com.lk.baselibrary.R.id.choose_tv_sure));
        // Returns the slot's text after confirming, i.e. the suggested range as the screen shows
        // it.
        return Watch.text(times, slot);
    }
}
