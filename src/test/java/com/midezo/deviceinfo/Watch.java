/*
 * Shared setup and input helpers for the tests in this package. signIn must run first in each
 * test, because it sets the static server and account that every other helper and test reads. It
 * optionally stores a watch owned by the account, signs in through the app and waits for the main
 * screen's requests to finish. The other helpers act like a user (open a screen, tap, type into
 * the latest dialog) and run pending work after each action. waitForRequest and waitUntilFinished
 * keep the test in step with the server's request log and the app's clock.
 */
package com.midezo.deviceinfo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.MyApplication;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import io.reactivex.plugins.RxJavaPlugins;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * What the watch-settings tests start from: a user with an account on the server, signed in through
 * the app's own screens, and, when asked, a watch of theirs on the server that the app has chosen.
 */
final class Watch {

    /**
     * The watch stored by signIn(true); its phone 13900000000 and owner openid are what the QR
     * tests type or replace.
     */
    static final String IMEI = "860000000000001";
    /**
     * Reassigned on every signIn, so each test works on the server and account that AppRunner
     * hands it.
     */
    static WatchServer server;
    static Map<String, Object> account;

    private Watch() {
    }

    static void signIn(boolean withWatch) {
        server = AppRunner.server();
        account = server.store.addAccount("13800000000", "secret");
        String openid = (String) account.get("openid");
        if (withWatch) {
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("imei", IMEI);
            device.put("name", "宝贝");
            device.put("phone", "13900000000");
            device.put("vendor", 1);
            device.put("openid", openid);
            device.put("admin_phone", "13800000000");
            device.put("members", new ArrayList<>());
            server.store.table("devices").put(IMEI, device);
        }
        // Counts IO work in flight on a cached pool; the wait below uses it to tell when sign-in's
        // background requests are done.
        AtomicInteger ioBusy = AppRunner.countIo(Executors.newCachedThreadPool());
        AppRunner.signIn("13800000000", "secret");
        // the main screen's answers (the chosen watch's place among them) come before the test's own
        AppRunner.waitFor(() -> (!withWatch || MyApplication.getAppComponent().getDataCache().getDevice() != null)
                && ioBusy.get() == 0);
        AppRunner.idle();
        // Clears RxJava's io scheduler hook once sign-in has settled, so later work uses RxJava's
        // default io scheduler.
        RxJavaPlugins.setIoSchedulerHandler(null);
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Class<T> screen, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Null extras mean an explicit intent for the screen with nothing added.
        if (extras != null) {
            intent.putExtras(extras);
        }
        return (T) AppRunner.open(intent);
    }

    static void tap(View view) {
        view.performClick();
        AppRunner.idle();
    }

    static void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    static void tapRight(Activity screen) {
        tap(screen, com.lk.baselibrary.R.id.titlebar_tv_right);
    }

    static View cell(RecyclerView grid, int position) {
        // Measures at 1080 wide and up to 1920 tall, then lays out, so holders exist for laid-out
        // rows; a position with no holder makes the next line throw a NullPointerException.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        grid.layout(0, 0, 1080, grid.getMeasuredHeight());
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks a relation on the relationship screen and confirms it. */
    static void pickRelation(Activity relation, int position) {
        android.widget.GridView grid = relation.findViewById(R.id.gv_relationship);
        // The item's own view is passed, with the position used as both position and id.
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, position);
        tapRight(relation);
    }

    /** Types into the open TxDialog and confirms. */
    static void typeInDialog(String text) {
        // The latest dialog must be a TxDialog, or the cast throws.
        com.lk.baselibrary.customview.TxDialog dialog = (com.lk.baselibrary.customview.TxDialog) ShadowDialog.getLatestDialog();
        dialog.getEdContent().setText(text);
        tap(dialog.findViewById(com.lk.baselibrary.R.id.tx_tv_sure));
    }

    /** Runs the app (its clock too) until the screen finishes. */
    static void waitUntilFinished(Activity screen) {
        AppRunner.waitFor(() -> {
            // Each poll advances the main looper's clock by 100 ms, so finishes posted with a
            // delay can run.
            idleFor(100);
            return screen.isFinishing();
        });
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** What a QR code reader reads in the image, or null. */
    static String decode(Bitmap image) {
        // A one-element array lets the anonymous callback hand back the result; it stays null when
        // analysis fails.
        String[] read = new String[1];
        CodeUtils.analyzeBitmap(image, new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bitmap, String result) {
                read[0] = result;
            }

            @Override
            public void onAnalyzeFailed() {
            }
        });
        return read[0];
    }

    /**
     * Waits until the server has had a request "METHOD path", then lets the app take the answer (on
     * the wall clock and on the app's clock).
     */
    static void waitForRequest(String request) {
        AppRunner.waitFor(() -> {
            // Reads the log under its lock, as SettingsTest also does when counting requests.
            synchronized (server.log) {
                return server.log.contains(request);
            }
        });
        AppRunner.settle();
        // Then 200 ms of the app's clock runs, for work the answer schedules later.
        idleFor(200);
    }
}
