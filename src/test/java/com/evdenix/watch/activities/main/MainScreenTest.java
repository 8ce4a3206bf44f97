/*
 * Tests the main screen through the whole app. Each test builds a MainScreens user against a
 * freshly reset server and drives screens with AppRunner. It then checks visible texts, started
 * intents, the local DeviceInfo table and the server's request log. Answers arrive on other
 * threads, so every check that depends on one goes through AppRunner.waitFor instead of reading
 * once.
 */
package com.evdenix.watch.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.EditText;

import com.evdenix.watch.AppRunner;
import com.evdenix.watch.Broker;
import com.evdenix.watch.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.mqtt.MqttConfig;
import com.lk.baselibrary.utils.SpHelper;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/** The signed-in start, the two tabs, and keeping the local watches in step with the server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * Each test assigns a new one, so no user carries over from an earlier test.
     */
    private MainScreens app;

    /** The next start of a signed-in user: the splash checks the chat group, opens main and listens on MQTT. */
    @Test
    public void signedInStartOpensMainAndListensOnMqtt() {
        app = new MainScreens();
        app.watch("860000000000001", "小明的手表", true);
        app.startMain();
        // Dropping the connection made during sign-in means the connection checked below has to
        // come from this new start.
        MqttConfig.getInstance().disconet();
        // Cleared so the chat group request asserted below was made by this start and not during
        // sign-in.
        app.server.log.clear();
        MainActivity main = (MainActivity) app.start();
        assertTrue(app.server.log.contains("GET getway/chatGroups/" + app.account.get("groupid")));
        // The MQTT client id is "app_" followed by the openid; the wait also needs the watch name
        // and the group count from the server to be on screen.
        AppRunner.waitFor(() -> Broker.connected("app_" + app.openid)
                && AppRunner.texts(main).contains("当前手表：小明的手表") && AppRunner.texts(main).contains("家庭群聊：1人"));
    }

    @Test
    public void refusedAnswerOpensLoginChoice() {
        app = new MainScreens();
        app.startMain();
        // With the accounts table emptied, the server no longer knows the stored user, so the
        // splash must send them to the login choice instead of main.
        app.server.store.table("accounts").clear();
        Activity splash = AppRunner.launch();
        // The splash starts its next screen only after the server answers, hence the wait before
        // reading the intent.
        AppRunner.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabsSwitchAndBackTwiceLeavesTheApp() {
        app = new MainScreens();
        MainActivity main = app.startMain();
        // With no watches on the server, the home tab shows its empty-state text.
        assertTrue(AppRunner.texts(main).contains("还没有添加手表"));

        main.findViewById(R.id.rd_menu_mine).performClick();
        // Runs the work the tab click posted before the pager and the mine tab's texts are
        // checked.
        AppRunner.idle();
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(AppRunner.texts(main).contains("账号：" + MainScreens.PHONE));

        main.findViewById(R.id.rd_menu_home).performClick();
        assertEquals(0, main.viewPager.getCurrentItem());
        main.findViewById(R.id.tv_home_add_watch).performClick();
        assertEquals("com.midezo.adddevice.activity.qr_code.QrCodeActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // The same key-down event is sent twice: the first only shows the toast, and the second
        // moves the task to the back.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出儿童手表", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    /** Mine tab → 邀请家庭成员 after signing in: a right number gets the group's token from the server, texted. */
    @Test
    public void inviteTextsTheGroupsToken() {
        app = new MainScreens();
        MainActivity main = app.startMain();
        main.findViewById(R.id.rd_menu_mine).performClick();
        AppRunner.idle();
        main.findViewById(R.id.tv_mine_invite).performClick();
        Activity invite = AppRunner.follow(main);
        EditText number = invite.findViewById(R.id.invited_mem_et_number);
        // A number that is too short is refused with a toast.
        number.setText("1370000");
        invite.findViewById(R.id.invited_mem_btn_ensure).performClick();
        AppRunner.idle();
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        number.setText("13700000000");
        invite.findViewById(R.id.invited_mem_btn_ensure).performClick();
        // The SMS intent is started only after the server answers with the token, hence the wait.
        AppRunner.waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        Intent sms = shadowOf(invite).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13700000000", sms.getDataString());
        // The SMS body must equal the first key of the invites table, which is the token the
        // server stored for this invite.
        assertEquals(app.server.store.table("invites").keySet().iterator().next(), sms.getStringExtra("sms_body"));
    }

    @Test
    public void deviceCheckKeepsLocalWatchesInStepOnResumeAndReconnect() {
        app = new MainScreens();
        app.watch("860000000000001", "小明的手表", true);
        app.watch("860000000000002", "小红的手表", false);
        MainActivity main = app.startMain();

        // Sign-in has stored both watches locally, as admin where the user owns the watch and as
        // member where someone else does.
        List<DeviceInfo> local = GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll();
        assertEquals(2, local.size());
        assertEquals("admin", GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load("860000000000001").getIdentity());
        assertEquals("member", GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load("860000000000002").getIdentity());
        assertTrue(AppRunner.texts(main).contains("小红的手表（860000000000002）"));

        // The server changes behind the app's back: one watch is removed and the other is renamed.
        app.server.store.table("devices").remove("860000000000002");
        app.server.store.table("devices").get("860000000000001").put("name", "大明的手表");
        // Counted before the broadcast, so the check below proves that a new device list was
        // fetched.
        long before = app.count("GET getway/accounts/related-device");
        // The connectivity broadcast makes the app check its devices again.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("当前手表：大明的手表"));
        assertTrue(app.count("GET getway/accounts/related-device") > before);
        // The watch removed on the server must also be gone from the local table.
        assertNull(GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load("860000000000002"));
    }

    /**
     * The account answers are held until the login choice has signed the user out, its thread
     * included; once they have come the user is still signed out.
     */
    @Test
    public void code2000RemovesTheWatchAndSignsOutWhenNoneIsLeft() throws InterruptedException {
        app = new MainScreens();
        app.watch("860000000000001", "小明的手表", true);
        // The userinfo answers are held back until release(), so the sign-out below completes
        // before they arrive.
        app.server.hold("GET getway/accounts/userinfo");
        // Counting io work lets the test know when the released answers have been fully handled.
        AtomicInteger ioBusy = AppRunner.countIo(Executors.newCachedThreadPool());
        MainActivity main = app.startMain();
        // The stored account is set here so its removal by sign-out can be asserted.
        SpHelper.init(main).putString("account", MainScreens.PHONE);
        // With no devices left on the server, the next check finds none.
        app.server.store.table("devices").clear();

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits for main to finish and for at least one userinfo request to have reached the
        // server and been held.
        AppRunner.waitFor(() -> main.isFinishing() && app.count("GET getway/accounts/userinfo") > 0);
        assertTrue(GreenDaoManager.getInstance().getSession().getDeviceInfoDao().loadAll().isEmpty());
        assertNull(SpHelper.init(main).getString("account", null));
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity", login.getComponent().getClassName());
        // The cached device is cleared along with the local rows.
        assertNull(MyApplication.getAppComponent().getDataCache().getDevice());

        // the login choice signs out, and its own unnamed thread deletes the stored rows: that thread ends first
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        AppRunner.open(login);
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Threads that existed before open() are skipped, so only new threads with the default
            // "Thread-" name are joined.
            if (!before.contains(thread) && thread.getName().startsWith("Thread-")) {
                // join() has no timeout, so a thread that never ends would hang the test here.
                thread.join();
            }
        }
        // Released only after the sign-out is complete, so the held answers reach an app that is
        // already signed out.
        app.server.release();
        // At 0, every io task, including the handling of the released answers, has ended.
        AppRunner.waitFor(() -> ioBusy.get() == 0);
        AppRunner.idle(); // the answers handed on last
        // Restores the default io scheduler so later tests no longer run on this pool.
        RxJavaPlugins.reset();
        // The late answers must not put the user back into the cache.
        assertNull(MyApplication.getAppComponent().getDataCache().getUser());
    }
}
