/*
 * Feeds video-call pushes to the main screen that VideoCallFixture signed in, and follows the
 * answer and call screens it starts. A push starts the answer screen with the caller's name and
 * avatar. Accepting finishes that screen, and the main screen then starts the call screen with the
 * app id, channel, token and caller uid from the push; denying hangs up on the server instead.
 * Constants.isVideoAnswer and isVideoRunning carry the call state between screens, and a push that
 * arrives while the answer or call screen is up starts nothing. tearDown closes the fixture after
 * every test.
 */
package com.evdenix.watch.devicefunctions;

import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.IMEI;
import static com.midezo.deviceinfo.activity.video_call.VideoCallFixture.WATCH_NAME;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.jpush.JpushReceiver;
import com.evdenix.watch.jpush.jpushbean.JpushConstant;
import com.midezo.deviceinfo.Constants;
import com.midezo.deviceinfo.activity.video_call.AgoraVideoActivity;
import com.midezo.deviceinfo.activity.video_call.VideoCallFixture;

import io.agora.rtc2.RtcEngine;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class IncomingVideoCallTest {

    /**
     * The uid the watch calls with: it goes into the push as id and must come back as the call's
     * EXT_APP_UID and as the remote user the engine reports.
     */
    private static final int WATCH_UID = 7;
    private static final String AVATAR = "http://127.0.0.1/avatar/tom.png";

    /**
     * Signs in and holds the main screen and the server; tearDown closes it after each test.
     */
    private final VideoCallFixture fixture = new VideoCallFixture();

    @After
    public void tearDown() {
        fixture.close();
    }

    /** The main screen that signing in from the launcher opened. */
    private Activity startMain() {
        Activity main = fixture.main;
        assertTrue(main instanceof MainActivity);
        // Clearing what the main screen started at sign-in means the next started activity is one
        // that a push caused.
        shadowOf(main).clearNextStartedActivities();
        return main;
    }

    /** The push service brings the watch's video call. */
    private void watchCalls(String channel) {
        // The token is "tk-" plus the channel, so for "ch-2" it is "tk-ch-2", the value the accept
        // test expects back on the call screen.
        String msg = "{\"id\":" + WATCH_UID + ",\"channelid\":\"" + channel + "\",\"token\":\"tk-" + channel
                + "\",\"appid\":\"watch-video\",\"imei\":\"" + IMEI + "\",\"name\":\"" + WATCH_NAME
                + "\",\"avatar\":\"" + AVATAR + "\",\"type\":\"video\"}";
        // The broadcast is limited to this app's package and carries type "video" under J_TYPE and
        // the JSON under J_MSG.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JpushReceiver.ACTION_MESSAGE_RECEIVED)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra(JpushConstant.J_TYPE, "video").putExtra(JpushConstant.J_MSG, msg));
        AppRunner.idle();
    }

    /** The screen the main screen opened for the call. */
    private Activity opened(Activity main, Class<? extends Activity> screen) {
        // getNextStartedActivity takes the intent off the queue, so each started screen is checked
        // once before fixture.open creates it.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return fixture.open(next);
    }

    /**
     * Pushes a call on the channel, taps the answer button and, after settling, returns the call
     * screen the main screen started once the answer screen finished.
     */
    private Activity accept(Activity main, String channel) {
        watchCalls(channel);
        Activity answer = opened(main, VideoAnswerActivity.class);
        answer.findViewById(R.id.receiver).performClick();
        assertTrue(answer.isFinishing());
        fixture.settle();
        return opened(main, AgoraVideoActivity.class);
    }

    @Test
    public void aVideoPushShowsTheCaller_butNotWhileACallIsRunning() {
        Activity main = startMain();
        watchCalls("ch-1");
        Activity answer = opened(main, VideoAnswerActivity.class);
        assertTrue(AppRunner.texts(answer).contains(WATCH_NAME));
        assertEquals(AVATAR, answer.getIntent().getStringExtra(VideoAnswerActivity.EXT_AVATAR));

        // While the answer screen is up, a second push starts nothing.
        watchCalls("ch-2");
        assertNull(shadowOf(main).peekNextStartedActivity());

        answer.findViewById(R.id.receiver).performClick();
        fixture.settle();
        // Opening the call screen sets isVideoRunning, and a third push is ignored as well.
        fixture.open(shadowOf(main).getNextStartedActivity());
        assertTrue(Constants.isVideoRunning);
        watchCalls("ch-3");
        assertNull(shadowOf(main).peekNextStartedActivity());
    }

    @Test
    public void denyHangsUpOnTheServer_acceptOpensTheCallWithItsAccount() {
        Activity main = startMain();
        // The fixture registers ch-1 as a call on the server first, so that the deny's hang-up has
        // a call to end.
        fixture.watchCalls("ch-1");
        watchCalls("ch-1");
        Activity answer = opened(main, VideoAnswerActivity.class);
        answer.findViewById(R.id.deny).performClick();
        assertEquals("通话结束", ShadowToast.getTextOfLatestToast());
        AppRunner.waitFor(() -> "ended".equals(fixture.call("ch-1").get("state")));
        // The hang-up reaches the server twice over: the call's state becomes ended, and a
        // video_hang_up command is stored for the channel.
        assertTrue(fixture.server.store.table("commands").values().stream()
                .anyMatch(c -> "video_hang_up".equals(c.get("op")) && "ch-1".equals(c.get("value"))));
        // The answer screen stays up while the toast shows and finishes only once the main looper
        // has advanced one second.
        assertFalse(answer.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(answer.isFinishing());
        fixture.settle();
        assertFalse(Constants.isVideoAnswer);

        Activity call = accept(main, "ch-2");
        Intent intent = call.getIntent();
        assertEquals("watch-video", intent.getStringExtra(AgoraVideoActivity.EXT_APPID));
        assertEquals("ch-2", intent.getStringExtra(AgoraVideoActivity.EXT_CHANNELID));
        assertEquals("tk-ch-2", intent.getStringExtra(AgoraVideoActivity.EXT_TOKEN));
        assertEquals(WATCH_UID, intent.getIntExtra(AgoraVideoActivity.EXT_APP_UID, -1));
    }

    @Test
    public void answering_showsBothPictures_hangsUpOnTheButton_andClosesWhenTheWatchLeaves() {
        Activity main = startMain();
        Activity call = accept(main, "ch-1");
        FrameLayout local = call.findViewById(R.id.fl_local);
        FrameLayout remote = call.findViewById(R.id.fl_remote);
        // The local picture is a SurfaceView from the start; the remote TextureView is added only
        // after the engine reports WATCH_UID joining.
        assertTrue(local.getChildAt(0) instanceof SurfaceView);
        RtcEngine.simulateRemoteJoin(WATCH_UID);
        AppRunner.idle();
        assertTrue(remote.getChildAt(0) instanceof TextureView);
        // The watch leaving ends the call: a toast names the watch, the screen finishes and, after
        // settling, isVideoRunning is cleared so a new call can be accepted.
        RtcEngine.simulateRemoteLeave(WATCH_UID, 0);
        AppRunner.idle();
        assertEquals(WATCH_NAME + " 已挂断,通话结束！", ShadowToast.getTextOfLatestToast());
        assertTrue(call.isFinishing());
        fixture.settle();
        assertFalse(Constants.isVideoRunning);

        Activity again = accept(main, "ch-2");
        // The hang-up button ends the second call from the phone's side.
        again.findViewById(R.id.btn_call).performClick();
        assertTrue(again.isFinishing());
    }
}
