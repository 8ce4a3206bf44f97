/*
 * Publishes MQTT messages on the signed-in account's topic through the in-process broker and
 * checks how the running main screen reacts, through the chosen device in DataCache, the rows in
 * the DeviceInfoDao and the texts on screen. setUp binds FIRST as a non-admin watch and opens the
 * main screen, so every test starts with FIRST chosen. Where a message removes a watch, the test
 * removes it from the server store before publishing, so the server already agrees with the
 * message when the screen acts on it.
 */
package com.evdenix.watch.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.Broker;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.gen.DeviceInfoDao;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the main screen does with each MQTT message, as the broker brings it. */
@RunWith(RobolectricTestRunner.class)
public class MqttEventsTest {

    /**
     * Two IMEIs: FIRST is bound and chosen in setUp, and SECOND is bound only in the tests that
     * need a second watch.
     */
    private static final String FIRST = "860000000000001";
    private static final String SECOND = "860000000000002";
    private MainScreens app;
    private MainActivity main;
    /**
     * Both come from the app's component and DAO session, the same objects the asserts read after
     * each message.
     */
    private final DataCache cache = MyApplication.getAppComponent().getDataCache();
    private final DeviceInfoDao devices = GreenDaoManager.getInstance().getSession().getDeviceInfoDao();

    @Before
    public void setUp() {
        app = new MainScreens();
        app.watch(FIRST, "小明的手表", false);
        main = app.startMain();
    }

    /**
     * The topic is "users/" plus the account's openid, which is where the main screen takes these
     * messages from in every test here.
     */
    private void publish(String json) {
        Broker.publish("users/" + app.openid, json);
    }

    @Test
    public void agreedRequestBringsTheWatchAndChoosesIt() {
        assertEquals(FIRST, cache.getDevice().getImei());
        // SECOND must exist on the server before the agree message names it; the wait then
        // requires it to have become the chosen device, not just a stored one.
        app.watch(SECOND, "小红的手表", false);
        publish("{\"type\":\"checkedResults\",\"action\":\"agree\",\"imei\":\"" + SECOND + "\"}");
        AppRunner.waitFor(() -> cache.getDevice() != null && SECOND.equals(cache.getDevice().getImei()));
        assertEquals("小红的手表", devices.load(SECOND).getName());
    }

    @Test
    public void identityTransferMakesTheChosenWatchAdmin() {
        assertEquals("member", cache.getDevice().getIdentity());
        publish("{\"type\":\"identityTransfered\",\"imei\":\"" + FIRST + "\"}");
        AppRunner.waitFor(() -> "admin".equals(devices.load(FIRST).getIdentity()));
    }

    @Test
    public void unbindClearsTheChosenWatch() {
        // With FIRST already gone from the server, a device refresh that follows the unbind
        // message has nothing to bring back.
        app.server.store.table("devices").remove(FIRST);
        publish("{\"type\":\"unbind\",\"imei\":\"" + FIRST + "\"}");
        AppRunner.waitFor(() -> devices.load(FIRST) == null);
        assertNull(cache.getDevice());
        // With no watch left, the main screen shows its empty-state text.
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("还没有添加手表"));
    }

    @Test
    public void chatGroupRemoveAndWatchResetDeleteTheWatch() {
        app.watch(SECOND, "小红的手表", false);
        // queryAllBindDevices pulls SECOND into the DAO, so both removal paths below have a row to
        // delete.
        main.queryAllBindDevices();
        AppRunner.waitFor(() -> devices.load(SECOND) != null);

        app.server.store.table("devices").remove(FIRST);
        publish("{\"type\":\"chatGroupRemove\",\"imei\":\"" + FIRST + "\"}");
        AppRunner.waitFor(() -> devices.load(FIRST) == null);
        app.server.store.table("devices").remove(SECOND);
        publish("{\"type\":\"reset\",\"imei\":\"" + SECOND + "\"}");
        AppRunner.waitFor(() -> devices.load(SECOND) == null);
    }

    @Test
    public void accountResetClosesTheMainScreenAndDisconnectEndsMqtt() {
        // A reset message without an imei concerns the account, not a watch, and finishes the main
        // screen.
        publish("{\"type\":\"reset\"}");
        AppRunner.waitFor(main::isFinishing);

        // After disconet, the broker must no longer list the client id "app_" plus the openid.
        MqttConfig.getInstance().disconet();
        AppRunner.waitFor(() -> !Broker.connected("app_" + app.openid));
    }
}
