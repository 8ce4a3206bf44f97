/*
 * Exercises the login choice screen under Robolectric: what it clears when it opens, how the
 * agreement tick gates each way to sign in, which screens it starts, how it signs in a WeChat user
 * posted on EventBus, and the double back press. The screen under test is kept in a field, so the
 * tap and dialog helpers and tearDown all act on it. The screen registers with the default
 * EventBus, so tearDown unregisters it to keep later posts from reaching a leftover activity. Each
 * test fetches the server from AppRunner before opening the screen.
 */
package com.evdenix.watch.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.evdenix.watch.login.LoginActivity;
import com.google.gson.Gson;
import com.lk.baselibrary.DataCache;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.bean.WxUserinfoResponse;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.SpHelper;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The login choice: signing out on entry, the agreement tick, the ways to sign in, the agreement
 * pages, the app's side of a WeChat sign-in, back twice to leave.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseLoginTest {

    /**
     * The toast every gated way to sign in shows while the agreement is not ticked.
     */
    private static final String AGREE_FIRST = "请同意并接收《用户协议》和《隐私政策》";
    private Activity choose;

    private Activity openChoose(boolean loginOffLine) {
        Intent intent = new Intent().setClassName("com.evdenix.watch", ChooseLoginActivity.class.getName());
        // The extra is added only when true, so the false case is a plain launch.
        if (loginOffLine) {
            intent.putExtra("loginOffLine", true);
        }
        choose = AppRunner.open(intent);
        return choose;
    }

    @After
    public void tearDown() {
        // EventBus.getDefault is shared by every test in the process, so a registered screen must
        // be removed; the check skips a screen that never registered or has already left.
        if (choose != null && EventBus.getDefault().isRegistered(choose)) {
            EventBus.getDefault().unregister(choose);
        }
    }

    private void tap(int id) {
        choose.findViewById(id).performClick();
        AppRunner.idle();
    }

    private Intent chooseInDialog(int id) {
        // user_book opens a dialog with the phone and account choices, and any choice closes it;
        // the returned intent is null when nothing was started.
        tap(R.id.user_book);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        AppRunner.idle();
        assertFalse(dialog.isShowing());
        return shadowOf(choose).getNextStartedActivity();
    }

    @Test
    public void openingSignsOut() {
        AppRunner.server();
        // Both launches must sign the user out; they differ only in whether the current device is
        // forgotten.
        for (boolean offLine : new boolean[]{false, true}) {
            DataCache cache = MyApplication.getAppComponent().getDataCache();
            DeviceInfo watch = new DeviceInfo();
            watch.setImei("860000000000001");
            // Seeds a signed-in user and a current watch so the screen has something to clear.
            cache.setUser(new UserInfo("o1", "t1", "13800000009", "g1"));
            cache.updateDevice(watch);
            openChoose(offLine);
            GreenDaoManager db = MyApplication.getAppComponent().getGreenDaoManager();
            // Clearing happens asynchronously, and an empty device table marks its end.
            AppRunner.waitFor(() -> db.getSession().getDeviceInfoDao().count() == 0);
            assertNull(cache.getUser());
            assertEquals(0, db.getSession().getUserInfoDao().count());
            // Only loginOffLine forgets which watch was chosen.
            db.getSession().getDeviceInfoDao().insert(watch);
            // Reinserting the row shows whether the cache still holds the watch's IMEI: without
            // loginOffLine the device comes back, and with it getDevice stays null.
            assertEquals(offLine, cache.getDevice() == null);
            // Empties the table and unregisters this screen so the second pass starts from
            // nothing.
            db.getSession().getDeviceInfoDao().deleteAll();
            tearDown();
        }
    }

    @Test
    public void signingInWaitsForTheAgreement() {
        AppRunner.server();
        openChoose(false);
        // Before the tick, WeChat only shows the toast and starts nothing.
        tap(R.id.btn_login_wechat);
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        // Resets the toast so the next check cannot pass on the one just shown.
        ShadowToast.reset();
        assertNull(chooseInDialog(R.id.tv_choose_login_phone));
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        // Account login is not gated: it starts LoginActivity with LOGIN_TYPE 3 even without the
        // tick.
        Intent byAccount = chooseInDialog(R.id.tv_choose_login_account);
        assertEquals(LoginActivity.class.getName(), byAccount.getComponent().getClassName());
        assertEquals(3, byAccount.getIntExtra("LOGIN_TYPE", 0));

        tap(R.id.agree);
        // Once ticked, phone login starts LoginActivity with LOGIN_TYPE 4, and WeChat goes through
        // WXEntryActivity.
        Intent byPhone = chooseInDialog(R.id.tv_choose_login_phone);
        assertEquals(LoginActivity.class.getName(), byPhone.getComponent().getClassName());
        assertEquals(4, byPhone.getIntExtra("LOGIN_TYPE", 0));
        tap(R.id.btn_login_wechat);
        assertEquals(WXEntryActivity.class.getName(), shadowOf(choose).getNextStartedActivity().getComponent().getClassName());

        // agree toggles, so a second tap unticks it and WeChat is blocked again.
        tap(R.id.agree);
        ShadowToast.reset();
        tap(R.id.btn_login_wechat);
        assertEquals(AGREE_FIRST, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheWebPages() {
        AppRunner.server();
        openChoose(false);
        // Same links and page types as on the register screen; here only the started intent is
        // checked, by class name and by the literal extra key WEBTYPE.
        int[] links = {R.id.agree1, R.id.agree2};
        int[] types = {3, 5};
        for (int i = 0; i < links.length; i++) {
            tap(links[i]);
            Intent web = shadowOf(choose).getNextStartedActivity();
            assertEquals("com.dorrelix.mine.function.web.WebActivity", web.getComponent().getClassName());
            assertEquals(types[i], web.getIntExtra("WEBTYPE", 0));
            assertTrue(web.getBooleanExtra("isFromLogin", false));
        }
    }

    /** WeChat's user, as WXEntryActivity posts it, is signed in through the server and kept. */
    @Test
    public void weChatUserIsSignedIn() {
        WatchServer server = AppRunner.server();
        openChoose(false);
        // Builds the user object WeChat's reply would give; the local access token is not in this
        // JSON, so it is set separately.
        WxUserinfoResponse wxUser = new Gson().fromJson(
                "{\"openid\":\"wx-o\",\"nickname\":\"小明妈妈\",\"sex\":2,\"headimgurl\":\"http://img/1\",\"unionid\":\"u-1\"}",
                WxUserinfoResponse.class);
        wxUser.setLocalAccesstoken("wx-token");
        // Posting on the default EventBus reaches the registered choice screen, whose verifying
        // toast is already showing when the next line checks it.
        EventBus.getDefault().post(wxUser);
        assertEquals("正在验证微信登录信息", ShadowToast.getTextOfLatestToast());
        // The server round trip finishes asynchronously and the cached user appears when it does;
        // idle then lets the main screen's start run.
        AppRunner.waitFor(() -> MyApplication.getAppComponent().getDataCache().getUser() != null);
        AppRunner.idle();

        // The server created one account from the WeChat data, taking the nickname as its name and
        // keeping the unionid.
        Map<String, Object> account = server.store.table("accounts").values().iterator().next();
        assertEquals("u-1", account.get("unionid"));
        assertEquals("小明妈妈", account.get("name"));
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        assertEquals(account.get("openid"), user.getOpenid());
        assertEquals(account.get("accesstoken"), SpHelper.init(choose).getString("accesstoken", ""));
        // A WeChat sign-in records login type 2, where phone login recorded 4.
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(choose).getInt("LOGIN_TYPE", -1));
        Intent main = shadowOf(choose).getNextStartedActivity();
        assertNotNull(main);
        assertEquals("com.evdenix.watch.activities.main.MainActivity", main.getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        AppRunner.server();
        openChoose(false);
        // The first back press only shows the exit hint, formatted with the app name; the second
        // press finishes the screen.
        choose.onBackPressed();
        assertEquals(choose.getString(R.string.app_exit, choose.getString(R.string.app_name_me)),
                ShadowToast.getTextOfLatestToast());
        assertFalse(choose.isFinishing());
        choose.onBackPressed();
        assertTrue(choose.isFinishing());
    }
}
