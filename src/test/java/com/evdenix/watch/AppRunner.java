/*
 * Drives the app's activities under Robolectric the way a user meets them. server() resets the
 * state shared across tests and returns a fresh WatchServer. launch() and open() build activities
 * through Robolectric controllers and record them, and follow() opens whatever the current screen
 * last started. idle() and waitFor() pump the main looper so that results posted from other
 * threads land. signIn() chains these through the protocol dialog, guide, login choice and phone
 * login, countIo() reroutes the io scheduler so tests can tell when background work is done, and
 * texts() and screenshot() read back the screen and its latest dialog.
 */
package com.evdenix.watch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evdenix.server.WatchServer;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;

import butterknife.internal.DebouncingOnClickListener;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Runs the app's screens under Robolectric as a user would meet them: started from the launcher,
 * each screen that a screen starts is opened in turn, the main thread runs until the app is idle.
 */
public final class AppRunner {

    /**
     * Only static helpers; the class is never instantiated.
     */
    private AppRunner() {
    }

    /** The screens opened so far, so that a later test can let them go. */
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * The server stand-in, emptied. Also lets clicks through again: ButterKnife takes one click per
     * main-loop turn, and a turn that an earlier test left unfinished must not swallow this test's.
     * The screens of earlier tests no longer hear EventBus.
     */
    public static WatchServer server() {
        // The default bus outlives each test, so screens from earlier tests that are still
        // registered would otherwise receive this test's events.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        opened.clear();
        try {
            // The flag is static, so it is set with a null receiver; forcing it true restores
            // clicking even when the runnable that re-enables it never ran, and any reflection
            // failure fails the test outright.
            java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return WatchServer.start();
    }

    /** Launches the launcher activity as a tap on the app's icon does. */
    public static Activity launch() {
        // The explicit component is what open() reads to load the class, while the MAIN action and
        // LAUNCHER category match the intent a launcher tap sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.evdenix.watch", "com.evdenix.watch.activities.splash.SplashActivity");
        return open(intent);
    }

    /**
     * A new user's way in from the launcher: agrees to the protocol, leaves the guide, ticks the
     * agreement on the login choice and signs in by phone. Returns the main screen once it has the
     * user's chat group.
     */
    public static Activity signIn(String phone, String password) {
        // Each step taps a control and then follow() opens what the previous screen started; if a
        // step starts nothing, follow() returns null and the next findViewById throws a
        // NullPointerException.
        Activity splash = launch();
        // The protocol dialog is the latest one the splash showed, and its confirm button lets the
        // splash go on to the guide.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.user_protocol_tv_sure));
        Activity guide = follow(splash);
        tap(guide.findViewById(R.id.btn_guide_start));
        Activity choose = follow(guide);
        // The agreement is ticked before user_book is tapped; the phone option is then picked from
        // the dialog that tap shows.
        tap(choose.findViewById(R.id.agree));
        tap(choose.findViewById(R.id.user_book));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_login_phone));
        Activity login = follow(choose);
        ((EditText) login.findViewById(R.id.et_login_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        tap(login.findViewById(R.id.fb_login));
        // The login answer comes from the server on another thread, so the looper is pumped until
        // the login screen finishes itself.
        waitFor(login::isFinishing);
        Activity main = follow(login);
        // Screens that main started on its own are dropped, so a later follow(main) sees only what
        // the test triggers.
        shadowOf(main).clearNextStartedActivities();
        // Main is returned only once the cached user has a group id, which arrives in a later
        // answer.
        waitFor(() -> {
            UserInfo user = MyApplication.getAppComponent().getDataCache().getUser();
            return user != null && user.getGroupid() != null;
        });
        return main;
    }

    private static void tap(View view) {
        // performClick runs the listener at once, and idle() then runs what it posted, including
        // the debouncer's re-enable, so the next tap is not swallowed.
        view.performClick();
        idle();
    }

    public static Activity open(Intent intent) {
        // The class is loaded by the intent's component name, so the intent must be explicit; a
        // null component throws a NullPointerException that the catch below does not handle.
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, post-create, resume and visible in
            // one call.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            // Recorded so that the next server() call can take it off EventBus.
            opened.add(controller.get());
            // Runs work posted during setup before the caller inspects the screen.
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no such screen: " + intent.getComponent(), e);
        }
    }

    /** Opens the screen that the given one started last, or returns null when it started none. */
    public static Activity follow(Activity from) {
        // The shadow removes the intent it returns, so calling follow() twice does not open the
        // same screen twice.
        Intent next = shadowOf(from).getNextStartedActivity();
        // An implicit intent with no component, such as an SMS intent, yields null instead of
        // being opened.
        return next == null || next.getComponent() == null ? null : open(next);
    }

    public static void idle() {
        // Runs the tasks queued on the main looper that are due at the current looper time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (answers come from the server on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        // A fixed 10-second wall-clock limit; the condition is checked after one idle, so one that
        // already holds returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        idle();
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // The 20 ms pause gives other threads time to post their results before the looper
                // is pumped again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle();
        }
    }

    /**
     * From now until RxJavaPlugins drops the io handler, the app's io work (Schedulers.io()) runs on the given pool;
     * the count is of its tasks not yet done. At 0 every answer has been handed to the main thread.
     */
    public static AtomicInteger countIo(ExecutorService pool) {
        AtomicInteger busy = new AtomicInteger();
        Scheduler io = Schedulers.from(task -> {
            // Incremented before the task reaches the pool, so a check made between submit and
            // start cannot read 0.
            busy.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    // The decrement sits in finally, so a task that throws still brings the count
                    // back down.
                    busy.decrementAndGet();
                }
            });
        });
        // The handler ignores the default scheduler it is given and returns this one for every
        // Schedulers.io() call until RxJavaPlugins.reset(); the pool itself is never shut down
        // here.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        return busy;
    }

    /** Lets answers that other threads have (the server's, read by the app) reach the main thread: 300 ms on the wall clock. */
    public static void settle() {
        // A fixed pause that pumps the looper every 20 ms; it checks nothing, so an answer slower
        // than 300 ms can still land afterwards.
        long until = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > until);
    }

    /** The texts that the screen shows, the open dialog's after the screen's. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        // The screen's texts come first in depth-first view order, so any dialog texts follow them
        // at the end of the list.
        collect(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is global and may already be dismissed, so it is read only while it is
        // showing.
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is INVISIBLE or GONE hides its whole subtree, so the walk stops there.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, while buttons and edit fields count because they are TextViews.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Draws the screen, and the open dialog over it, into a PNG file. */
    public static File screenshot(Activity activity, File file) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // A view not yet laid out reports a width or height of 0, and createBitmap needs at least
        // 1, so the size is clamped to 1x1.
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // A white base keeps transparent areas from coming out transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            // A translucent black layer dims the screen under the dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Centers the dialog by shifting it half the size difference; for example, a 1080-wide
            // screen and a 900-wide dialog move it 90 px right.
            canvas.translate((width - window.getWidth()) / 2f, (height - window.getHeight()) / 2f);
            window.draw(canvas);
            canvas.restore();
        }
        // getParentFile() is null for a bare file name, so the file must be given with a folder.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
