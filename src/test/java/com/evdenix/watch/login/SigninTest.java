/*
 * Drives the phone login and register screens under Robolectric against the WatchServer from
 * AppRunner. Each test types into fields and clicks views, then checks toasts, started intents,
 * the server's store and what the app keeps locally. setUp fetches the server before any screen
 * opens, so accounts added to server.store already exist when the login screen asks for them.
 * Screens started for a result are opened by the test itself with AppRunner.open, and their
 * results are handed back with receiveResult, so login, register and the country list are separate
 * activities joined only by the test. Server replies arrive after a click returns, so checks that
 * depend on them sit behind AppRunner.waitFor.
 */
package com.evdenix.watch.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.utils.SpHelper;
import com.dorrelix.mine.function.web.WebActivity;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.activity.register.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * Phone login, register with the country picker, as a new user meets them.
 */
@RunWith(RobolectricTestRunner.class)
public class SigninTest {

    /**
     * Class name of the screen a successful login starts, compared as a string against started
     * intents and activities.
     */
    private static final String MAIN = "com.evdenix.watch.activities.main.MainActivity";
    private WatchServer server;

    @Before
    public void setUp() {
        // Every test gets the server before opening a screen; the login tests add their accounts
        // to its store first.
        server = AppRunner.server();
    }

    private static Activity openLogin(int loginType) {
        // LOGIN_TYPE is the extra the login choice screen sends: 3 from its account entry and 4
        // from its phone entry.
        Intent intent = new Intent().setClassName("com.evdenix.watch", LoginActivity.class.getName())
                .putExtra("LOGIN_TYPE", loginType);
        return AppRunner.open(intent);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void tap(Activity activity, int id) {
        // AppRunner.idle follows every click so that work queued by the click can run before the
        // caller's checks.
        activity.findViewById(id).performClick();
        AppRunner.idle();
    }

    private static String toast() {
        // Returns the latest toast, which may be left over from an earlier step, so callers that
        // expect a new message wait for an exact string.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void phoneLoginKeepsTheUserAndOpensTheMainScreen() {
        // The map returned by addAccount holds the openid and accesstoken the server hands out,
        // and the checks below compare against them.
        Map<String, Object> account = server.store.addAccount("13800000001", "secret1");
        Activity login = openLogin(4);
        type(login, R.id.et_login_phone, "13800000001");
        type(login, R.id.et_login_password, "secret1");
        tap(login, R.id.fb_login);
        // Login finishes asynchronously, so the test waits for the login screen to finish before
        // it looks at what was started.
        AppRunner.waitFor(login::isFinishing);

        Activity main = AppRunner.follow(login);
        assertEquals(MAIN, main.getClass().getName());
        assertFalse(main.isFinishing());
        UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
        assertEquals(account.get("openid"), user.getOpenid());
        assertEquals("13800000001", user.getPhone());
        SpHelper sp = SpHelper.init(login);
        assertEquals(account.get("openid"), sp.getString("openid", ""));
        assertEquals(account.get("accesstoken"), sp.getString("accesstoken", ""));
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(login).getInt("LOGIN_TYPE", -1));
        // Scans every line ShadowLog captured during the test for the plain password and for the
        // issued token.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            assertFalse("a release build logs no password or token: " + item.tag + " " + item.msg,
                    item.msg.contains("secret1") || item.msg.contains((String) account.get("accesstoken")));
        }
    }

    @Test
    public void refusedLoginShowsTheServersMessageAndStays() {
        server.store.addAccount("13800000002", "secret2");
        Activity login = openLogin(3);
        type(login, R.id.et_login_phone, "13800000002");
        type(login, R.id.et_login_password, "wrong!");
        tap(login, R.id.fb_login);
        // The wrong password reaches the server, so the test waits until the server's refusal is
        // the latest toast.
        AppRunner.waitFor(() -> "账号或密码错误".equals(toast()));

        // A refused login leaves the screen open, starts nothing and caches no user.
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertNull(MyApplication.getAppComponent().getDataCache().getUser());

        // An empty password is caught by the screen itself, because its toast is checked right
        // after the tap with no wait.
        type(login, R.id.et_login_password, "");
        tap(login, R.id.fb_login);
        assertEquals("请输入密码", toast());
    }

    /** Login → register (country from the server's list, SMS code) → back to login with the new account → signed in. */
    @Test
    public void registerReturnsTheNewAccountToTheLogin() {
        Activity login = openLogin(3);
        tap(login, R.id.tv_login_register);
        // Register is started for a result; the test takes that request and opens the register
        // screen from it.
        ShadowActivity.IntentForResult toRegister = shadowOf(login).getNextStartedActivityForResult();
        assertEquals(RegisterActivity.class.getName(), toRegister.intent.getComponent().getClassName());
        Activity register = AppRunner.open(toRegister.intent);
        // Before any country is picked, the area code shows +86.
        assertEquals("+86", text(register, R.id.tv_area_code));

        tap(register, R.id.tv_register_address);
        ShadowActivity.IntentForResult toCountries = shadowOf(register).getNextStartedActivityForResult();
        Activity countries = AppRunner.open(toCountries.intent);
        assertEquals(ChoiceAddressActivity.class, countries.getClass());
        ListView list = countries.findViewById(R.id.lv_country);
        // The country list fills only after the server answers, so the test waits for an adapter
        // with rows.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getCount() > 0);
        // Scans every row for the one that starts with the Hong Kong label; a later match would
        // replace an earlier one.
        int hongKong = -1;
        for (int i = 0; i < list.getCount(); i++) {
            if (list.getItemAtPosition(i).toString().startsWith("中国香港")) {
                hongKong = i;
            }
        }
        // Clicking the row sets the country screen's result and finishes it, which the next line
        // checks.
        list.performItemClick(null, hongKong, hongKong);
        assertTrue(countries.isFinishing());
        // Robolectric does not pass results between these separately opened activities, so the
        // country screen's result code and intent are given to the register screen by hand.
        shadowOf(register).receiveResult(toCountries.intent, shadowOf(countries).getResultCode(),
                shadowOf(countries).getResultIntent());
        // The picked row sets both the address label and the area code, which becomes +852.
        assertEquals("中国香港", text(register, R.id.tv_register_address));
        assertEquals("+852", text(register, R.id.tv_area_code));

        type(register, R.id.ed_register_phones, "13800000003");
        // Requesting a code for an 11-digit number shows the sent toast and turns the button into
        // a countdown that cannot be clicked.
        tap(register, R.id.btn_get_the_vericode);
        assertEquals("验证码已经下发", toast());
        TextView codeButton = register.findViewById(R.id.btn_get_the_vericode);
        assertFalse(codeButton.isClickable());
        assertTrue(codeButton.getText().toString().endsWith("秒"));
        // The server records the code it sent in its sms table, keyed by phone; the test reads the
        // code from there as a user would read the SMS.
        AppRunner.waitFor(() -> server.store.table("sms").containsKey("13800000003"));

        type(register, R.id.confirm_the_vericode, (String) server.store.table("sms").get("13800000003").get("code"));
        type(register, R.id.ed_register_psw, "secret3");
        type(register, R.id.ed_register_confirm_psw, "secret3");
        // The agreement must be ticked before submitting, as registerRefusesIncompleteFields
        // shows.
        tap(register, R.id.agree);
        tap(register, R.id.fb_login2);
        AppRunner.waitFor(register::isFinishing);
        // 667 is the result code the register screen finishes with on success, and the same code
        // is passed on to the login screen.
        assertEquals(667, shadowOf(register).getResultCode());
        // The stored account keeps the area code without its plus sign: 852 for the displayed
        // +852.
        assertEquals("852", server.store.table("accounts").values().iterator().next().get("country_code"));

        // Feeding the register result to the login screen fills its phone and password fields, so
        // one tap signs the new account in.
        shadowOf(login).receiveResult(toRegister.intent, 667, shadowOf(register).getResultIntent());
        assertEquals("13800000003", text(login, R.id.et_login_phone));
        assertEquals("secret3", text(login, R.id.et_login_password));
        tap(login, R.id.fb_login);
        AppRunner.waitFor(login::isFinishing);
        assertEquals(MAIN, shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void registerRefusesIncompleteFields() {
        // Opened directly, with no login screen waiting for its result.
        Activity register = AppRunner.open(new Intent().setClassName("com.evdenix.watch", RegisterActivity.class.getName()));
        // A seven-digit number is refused before any code is requested.
        type(register, R.id.ed_register_phones, "1380000");
        tap(register, R.id.btn_get_the_vericode);
        assertEquals("请输入正确的手机号码", toast());

        type(register, R.id.ed_register_phones, "13800000004");
        type(register, R.id.ed_register_psw, "secret4");
        type(register, R.id.ed_register_confirm_psw, "secret4");
        // The code field is still empty, yet the agreement toast comes first, so the agreement is
        // checked before the other fields.
        tap(register, R.id.fb_login2);
        assertEquals("请同意并接收《用户协议》和《隐私政策》", toast());

        // The agreement stays ticked from here on, and each case fails on one field: an empty
        // code, a three-character password, then passwords that differ.
        tap(register, R.id.agree);
        String[][] cases = {
                {"", "secret4", "secret4", "请输入验证码"},
                {"123456", "123", "123", "密码为6~16位字符内"},
                {"123456", "secret4", "secret5", "密码不一致"},
        };
        for (String[] c : cases) {
            type(register, R.id.confirm_the_vericode, c[0]);
            type(register, R.id.ed_register_psw, c[1]);
            type(register, R.id.ed_register_confirm_psw, c[2]);
            tap(register, R.id.fb_login2);
            assertEquals(c[3], toast());
        }
        // Every refusal above is local: after queued work has run, the server's request log holds
        // no register call.
        AppRunner.idle();
        assertFalse(server.log.contains("POST getway/accounts/register"));

        // The last case left the confirmation at secret5, so it is reset here. With every field
        // valid, the wrong code reaches the server, which refuses it asynchronously while the
        // screen stays open.
        type(register, R.id.confirm_the_vericode, "000000");
        type(register, R.id.ed_register_confirm_psw, "secret4");
        tap(register, R.id.fb_login2);
        AppRunner.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(register.isFinishing());
    }

    /** The agreement links open WebActivity, which shows the page of their type from where the pages live. */
    @Test
    public void agreementLinksOpenTheirPages() {
        Activity register = AppRunner.open(new Intent().setClassName("com.evdenix.watch", RegisterActivity.class.getName()));
        // agree1 and agree2 pair with page types 3 and 5, in that order.
        int[] links = {R.id.agree1, R.id.agree2};
        int[] types = {3, 5};
        for (int i = 0; i < links.length; i++) {
            tap(register, links[i]);
            // Each link starts WebActivity with its WEBTYPE and isFromLogin set, and the test
            // opens that intent itself.
            Intent intent = shadowOf(register).getNextStartedActivity();
            assertEquals(types[i], intent.getIntExtra(WebActivity.WEBTYPE, 0));
            assertTrue(intent.getBooleanExtra("isFromLogin", false));
            Activity web = AppRunner.open(intent);
            // The WebView loads the web_url string with the type appended, so the first link loads
            // web_url followed by 3.
            String url = shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
            assertEquals(web.getString(R.string.web_url) + types[i], url);
        }
    }

    /**
     * Reads any TextView, including EditText fields that were prefilled from a result.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
