/*
 * Drives the video call from the watch's video screen through the call screen and back, with a new
 * VideoCallFixture for each test, since JUnit makes a new instance per test method, closed again
 * in tearDown. A test opens the video screen, dials to get the call screen's intent, opens that
 * screen, makes the watch join or leave through RtcEngine.simulateRemoteJoin and
 * simulateRemoteLeave, and moves time with fixture.tick. returnResult then destroys the finished
 * call screen and hands its result to the video screen, and waitForReport polls the server's
 * record of the call until the app has reported it. Checks read the screens' texts, the stored
 * watch row, the server's call record, the media players and the toasts shown.
 */
package com.midezo.deviceinfo.activity.video_call;

import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.IMEI;
import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.PHONE;
import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.WATCH_NAME;
import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.WATCH_UID;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.mqtt.event.MsgEvent;
import com.midezo.deviceinfo.R;
import com.midezo.deviceinfo.activity.video_call.agora.AgoraVideoCallActivity;

import io.agora.rtc.RtcEngine;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VideoCallTest {

    private final VideoCallFixture fixture = new VideoCallFixture();

    @After
    public void tearDown() {
        // Runs also when a test fails, so a failed test does not leave its screens registered on
        // EventBus for the next one.
        fixture.close();
    }

    /** The screen More functions opens for the current watch. */
    private Activity openVideoCall() {
        // An explicit intent with the watch's imei; the wait returns only once the screen shows
        // PHONE, so callers get a loaded screen.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoCallActivity.class).putExtra("imei", IMEI);
        Activity screen = fixture.open(intent);
        AppRunner.waitFor(() -> AppRunner.texts(screen).contains(PHONE));
        return screen;
    }

    /** Taps "video call"; returns the intent of the call screen it starts. */
    private Intent dial(Activity screen) {
        screen.findViewById(R.id.f_video_call).performClick();
        // Polls until the tap has started an activity for a result; it only peeks, so nothing is
        // taken off the queue yet.
        AppRunner.waitFor(() -> shadowOf(screen).peekNextStartedActivityForResult() != null);
        // startActivityForResult is recorded in the plain started-activity queue as well as the
        // for-result one; taking it off the plain queue too keeps stale intents out of later
        // checks and dials.
        shadowOf(screen).getNextStartedActivity();
        return shadowOf(screen).getNextStartedActivityForResult().intent;
    }

    /** Closes the finished call screen and hands its result back to the screen that dialled, as the system does. */
    private void returnResult(Activity screen, Intent dialled, Activity call) {
        // settle only destroys finishing screens, so a call screen still open fails here rather
        // than later.
        assertTrue(call.isFinishing());
        fixture.settle();
        // Robolectric does not return results by itself; this hands the call screen's result code
        // and data to the dialling screen, matched by the dialled intent.
        shadowOf(screen).receiveResult(dialled, shadowOf(call).getResultCode(), shadowOf(call).getResultIntent());
    }

    private void waitForReport(String videoId) {
        // Polls the server's record until it has a duration, which the tests expect only after
        // returnResult.
        AppRunner.waitFor(() -> fixture.call(videoId).containsKey("duration"));
    }

    /**
     * Traces one answered call: 2 s of ringing before the watch joins, then 5 s of talk, so the
     * stored row, the result and the server's report all hold wait 2 and duration 5.
     */
    @Test
    public void callingTheWatch_ringsUntilItJoins_thenTalks_andReportsTheDurationWhenItLeaves() {
        Activity screen = openVideoCall();
        assertTrue(AppRunner.texts(screen).contains(WATCH_NAME));
        Intent dialled = dial(screen);
        String videoId = dialled.getStringExtra("video_id");
        // Dialling already left the server a record in state "calling" under the video_id the call
        // screen is given.
        assertEquals("calling", fixture.call(videoId).get("state"));
        Activity call = fixture.open(dialled);
        assertTrue(call instanceof AgoraVideoCallActivity);
        assertTrue(AppRunner.texts(call).contains("正在等待 " + WATCH_NAME + " 接听..."));
        // The first player made is the one playing while the call waits; the join below stops it.
        assertTrue(fixture.players.get(0).isPlaying());

        // These two seconds before the join become the wait duration of 2 checked below.
        fixture.tick(2);
        RtcEngine.simulateRemoteJoin(WATCH_UID);
        AppRunner.idle();
        assertFalse(fixture.players.get(0).isPlaying());
        assertFalse(AppRunner.texts(call).contains("正在等待 " + WATCH_NAME + " 接听..."));
        assertEquals(View.VISIBLE, call.findViewById(R.id.smallWindow).getVisibility());
        // After the join the small window shows and the large window holds exactly one view.
        assertEquals(1, ((FrameLayout) call.findViewById(R.id.largeWindow)).getChildCount());

        // Five rounds of tick move the call timer to "00:05", and the stored watch row already
        // holds the talk time 5 and the wait 2 while the call goes on.
        fixture.tick(5);
        assertEquals("00:05", ((TextView) call.findViewById(R.id.tv_call_timer)).getText().toString());
        DeviceInfo stored = fixture.storedWatch();
        assertEquals(5, stored.getVideoTime());
        assertEquals(2, stored.getWaitDuration());
        assertEquals(videoId, stored.getVideoId());

        // The watch leaving ends the call: the screen sets RESULT_OK with total_duration 5, the
        // seconds talked, without the 2 of waiting.
        RtcEngine.simulateRemoteLeave(WATCH_UID, 0);
        AppRunner.idle();
        assertEquals(Activity.RESULT_OK, shadowOf(call).getResultCode());
        assertEquals(5, shadowOf(call).getResultIntent().getIntExtra("total_duration", -1));
        returnResult(screen, dialled, call);
        waitForReport(videoId);
        Map<String, Object> report = fixture.call(videoId);
        assertEquals("ended", report.get("state"));
        assertEquals(5, report.get("duration"));
        assertEquals(2, report.get("wait_duration"));
        // The toast carries the same 00:05 as the call timer.
        AppRunner.waitFor(() -> ShadowToast.showedToast("通话结束，通话时长00:05"));
    }

    /**
     * Two calls on one video screen: one never answered, then one answered and run to its talk
     * limit.
     */
    @Test
    public void theCallKeepsItsLimits_theWatchNotAnsweringAndTheTalkTimeWithItsWarning() {
        Activity screen = openVideoCall();

        // unanswered: the call gives up after the server's wait time and reports no talk time
        Intent dialled = dial(screen);
        Activity call = fixture.open(dialled);
        // 29 rounds leave the call open and the 30th ends it, so the wait limit is exactly 30 s;
        // the report then has 30 as wait_duration and 0 as duration.
        fixture.tick(29);
        assertFalse(call.isFinishing());
        fixture.tick(1);
        assertTrue(ShadowToast.showedToast(WATCH_NAME + "未接听"));
        assertEquals(0, shadowOf(call).getResultIntent().getIntExtra("total_duration", -1));
        returnResult(screen, dialled, call);
        String unanswered = dialled.getStringExtra("video_id");
        waitForReport(unanswered);
        assertEquals(0, fixture.call(unanswered).get("duration"));
        assertEquals(30, fixture.call(unanswered).get("wait_duration"));

        // answered: 30 s before the talk limit a warning shows; at the limit the call ends
        AppRunner.idle();
        dialled = dial(screen);
        Activity talk = fixture.open(dialled);
        RtcEngine.simulateRemoteJoin(WATCH_UID);
        AppRunner.idle();
        String warning = "避免与宝贝长时间视频通话，服务将于30秒内自动挂断";
        // 269 s of talk show no warning yet; the 270th second, 30 s before the 300 s limit, shows
        // it.
        fixture.tick(269);
        assertFalse(AppRunner.texts(talk).contains(warning));
        fixture.tick(1);
        assertTrue(AppRunner.texts(talk).contains(warning));
        // 270 + 29 = 299 s still talking; the 300th second ends the call with the timer at
        // "05:00".
        fixture.tick(29);
        assertFalse(talk.isFinishing());
        fixture.tick(1);
        assertTrue(talk.isFinishing());
        assertEquals("05:00", ((TextView) talk.findViewById(R.id.tv_call_timer)).getText().toString());
        // The talk time is read from the result rather than fixed, and the server's report must
        // match it.
        int talked = shadowOf(talk).getResultIntent().getIntExtra("total_duration", -1);
        returnResult(screen, dialled, talk);
        String answered = dialled.getStringExtra("video_id");
        waitForReport(answered);
        assertEquals(talked, fixture.call(answered).get("duration"));
    }

    /**
     * A call the watch is already in (state "calling" under its own video_id) makes the dial fail
     * with the server's message, and no screen starts.
     */
    @Test
    public void aRefusedCallShowsTheServersMessage() {
        fixture.watchCalls("running");
        Activity screen = openVideoCall();
        // Taps directly instead of dial(), which would wait for a call screen that never starts.
        screen.findViewById(R.id.f_video_call).performClick();
        AppRunner.waitFor(() -> ShadowToast.showedToast("手表正在视频通话中，请稍后再拨"));
        // peekNextStartedActivity also sees starts for a result, so null means nothing was started
        // at all.
        assertNull(shadowOf(screen).peekNextStartedActivity());
    }

    /**
     * Dials with every permission granted, then denies CAMERA just before the call screen opens,
     * so it is that screen's own check that fails.
     */
    @Test
    public void refusingTheCameraClosesTheCallScreen() {
        Activity screen = openVideoCall();
        Intent dialled = dial(screen);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        Activity call = fixture.open(dialled);
        ShadowActivity.PermissionsRequest asked = shadowOf(call).getLastRequestedPermission();
        // Robolectric records the request but never answers it, so the test delivers the answer;
        // the three results follow the order of asked.requestedPermissions, with the second
        // denied.
        call.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        assertTrue(call.isFinishing());
        // The screen finished itself; settle destroys it, as the system would.
        fixture.settle();
        assertTrue(call.isDestroyed());
    }

    /**
     * A notice for the same IMEI posted while the call still rings must leave the call screen open
     * and waiting.
     */
    @Test
    public void aLowPowerNoticeFromTheWatchDoesNotEndTheRingingCall() {
        Activity call = fixture.open(dial(openVideoCall()));
        // the watch's low-power notice, as the MQTT client hands it on
        EventBus.getDefault().post(new MsgEvent("powerModel", null, IMEI));
        AppRunner.idle();
        assertFalse(call.isFinishing());
        assertTrue(AppRunner.texts(call).contains("正在等待 " + WATCH_NAME + " 接听..."));
    }
}
