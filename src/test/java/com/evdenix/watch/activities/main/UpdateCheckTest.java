/*
 * Seeds the server with a newest version 1.0.5 (code 5) and its apk bytes, starts the main screen
 * and works the update dialog it shows. Confirming downloads the file and hands it to an
 * ACTION_VIEW intent. Cancelling depends on the compulsory flag, and the forceUpdate preference
 * records how the dialog ended. The last test counts the version and ads requests: a second start
 * repeats neither until forceUpdate is false and update_ad_config is true.
 */
package com.evdenix.watch.activities.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.utils.SpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** The daily version and ad checks, and updating to a newer version. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    /**
     * The bytes served as the apk; the downloaded file must equal them exactly.
     */
    private static final byte[] APK = "a newer app".getBytes(StandardCharsets.UTF_8);
    private MainScreens app;

    /**
     * compulsory 0 makes the update optional and 1 compulsory. The version entry is stored under
     * "android", and its download path ends in watch.apk, the key the bytes are stored under in
     * the files table.
     */
    private void newestVersion(int compulsory) {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("version_code", 5);
        version.put("android_version", "1.0.5");
        version.put("android_url", "http://127.0.0.1:18080/download/watch.apk");
        version.put("content", "修复了一些问题");
        version.put("compulsory", compulsory);
        app.server.store.table("versions").put("android", version);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("bytes", APK);
        app.server.store.table("files").put("watch.apk", file);
    }

    /**
     * The dialog's title includes the version name, so its text appearing means the dialog is up,
     * and getLatestDialog returns it.
     */
    private Dialog waitForUpdateDialog(MainActivity main) {
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("版本更新1.0.5"));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        app = new MainScreens();
        newestVersion(0);
        MainActivity main = app.startMain();
        Dialog dialog = waitForUpdateDialog(main);
        assertTrue(AppRunner.texts(main).contains("修复了一些问题"));

        dialog.findViewById(com.lk.baselibrary.R.id.simple_new_tv_sure).performClick();
        // The installer is started from the application context, so the started activity is taken
        // from the application's shadow, not the activity's.
        AppRunner.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        File apk = new File(install.getData().getPath());
        // The apk is saved as zhb/ahb.apk, and both its path and its content are checked.
        assertTrue(apk.getPath().endsWith("/zhb/ahb.apk"));
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void cancellingACompulsoryUpdateAsksToExit() {
        app = new MainScreens();
        newestVersion(1);
        MainActivity main = app.startMain();
        Dialog dialog = waitForUpdateDialog(main);

        dialog.findViewById(com.lk.baselibrary.R.id.simple_new_tv_cancel).performClick();
        AppRunner.idle();
        assertTrue(AppRunner.texts(main).contains("取消更新将会退出应用,确认取消更新吗?"));
        // The read defaults to true, so only a stored false passes: cancelling a compulsory update
        // clears forceUpdate and asks for confirmation before exiting.
        assertFalse(SpHelper.init(main).getBoolean("forceUpdate", true));
    }

    @Test
    public void cancellingAnOptionalUpdateCloses() {
        app = new MainScreens();
        newestVersion(0);
        MainActivity main = app.startMain();
        Dialog dialog = waitForUpdateDialog(main);

        dialog.findViewById(com.lk.baselibrary.R.id.simple_new_tv_cancel).performClick();
        assertFalse(dialog.isShowing());
        // The read defaults to false, so only a stored true passes: the dialog simply closes and
        // forceUpdate stays set.
        assertTrue(SpHelper.init(main).getBoolean("forceUpdate", false));
    }

    @Test
    public void versionAndAdsAreAskedOnceADay() {
        app = new MainScreens();
        app.startMain();
        AppRunner.waitFor(() -> app.count("POST getway/version") == 1 && app.count("GET getway/accounts/ads") == 1);

        // Starting again with the flags unchanged leaves both counts at 1.
        app.start();
        AppRunner.idle();
        assertEquals(1, app.count("POST getway/version"));
        assertEquals(1, app.count("GET getway/accounts/ads"));

        // forceUpdate false and update_ad_config true let the next start ask again, bringing both
        // counts to 2.
        SpHelper.init(RuntimeEnvironment.getApplication()).putBoolean("forceUpdate", false);
        SpHelper.init(RuntimeEnvironment.getApplication()).putBoolean("update_ad_config", true);
        app.start();
        AppRunner.waitFor(() -> app.count("POST getway/version") == 2 && app.count("GET getway/accounts/ads") == 2);
    }
}
