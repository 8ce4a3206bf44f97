/*
 * Covers two watch-setting screens, location mode and reward count. Each is driven through its
 * buttons, and the result is checked on the in-test server. For location mode it is also checked
 * in the local GreenDao device table. Both tests then reopen the screen to show it starts from the
 * saved value.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.RadioButton;
import android.widget.TextView;

import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.JuHuoDeviceInfo;
import com.lk.baselibrary.dao.gen.JuHuoDeviceInfoDao;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.Map;
import java.util.function.IntSupplier;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void signIn() {
        Watch.signIn(true);
    }

    @Test
    public void locationModeIsShownSentAndKept() {
        JuHuoDeviceInfoDao dao = MyApplication.getAppComponent().getGreenDaoManager().getSession().getJuHuoDeviceInfoDao();
        // Seeds the local device row the screen reads its current mode from; with these values the
        // simple option is the marked one.
        dao.insert(new JuHuoDeviceInfo(Watch.IMEI, 0, 0, 1));
        LocationModeActivity screen = Watch.open(LocationModeActivity.class, null);
        // The marked option is the one with a right-hand compound drawable; index 2 of
        // getCompoundDrawables is the right slot.
        assertNotNull(((RadioButton) screen.findViewById(R.id.rb_simple)).getCompoundDrawables()[2]);
        assertNull(((RadioButton) screen.findViewById(R.id.rb_close)).getCompoundDrawables()[2]);

        ((RadioButton) screen.findViewById(R.id.rb_close)).setChecked(true);
        Watch.tapRight(screen);
        Watch.waitForRequest("POST devices/operation/1/" + Watch.IMEI);
        AppRunner.waitFor(screen::isFinishing);
        assertEquals("保存成功", Watch.toast());
        // Choosing close is sent to the server as "100" and stored as 100 in the local row, which
        // is why the reopened screen marks close.
        assertEquals("100", Watch.server.store.table("devices").get(Watch.IMEI).get("opLocationMode"));
        assertEquals(100, dao.load(Watch.IMEI).getOpLocationMode());

        LocationModeActivity again = Watch.open(LocationModeActivity.class, null);
        assertNotNull(((RadioButton) again.findViewById(R.id.rb_close)).getCompoundDrawables()[2]);
        assertNull(((RadioButton) again.findViewById(R.id.rb_simple)).getCompoundDrawables()[2]);
    }

    @Test
    public void rewardShowsTheLastSentStaysWithinZeroToNinetyNineAndIsSent() {
        Watch.server.store.table("devices").get(Watch.IMEI).put("opFlower", 2);
        String query = "GET 20000/devices/" + Watch.IMEI;
        // Counts the profile GETs in the request log, read under the log's lock as every read of
        // it in these tests is.
        IntSupplier asked = () -> {
            synchronized (Watch.server.log) {
                return Collections.frequency(Watch.server.log, query);
            }
        };
        // Counting from the value before opening keeps earlier requests out of the sum.
        int before = asked.getAsInt();
        LoveRewardActivity screen = Watch.open(LoveRewardActivity.class, null);
        TextView count = screen.findViewById(R.id.tv_reward_count);
        // The screen asks on create and again on start: both answers come before the taps.
        AppRunner.waitFor(() -> asked.getAsInt() == before + 2);
        AppRunner.settle();
        assertEquals("2", count.getText().toString());
        // Three taps down from 2 stop at 0, and 100 taps up from 0 stop at 99, so both ends are
        // clamped; one more subtract then sends 98.
        for (int i = 0; i < 3; i++) {
            Watch.tap(screen, R.id.iv_subtract_reward);
        }
        assertEquals("0", count.getText().toString());
        for (int i = 0; i < 100; i++) {
            Watch.tap(screen, R.id.iv_add_reward);
        }
        assertEquals("99", count.getText().toString());
        Watch.tap(screen, R.id.iv_subtract_reward);
        Watch.tap(screen, R.id.fb_send_reward);
        Watch.waitForRequest("POST 20000/devices/operation/" + Watch.IMEI);
        AppRunner.waitFor(() -> "设置奖励成功".equals(Watch.toast()));
        // The first stored command, id "1", is the one this send made.
        Map<String, Object> command = Watch.server.store.table("commands").get("1");
        assertEquals("opFlower", command.get("op"));
        assertEquals("98", command.get("value"));

        // The reopened screen shows 98 once its fetch returns, so it reads back the last value
        // sent.
        LoveRewardActivity again = Watch.open(LoveRewardActivity.class, null);
        AppRunner.waitFor(() -> "98".equals(Watch.text(again, R.id.tv_reward_count)));
    }
}
