/*
 * Launches the app from the splash screen against the test server and follows the first-run
 * protocol dialog to wherever the launch leads. Refusing kills the process, but only once a delay
 * of one second has passed. Agreeing stores agree_protocol and opens the guide, whose start button
 * leads to the login choice. With the protocol already agreed and firstUse false, no dialog shows
 * and the login choice opens directly.
 */
package com.evdenix.watch.activities.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.lk.baselibrary.utils.SpHelper;
import com.lk.baselibrary.utils.dialog.UserProtocolDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Starts the test server before each launch.
        AppRunner.server();
    }

    /**
     * Requires the latest dialog to be the showing protocol dialog and returns it, so a test can
     * click its buttons.
     */
    private static Dialog protocolDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof UserProtocolDialog);
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void firstLaunch_refusingTheProtocolExitsTheApp() {
        Activity splash = AppRunner.launch();
        protocolDialog().findViewById(R.id.user_protocol_tv_cancel).performClick();
        // Right after the click the process is still alive; it is killed only after the main
        // looper advances 1000 ms, so the kill is posted with a delay.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Refusing starts no other screen.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void firstLaunch_agreeingStoresItAndOpensTheGuide_whichHandsOnToTheLoginChoice() {
        Activity splash = AppRunner.launch();
        protocolDialog().findViewById(R.id.user_protocol_tv_sure).performClick();
        assertTrue(SpHelper.init(splash).getBoolean("agree_protocol", false));
        Activity guide = AppRunner.follow(splash);
        assertEquals("com.evdenix.watch.activities.guide.GuideActivity", guide.getClass().getName());
        assertTrue(splash.isFinishing());

        guide.findViewById(R.id.btn_guide_start).performClick();
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity", next.getComponent().getClassName());
    }

    @Test
    public void nextLaunch_withNoUser_skipsTheDialogAndOpensTheLoginChoice() {
        SpHelper.init(RuntimeEnvironment.getApplication()).putBoolean("agree_protocol", true);
        PreferencesUtils.putBoolean("firstUse", false);
        Activity splash = AppRunner.launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Either no dialog was made at all or the latest one is not showing.
        assertTrue(dialog == null || !dialog.isShowing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity", next.getComponent().getClassName());
    }
}
