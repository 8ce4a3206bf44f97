/*
 * Exercises the add-device flow from the QR scanner. A watch number reaches the scanner either by
 * decoding a generated QR image in its camera fragment or by being typed into the scanner's input
 * dialog, and the scanner then asks the server about it. The test follows the started screens to
 * the relationship picker, then either to the add screen for a free watch or to a bind application
 * to the admin for a managed one. scan and typeNumber both return the scanner so the caller can
 * follow whatever it starts, and add names the watch and waits for the add screen to close.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.customview.KeyValueView;
import com.midezo.adddevice.activity.qr_code.QrCodeActivity;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class QrCodeTest {

    /**
     * A number with no row in the server's devices table, unlike Watch.IMEI, which signIn
     * registers to the signed-in user; the tests use it as a free watch.
     */
    private static final String FREE_IMEI = "860000000000007";

    @Before
    public void signIn() {
        Watch.signIn(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Scan, relation, add without a photo; then the watch's profile, as More's 设备资料 opens it. */
    @Test
    public void freeWatchGoesThroughTheRelationToTheWatchProfile() {
        // Null extras leave the scanner in its normal add mode.
        Activity scanner = scan(FREE_IMEI, null);
        Watch.waitForRequest("POST getway/accounts/after");
        // The relationship screen is started only once the server's answer has been handled, so
        // the test polls for it rather than assuming it is already queued.
        AppRunner.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Activity relation = AppRunner.follow(scanner);
        assertTrue(relation.getIntent().getBooleanExtra("to_add_watch", false));
        Watch.pickRelation(relation, 0);
        // The add screen's intent carries the relation picked at position 0 (id 1, "爸爸") and the
        // signed-in account's phone.
        Intent add = shadowOf(relation).getNextStartedActivity();
        assertTrue(add.getBooleanExtra("BIND_WATCH", false));
        assertEquals(FREE_IMEI, add.getStringExtra("imei"));
        assertEquals(1, add.getIntExtra("relation_id", 0));
        assertEquals("爸爸", add.getStringExtra("name"));
        assertEquals("13800000000", add.getStringExtra("my_phone"));

        Activity adding = AppRunner.open(add);
        add(adding, "小明");
        // Errors that RxJava sends to its global handler while the profile loads are collected
        // here, so the empty-list check can fail on them; reset restores the default handler
        // before the assert.
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        Activity profile = Watch.open(AddWatchActivity.class,
                new Intent().putExtra("imei", FREE_IMEI).putExtra("BIND_WATCH", false));
        KeyValueView name = profile.findViewById(R.id.kv_watch_name);
        // The profile must show the name given on the add screen.
        AppRunner.waitFor(() -> "小明".equals(name.getValue()));
        AppRunner.idle();
        RxJavaPlugins.reset();
        assertEquals(Collections.emptyList(), crashes);
    }

    /** A typed number of a free watch: the add waits for the watch, which is texted to confirm. */
    @Test
    public void typedNumberOfAFreeWatchIsAddedAndTextedToConfirm() {
        // This is not the phone of the signed-in user's watch (13900000000), so the add is
        // expected to land in waiting_devices and prompt a text to the watch.
        Activity scanner = typeNumber("13900000009");
        AppRunner.waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Activity relation = AppRunner.follow(scanner);
        Watch.pickRelation(relation, 0);
        Activity adding = AppRunner.follow(relation);
        add(adding, "小红");
        assertEquals("已提交添加设备请求，等待设备确认。", Watch.toast());
        // The text goes to the typed number and carries the bind command with the account's
        // openid.
        Intent sms = shadowOf(adding).getNextStartedActivity();
        assertEquals("smsto:13900000009", sms.getDataString());
        assertEquals("#BIND#13900000009#" + Watch.account.get("openid"), sms.getStringExtra("sms_body"));
        assertEquals("小红", Watch.server.store.table("waiting_devices").values().iterator().next().get("name"));
    }

    /** A typed number of a managed watch: the application goes to the admin the server names. */
    @Test
    public void typedNumberOfAManagedWatchAsksItsAdmin() {
        // A second account becomes owner of the test's watch, whose phone is 13900000000, so
        // typing that number finds a managed watch.
        Map<String, Object> admin = Watch.server.store.addAccount("13700000000", "secret");
        Watch.server.store.table("devices").get(Watch.IMEI).put("openid", admin.get("openid"));
        Activity scanner = typeNumber("13900000000");
        // In the managed case the wait is on the scanner finishing, not on a started screen.
        AppRunner.waitFor(scanner::isFinishing);
        Activity relation = AppRunner.follow(scanner);
        // Position 1 is the relation the managed-watch test below expects to be saved as "妈妈".
        Watch.pickRelation(relation, 1);
        Watch.waitForRequest("POST getway/accounts/apply_bind");
        AppRunner.waitFor(relation::isFinishing);
        assertEquals("您已申请对该设备的关注,请等待管理员的审核", Watch.toast());
        Map<String, Object> apply = Watch.server.store.table("bind_applies").values().iterator().next();
        assertEquals(admin.get("openid"), apply.get("admin_openid"));
    }

    @Test
    public void managedWatchAsksItsAdmin() {
        Map<String, Object> watch = Watch.server.store.table("devices").get(Watch.IMEI);
        // Gives the watch another owner; the relationship screen receives that openid as
        // admin_open_id.
        watch.put("openid", "admin-openid");
        Activity scanner = scan(Watch.IMEI, null);
        Watch.waitForRequest("POST getway/accounts/after");
        AppRunner.waitFor(scanner::isFinishing);
        Activity relation = AppRunner.follow(scanner);
        assertEquals("admin-openid", relation.getIntent().getStringExtra("admin_open_id"));
        Watch.pickRelation(relation, 1);
        Watch.waitForRequest("POST getway/accounts/apply_bind");
        AppRunner.waitFor(relation::isFinishing);
        assertEquals("您已申请对该设备的关注,请等待管理员的审核", Watch.toast());
        Map<String, Object> apply = Watch.server.store.table("bind_applies").values().iterator().next();
        assertEquals("妈妈", apply.get("relationship"));
        assertEquals("admin-openid", apply.get("admin_openid"));
    }

    @Test
    public void getImeiModeOnlyHandsTheNumberBack() {
        // With GETIMEI the scanner only returns the decoded number: manual input is hidden, the
        // result is RESULT_OK with the imei, and no lookup request is made.
        Activity scanner = scan(FREE_IMEI, new Intent().putExtra("GETIMEI", true));
        assertEquals(View.GONE, scanner.findViewById(com.midezo.adddevice.R.id.qrcode_btn_input_imei).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        assertEquals(FREE_IMEI, shadowOf(scanner).getResultIntent().getStringExtra("imei"));
        assertFalse(Watch.server.log.contains("POST getway/accounts/after"));
        // The right title action opens the web screen, checked by class name and WEBTYPE 4.
        Watch.tap(scanner, com.midezo.adddevice.R.id.tv_qr_code_right);
        Intent lost = shadowOf(scanner).getNextStartedActivity();
        assertEquals("com.dorrelix.mine.function.web.WebActivity", lost.getComponent().getClassName());
        assertEquals(4, lost.getIntExtra("WEBTYPE", 0));
    }

    /** Names the watch on the add screen and adds it; returns once the screen has closed. */
    private static void add(Activity adding, String name) {
        // Tapping the name row opens a TxDialog, which typeInDialog fills and confirms.
        Watch.tap(adding, R.id.kv_watch_name);
        Watch.typeInDialog(name);
        Watch.tap(adding, R.id.ll_add_watch);
        Watch.waitForRequest("POST getway/accounts/related-device");
        Watch.waitUntilFinished(adding);
    }

    /** Opens the scanner and types the watch's number into its dialog. */
    private static Activity typeNumber(String number) {
        QrCodeActivity scanner = Watch.open(QrCodeActivity.class, null);
        Watch.tap(scanner, com.midezo.adddevice.R.id.qrcode_btn_input_imei);
        // The input dialog is taken as the most recently shown dialog.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getInputEditText().setText(number);
        Watch.tap(dialog.getActionButton(DialogAction.POSITIVE));
        // Both entry paths end in the same server lookup, which the callers' next steps depend on.
        Watch.waitForRequest("POST getway/accounts/after");
        return scanner;
    }

    /** Opens the scanner and shows its camera the watch's QR code. */
    private static Activity scan(String imei, Intent extras) {
        QrCodeActivity scanner = Watch.open(QrCodeActivity.class, extras);
        // The camera fragment sits in frame_qr_code.
        CaptureFragment camera = (CaptureFragment) scanner.getSupportFragmentManager()
                .findFragmentById(com.midezo.adddevice.R.id.frame_qr_code);
        // decodeImage is given a 400x400 QR bitmap of the number in place of a camera frame, and
        // must report success.
        assertTrue(camera.decodeImage(CodeUtils.createImage(imei, 400, 400)));
        // Runs pending work so the scanner has acted on the decode before the caller checks
        // requests or started screens.
        AppRunner.idle();
        return scanner;
    }
}
