/*
 * Works the rows of the more-functions screen for the signed-in watch: which screen each row
 * starts and with which extras, the confirm dialogs for finding, shutting down, refusing
 * strangers' calls and unbinding, and the volume grade and location mode. Each action is checked
 * on both sides, in the screen's texts and in the commands or watch fields the server stored. The
 * unbind tests vary who the user is: the admin with another member, a lone member, and a user with
 * LOGIN_TYPE 3, and each ends on a different screen.
 */
package com.evdenix.watch.fragments.new_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.afollestad.materialdialogs.DialogAction;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.evdenix.watch.activities.main.MainActivity;
import com.evdenix.watch.activities.morefunction.MoreActivity;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.time_table.TimeTableActivity;
import com.midezo.deviceinfo.activity.video_call.VideoCallActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TxMoreFragmentTest extends MoreTestBase {

    @Test
    public void eachRowOpensItsScreenWithTheExtrasItNeeds() {
        Activity more = openMore();
        // Pairs of row text and the screen the row must start; a failing pair reports its row text
        // as the message.
        Object[][] rows = {
                {"通讯录", DeviceContactActivity.class}, {"设备通讯录", DeviceBookActivity.class},
                {"远程监听", MonitorActivity.class}, {"语音提醒", VoiceRemindActivity.class},
                {"上课禁用", NoDisturbActivity.class}, {"远程拍照", TakePhotoActivity.class},
                {"SOS号码", SosNumberActivity.class}, {"视频通话", VideoCallActivity.class},
                {"设备资料", AddWatchActivity.class}, {"流量查询", CheckTrafficActivity.class},
                {"爱心奖励", LoveRewardActivity.class}, {"课程表", TimeTableActivity.class},
                {"运动计步", MioPacerActivity.class}, {"定位模式", LocationModeActivity.class}};
        for (Object[] row : rows) {
            tap(more, (String) row[0]);
            Intent started = shadowOf(more).getNextStartedActivity();
            assertEquals((String) row[0], ((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }
        // the rows that name the watch or where they came from
        tap(more, "视频通话");
        assertEquals(IMEI, shadowOf(more).getNextStartedActivity().getStringExtra("imei"));
        tap(more, "设备资料");
        Intent profile = shadowOf(more).getNextStartedActivity();
        assertEquals(IMEI, profile.getStringExtra("imei"));
        // The read defaults to true, so only an explicit false passes.
        assertFalse(profile.getBooleanExtra("BIND_WATCH", true));
        tap(more, "远程拍照");
        assertTrue(shadowOf(more).getNextStartedActivity().getBooleanExtra("fromMore", false));
        tap(more, "流量查询");
        assertTrue(shadowOf(more).getNextStartedActivity().getBooleanExtra("formMore", false));
    }

    @Test
    public void theScreensOnlyNamedHereOpenWithTheirTitleAndBack() {
        // These screens are opened directly; each must show its title as its only text, and its
        // back button must finish it.
        Object[][] screens = {{MonitorActivity.class, "远程监听"}, {NoDisturbActivity.class, "上课禁用"},
                {TakePhotoActivity.class, "远程拍照"}, {SosNumberActivity.class, "SOS号码"},
                {CheckTrafficActivity.class, "流量查询"}, {MioPacerActivity.class, "运动计步"}};
        for (Object[] screen : screens) {
            Activity activity = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), (Class<?>) screen[0]));
            // The whole text list must equal the title alone, so any other visible text fails.
            assertEquals(Collections.singletonList(screen[1]), AppRunner.texts(activity));
            activity.findViewById(R.id.titlebar_iv_left).performClick();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void findDevice_confirmSendsTheCommandAndSaysSo_cancelSendsNothing() {
        Activity more = openMore();
        tap(more, "查找设备");
        assertTrue(AppRunner.texts(more).contains("是否查找设备?"));
        // Cancelling sends nothing, so after both taps the list holds only the command sent on
        // confirm.
        press(DialogAction.NEGATIVE);
        tap(more, "查找设备");
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("查找设备指令已下发"));
        assertEquals(Collections.singletonList("opFind=1"), commands());
    }

    @Test
    public void volume_theChosenGradeGoesToTheWatchAndIsShown() {
        Activity more = openMore();
        tap(more, "音量设置");
        // The grades 1 to 5 appear in a dialog; tapping "5" picks it there, because tap searches a
        // showing dialog first.
        assertTrue(AppRunner.texts(more).containsAll(Arrays.asList("1", "2", "3", "4", "5")));
        tap(more, "5");
        AppRunner.waitFor(() -> commands().contains("opSettingVolume=5"));
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("5"));
        // The server stored the grade on the watch, read back as "5".
        assertEquals("5", String.valueOf(watch.get("opSettingVolume")));
    }

    @Test
    public void refuseStrangersCalls_theRowSaysWhetherItIsOn() {
        Activity more = openMore();
        tap(more, "拒接陌生来电");
        // The watch has no opRejectStrangeCall yet, so the dialog offers turning it on; cancelling
        // sends nothing.
        assertTrue(AppRunner.texts(more).contains(more.getString(R.string.dialog_open_msg_refuse_call)));
        press(DialogAction.NEGATIVE);
        assertTrue(commands().isEmpty());

        tap(more, "拒接陌生来电");
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("开启"));
        // Confirming stores 1 on the watch; the next tap then offers turning it off, and
        // confirming that sends 0.
        assertEquals("1", String.valueOf(watch.get("opRejectStrangeCall")));

        tap(more, "拒接陌生来电");
        assertTrue(AppRunner.texts(more).contains(more.getString(R.string.dialog_close_msg_refuse_call)));
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("关闭"));
        // Both commands are kept, in the order they were sent.
        assertEquals(Arrays.asList("opRejectStrangeCall=1", "opRejectStrangeCall=0"), commands());
    }

    @Test
    public void locationMode_theRowShowsTheWatchsMode_alsoAfterItWasChanged() {
        // Set before the screen opens, mode 2 is shown on the row as soon as the settings load.
        watch.put("opLocationMode", 2);
        // Built with its own controller rather than AppRunner.open, so the test can pause, stop
        // and later restart it around the mode screen.
        ActivityController<MoreActivity> controller = Robolectric.buildActivity(MoreActivity.class).setup();
        Activity more = controller.get();
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("高精度模式"));

        tap(more, "定位模式");
        Activity mode = AppRunner.follow(more);
        // Pausing and stopping the more screen as leaving it for another screen would, so only its
        // restart can bring the changed mode onto the row.
        controller.pause().stop();
        mode.findViewById(com.midezo.deviceinfo.R.id.rb_close).performClick();
        mode.findViewById(R.id.titlebar_tv_right).performClick();
        AppRunner.waitFor(mode::isFinishing);
        // Choosing rb_close and saving stores 100 on the watch.
        assertEquals("100", String.valueOf(watch.get("opLocationMode")));

        // Restart, start and resume bring the screen back, and its row now shows the text for the
        // closed mode.
        controller.restart().start().resume();
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("关闭定位"));
    }

    @Test
    public void shutDown_confirmSendsTheCommandAndClosesTheScreen_cancelSendsNothing() {
        Activity more = openMore();
        tap(more, "远程关机");
        // Cancel keeps the screen open; confirm sends opPowerOff=1 once and finishes the screen.
        press(DialogAction.NEGATIVE);
        assertFalse(more.isFinishing());
        tap(more, "远程关机");
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(more::isFinishing);
        assertEquals(Collections.singletonList("opPowerOff=1"), commands());
    }

    @Test
    public void unbind_theAdminHandsTheWatchOnAndGoesBackToTheFirstScreen() {
        // With another member present, the admin's unbind dialog says the user is the admin;
        // joining the texts turns contains into a substring check, since the message is part of a
        // longer text.
        watch.put("members", new ArrayList<>(Collections.singletonList("grandma")));
        Activity more = openMore();
        tap(more, "解除绑定");
        assertTrue(String.join("", AppRunner.texts(more)).contains("您是设备的管理员"));
        // Cancelling leaves the owner unchanged and logs no DELETE request.
        press(DialogAction.NEGATIVE);
        assertEquals(account.get("openid"), watch.get("openid"));
        assertTrue(server.log.stream().noneMatch(request -> request.startsWith("DELETE")));

        tap(more, "解除绑定");
        // Confirming hands the watch to the remaining member, clears the chosen device and starts
        // the main screen.
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(more::isFinishing);
        assertEquals("grandma", watch.get("openid"));
        assertNull(MyApplication.getAppComponent().getDataCache().getDevice());
        assertEquals(MainActivity.class.getName(), shadowOf(more).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unbind_aMemberIsWarnedPlainly_andTheLastOneResetsTheWatch() {
        // Marking the cached device as a member changes the dialog the unbind tap shows.
        DataCache cache = MyApplication.getAppComponent().getDataCache();
        DeviceInfo device = cache.getDevice();
        device.setIdentity("member");
        cache.updateDevice(device);
        Activity more = openMore();
        tap(more, "解除绑定");
        assertTrue(AppRunner.texts(more).contains(more.getString(R.string.device_smg_final_device)));
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(more::isFinishing);
        // the user was the watch's only follower
        assertFalse(server.store.table("devices").containsKey(IMEI));
        // The device is gone from the server and exactly one opReset=1 command was sent.
        assertEquals(Collections.singletonList("opReset=1"), commands());
    }

    @Test
    public void unbind_withLoginType3_warnsOfTheFactoryResetAndOpensTheLoginChoice() {
        // LOGIN_TYPE 3 in the default preferences switches the dialog to the factory-reset
        // warning; commit writes it synchronously, before the screen reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("LOGIN_TYPE", 3).commit();
        Activity more = openMore();
        tap(more, "解除绑定");
        assertTrue(String.join("", AppRunner.texts(more)).contains("设备将被恢复出厂设置"));
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(more::isFinishing);
        Intent next = shadowOf(more).getNextStartedActivity();
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity", next.getComponent().getClassName());
        // Only these two flags are masked in, so other flags on the intent do not matter, but both
        // must be set, which clears the task behind the login choice.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
