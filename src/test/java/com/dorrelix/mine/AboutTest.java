/*
 * Covers the About screen reached from the mine tab. openAbout signs a user in, optionally
 * publishes a version with an APK on the server, opens the mine tab, and records how many version
 * checks were already made so About's own check can be told apart. The update tests make the
 * package manager report the downloaded file as this app with a chosen signature, then follow the
 * update dialog to either an install intent or a failure toast. The remaining tests cover the web
 * page rows, feedback and account deletion.
 */
package com.dorrelix.mine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dorrelix.SignedInApp;
import com.dorrelix.mine.function.about_us.AboutActivity;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.dorrelix.mine.function.web.WebActivity;
import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** About (opened from the mine tab): version, update, pages, feedback and cancelling the account. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * These are the bytes the server serves as the new APK. The install test compares the
     * downloaded file with them.
     */
    private static final byte[] APK = "the newer app".getBytes(StandardCharsets.UTF_8);
    private SignedInApp app;
    /** How often the version was asked before About was opened. */
    private long versionChecks;

    /**
     * Starts the app, then opens About from the mine tab (once the main screen has checked its version),
     * with the given version published (1.0.versionCode), or none with 0.
     */
    private AboutActivity openAbout(int versionCode) {
        app = new SignedInApp();
        Activity main = app.startMain();
        // With 0, no version row exists, so tests that ignore updates see none.
        if (versionCode > 0) {
            Map<String, Object> version = new LinkedHashMap<>();
            version.put("version_code", versionCode);
            version.put("android_version", "1.0." + versionCode);
            // The download address points at the local server, and the file is stored under the
            // name that address ends in.
            version.put("android_url", "http://127.0.0.1:18080/download/watch.apk");
            version.put("content", "修复了一些问题");
            app.server.store.table("versions").put("android", version);
            Map<String, Object> file = new LinkedHashMap<>();
            file.put("bytes", APK);
            app.server.store.table("files").put("watch.apk", file);
        }
        main.findViewById(com.evdenix.watch.R.id.rd_menu_mine).performClick();
        AppRunner.idle();
        // This is counted before About opens, so saysThereIsNoUpdate can wait for About's own
        // check.
        versionChecks = app.count("POST getway/version");
        main.findViewById(R.id.tv_mine_about).performClick();
        return (AboutActivity) AppRunner.follow(main);
    }

    /** What the package manager reads from the downloaded file: this app, signed with the given key. */
    private static File downloadSignedWith(String key) {
        // This is the path the install intent must point at. Its archive info is registered before
        // any download happens.
        File apk = new File(Environment.getExternalStorageDirectory(), "zhb/ahb.apk");
        PackageInfo archive = new PackageInfo();
        archive.packageName = RuntimeEnvironment.getApplication().getPackageName();
        archive.signatures = new Signature[]{new Signature(key)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(apk.getPath(), archive);
        // The installed package gets one fixed signature, so only a file registered with that same
        // key matches it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(archive.packageName).signatures = new Signature[]{new Signature("0a1b2c")};
        return apk;
    }

    private Dialog updateDialogAfterCheck(AboutActivity about) {
        // The update dot shows once About's own check has found the published version.
        AppRunner.waitFor(() -> about.findViewById(R.id.iv_module_mine_update).getVisibility() == View.VISIBLE);
        about.findViewById(R.id.ll_check_updata).performClick();
        AppRunner.idle();
        assertTrue(AppRunner.texts(about).contains("版本更新1.0.5"));
        assertTrue(AppRunner.texts(about).contains("修复了一些问题"));
        // The update dialog is the newest one, the one that holds the version text checked above.
        return ShadowDialog.getLatestDialog();
    }

    /** Once the version check is answered, 检查更新 says there is no update and no dot shows. */
    private void saysThereIsNoUpdate(AboutActivity about) throws Exception {
        AppRunner.waitFor(() -> app.count("POST getway/version") > versionChecks);
        // Sleeping and then idling lets the answer to the logged request reach the screen before
        // the button is tapped.
        Thread.sleep(300);
        AppRunner.idle();

        about.findViewById(R.id.ll_check_updata).performClick();
        AppRunner.idle();
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, about.findViewById(R.id.iv_module_mine_update).getVisibility());
    }

    @Test
    public void showsNameAndVersionAndSaysWhenThereIsNoUpdate() throws Exception {
        AboutActivity about = openAbout(4);
        assertTrue(AppRunner.texts(about).contains("儿童手表(V1.0.4)"));
        saysThereIsNoUpdate(about);
    }

    @Test
    public void theInstalledVersionIsNoUpdate() throws Exception {
        // a later build than the first is installed, and the server publishes that same build
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(
                RuntimeEnvironment.getApplication().getPackageName()).versionCode = 5;
        AboutActivity about = openAbout(5);
        saysThereIsNoUpdate(about);
    }

    @Test
    public void newerVersionIsDownloadedCheckedAndInstalled() throws Exception {
        AboutActivity about = openAbout(5);
        File apk = downloadSignedWith("0a1b2c");
        Dialog dialog = updateDialogAfterCheck(about);

        // The confirm button of the base library's dialog starts the download.
        dialog.findViewById(com.lk.baselibrary.R.id.simple_new_tv_sure).performClick();
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());
        // The file on disk must hold exactly the served bytes.
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void aFileSignedOtherwiseIsNotInstalled() {
        AboutActivity about = openAbout(5);
        // The file is registered with a key that differs from the installed app's signature, so
        // the app must not start an install.
        downloadSignedWith("ffee00");
        Dialog dialog = updateDialogAfterCheck(about);

        dialog.findViewById(com.lk.baselibrary.R.id.simple_new_tv_sure).performClick();
        AppRunner.waitFor(() -> "下载失败，请重试！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void rowsOpenThePages() {
        AboutActivity about = openAbout(0);
        // Each row id is paired with the WEBTYPE extra its page must receive.
        int[][] rows = {{R.id.lin_user_server, 3}, {R.id.lin_privacy_policy, 5}, {R.id.ll_tips, 6}};
        for (int[] row : rows) {
            about.findViewById(row[0]).performClick();
            AppRunner.idle();
            // getNextStartedActivity consumes the intent, so each row's check sees only its own
            // start.
            Intent page = shadowOf(about).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(row[1], page.getIntExtra("WEBTYPE", 0));
        }
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        AboutActivity about = openAbout(0);
        about.findViewById(R.id.ll_feedback_feedback).performClick();
        FeedbackActivity feedback = (FeedbackActivity) AppRunner.follow(about);

        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        AppRunner.idle();
        // Empty content is refused before any request, hence the feedback count of 0 below.
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.count("POST getway/feedback"));

        ((EditText) feedback.findViewById(R.id.et_feedback_content)).setText("手表充不进电");
        ((EditText) feedback.findViewById(R.id.et_feedback_email)).setText("me@example.com");
        feedback.findViewById(R.id.btn_feedback_submit).performClick();
        AppRunner.waitFor(feedback::isFinishing);
        // The feedback table was empty, so its first row is the one just sent.
        Map<String, Object> sent = app.server.store.table("feedback").values().iterator().next();
        assertEquals("手表充不进电", sent.get("content"));
        assertEquals("me@example.com", sent.get("email"));
        assertEquals(app.openid, sent.get("openid"));
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancellingTheAccountDeletesItAndOpensTheLoginChoice() {
        AboutActivity about = openAbout(0);
        about.findViewById(R.id.cancel).performClick();
        AppRunner.idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(AppRunner.texts(about).contains("注销账号将清空你的账号信息"));

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // About finishing shows that the deletion round trip is done.
        AppRunner.waitFor(about::isFinishing);
        assertFalse(app.server.store.table("accounts").containsKey(app.openid));
        // Both the cached user and the cached device must be cleared along with the server
        // account.
        assertNull(MyApplication.getAppComponent().getDataCache().getUser());
        assertNull(MyApplication.getAppComponent().getDataCache().getDevice());
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals("com.evdenix.watch.wxapi.ChooseLoginActivity", next.getComponent().getClassName());
        // The flags are masked so other flags may be present. Both NEW_TASK and CLEAR_TASK must be
        // set, leaving no old screen under the login choice.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                next.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
