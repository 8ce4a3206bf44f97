/*
 * Sends the push receiver's message broadcast, with a type and a JSON body, to the running main
 * screen, checks that it starts the tip screen and then inspects that screen's texts and buttons.
 * The low-battery and fence tips show a title and the message's name and only offer closing. The
 * SOS tip's confirm button opens a market page for the map package while that package is missing,
 * and a route-planning URI once it is installed.
 */
package com.evdenix.watch.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.splash.JpushTipActivity;
import com.evdenix.watch.jpush.JpushReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Pushes of low battery, SOS and fences open the tip screen; SOS hands the place to the map app. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private MainScreens app;
    private MainActivity main;

    @Before
    public void setUp() {
        app = new MainScreens();
        main = app.startMain();
    }

    /**
     * setPackage limits the broadcast to this app. After idling, the next activity the main screen
     * started must be the tip screen, and follow returns that screen, created.
     */
    private Activity push(String type, String msg) {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(JpushReceiver.ACTION_MESSAGE_RECEIVED)
                .setPackage("com.evdenix.watch").putExtra("type", type).putExtra("msg", msg));
        AppRunner.idle();
        Intent next = shadowOf(main).peekNextStartedActivity();
        assertEquals(JpushTipActivity.class.getName(), next.getComponent().getClassName());
        return AppRunner.follow(main);
    }

    @Test
    public void lowBatteryAndFenceShowTheirTips() {
        Activity tip = push("lowbat", "{\"imei\":\"860000000000001\",\"name\":\"小明的手表电量不足\"}");
        List<String> texts = AppRunner.texts(tip);
        assertTrue(texts.toString(), texts.contains("设备电量低"));
        assertTrue(texts.contains("小明的手表电量不足"));
        // The low-battery tip hides the confirm button; only close is left.
        assertFalse(tip.findViewById(R.id.config).isShown());

        tip = push("fence", "{\"imei\":\"860000000000001\",\"name\":\"小明离开了学校\"}");
        texts = AppRunner.texts(tip);
        assertTrue(texts.toString(), texts.contains("电子围栏提醒"));
        assertTrue(texts.contains("小明离开了学校"));
        tip.findViewById(R.id.close).performClick();
        AppRunner.idle();
        assertTrue(tip.isFinishing());
    }

    @Test
    public void sosNavigatesToThePlace() {
        Activity tip = push("sos", "{\"imei\":\"860000000000001\",\"name\":\"小明\",\"lat\":22.54,\"lon\":114.05,\"address\":\"深圳市福田区\"}");
        List<String> texts = AppRunner.texts(tip);
        assertTrue(texts.toString(), texts.contains("我需要你的帮忙"));
        assertTrue(texts.contains("是否导航到:深圳市福田区"));

        tip.findViewById(R.id.config).performClick();
        AppRunner.idle();
        // No map package is installed yet, so confirm leads to the market details page for it.
        Intent market = shadowOf(tip).getNextStartedActivity();
        assertEquals("market://details?id=com.autonavi.minimap", market.getDataString());

        // Installing the package in the shadow package manager switches the same button to route
        // planning.
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(tip.getPackageManager()).installPackage(map);
        tip.findViewById(R.id.config).performClick();
        AppRunner.idle();
        String route = shadowOf(tip).getNextStartedActivity().getDataString();
        // dlat 22.54 and dlon 114.05 come from the message and dname is the URI-encoded address;
        // only the prefix is checked, so any later parameters may vary.
        assertTrue(route, route.startsWith("amapuri://route/plan/?dlat=22.54&dlon=114.05&dname=" + Uri.encode("深圳市福田区")));
    }
}
