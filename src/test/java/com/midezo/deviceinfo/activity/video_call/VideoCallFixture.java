/*
 * Sets up, for each video-call test, a signed-in account whose current watch supports video, and
 * plays the device's part: permissions granted, media players that report a 2000 ms source and are
 * collected in order, and the Rx computation scheduler swapped for a test clock. The constructor
 * writes the account and the watch row into the server's store before signing in, then waits until
 * the app's data cache holds a current device. Tests open screens with open(), destroy finished
 * ones with settle(), and move the call's time with tick(), which keeps the Rx clock and the main
 * looper in step. close() must run after each test: it unregisters every kept activity from the
 * process-wide EventBus, resets the Rx plugins and the media-player listener, stops the io pool
 * and clears the static call flags in Constants.
 */
package com.midezo.deviceinfo.activity.video_call;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.deviceinfo.Constants;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A user signed in through the app's own screens, whose current watch (on the server, chosen by the
 * main screen) can video call, with
 * the device's part played here: camera, microphone and storage granted, a media player that plays
 * the app's sounds, and a clock for the call's seconds that the test moves on (tick).
 */
public final class VideoCallFixture {

    /**
     * Tests look for PHONE and WATCH_NAME among the texts the screens show: openVideoCall waits
     * for PHONE, and the waiting text and toasts carry WATCH_NAME.
     */
    public static final String PHONE = "13800000000";
    public static final String IMEI = "860000000000001";
    public static final String WATCH_NAME = "Tom";
    /** The watch's uid in a call's channel. */
    public static final int WATCH_UID = 9001;

    public final WatchServer server = AppRunner.server();
    /**
     * Field initializers run in order before the constructor body, so the account, and its openid
     * on the next line, exist when the constructor builds the watch row owned by it.
     */
    public final Map<String, Object> account = server.store.addAccount(PHONE, "secret");
    public final String openid = (String) account.get("openid");
    /** The media players the app made, in order. */
    public final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Answers for Rx's computation scheduler once the constructor installs it; timers on that
     * scheduler fire only when tick advances it.
     */
    private final TestScheduler clock = new TestScheduler();
    /**
     * Made from ioPool by AppRunner.countIo; tick waits for it to be 0 before each second, so work
     * handed to the pool is done before time moves on.
     */
    private final AtomicInteger ioBusy;
    private final ExecutorService ioPool = Executors.newCachedThreadPool();
    /**
     * Every activity given to keep, the main screen included; close unregisters each of them from
     * EventBus.
     */
    private final List<Activity> opened = new ArrayList<>();
    /**
     * Only the controllers made by open(); settle drives the finishing ones to destroy and drops
     * them.
     */
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    /** The main screen that signing in (through the app's own screens) opened. */
    public final Activity main;

    public VideoCallFixture() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so checks for these permissions pass from the start;
        // refusingTheCameraClosesTheCallScreen denies CAMERA again for its own case.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // The watch row goes into the server's devices table before signIn, owned by this account
        // through openid, so it exists before the app signs in and picks its current watch.
        Map<String, Object> watch = new LinkedHashMap<>();
        watch.put("imei", IMEI);
        watch.put("name", WATCH_NAME);
        watch.put("vendor", 20000);
        watch.put("support_video", 4);
        watch.put("openid", openid);
        // A mutable empty list: DeviceEndpoints.device checks members with instanceof List, and an
        // ArrayList can be added to later.
        watch.put("members", new ArrayList<>(Arrays.asList()));
        server.store.table("devices").put(IMEI, watch);
        main = keep(AppRunner.signIn(PHONE, "secret"));
        // Waits until the app's data cache holds a current watch, so screens opened next can read
        // it.
        AppRunner.waitFor(() -> MyApplication.getAppComponent().getDataCache().getDevice() != null);

        // Every source reports a 2000 ms duration and a preparation delay of 0, so the app's
        // sounds prepare and play without real media data.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // Collects each player as it is made; tests take players.get(0), the first one, as the one
        // playing while the call waits for the watch.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // From here on Schedulers.computation() answers with clock, so intervals and timers that
        // default to it, as Observable.interval does, run only on tick.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        ioBusy = AppRunner.countIo(ioPool);
        // These static flags outlive a test in the same process, so each fixture starts with them
        // false; close clears them again.
        Constants.isVideoRunning = false;
        Constants.isVideoAnswer = false;
    }

    /** The watch's row in the app's table, as stored. */
    public DeviceInfo storedWatch() {
        // Opens a fresh GreenDAO session each time, so the row is read from the database rather
        // than from an earlier session's cache; load gives null when no row has this key.
        return new GreenDaoManager().getNewSession().getDeviceInfoDao().load(IMEI);
    }

    /** The server's record of a call (table "video_calls"), or null. */
    public Map<String, Object> call(String videoId) {
        // Locks the store as watchCalls does, so this read never overlaps a write made under the
        // same lock.
        synchronized (server.store) {
            return server.store.table("video_calls").get(videoId);
        }
    }

    /** A call the watch has made to the app, as the server records it. */
    public void watchCalls(String videoId) {
        // Records a call in state "calling" between the watch and this account;
        // aRefusedCallShowsTheServersMessage uses it so the watch is busy when the app dials.
        Map<String, Object> call = new LinkedHashMap<>();
        call.put("imei", IMEI);
        call.put("openid", openid);
        call.put("state", "calling");
        synchronized (server.store) {
            server.store.table("video_calls").put(videoId, call);
        }
    }

    /**
     * Only records the activity for close(); callers wrap activities that open() did not start,
     * like the main screen.
     */
    public Activity keep(Activity activity) {
        opened.add(activity);
        return activity;
    }

    /** Opens the screen the intent names, as the system would, keeping it to be closed with settle(). */
    public Activity open(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the screen through create, start, post-create, resume and visible, as
            // when the system launches it with this intent.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(controller);
            AppRunner.idle();
            return keep(controller.get());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Destroys the screens opened with open() that have finished, as the system does. */
    public void settle() {
        // Iterates over a copy because finished controllers are removed from the list inside the
        // loop.
        for (ActivityController<? extends Activity> controller : new ArrayList<>(controllers)) {
            if (controller.get().isFinishing()) {
                // Screens still running stay in the list; finished ones go through pause, stop and
                // destroy in the order the system uses.
                controller.pause().stop().destroy();
                controllers.remove(controller);
            }
        }
        AppRunner.idle();
    }

    /** Lets the call's clock and the main thread run on for the given seconds, one second at a time. */
    public void tick(int seconds) {
        // Each second is one round: wait until the io pool is idle, advance the Rx clock by 1 s,
        // then run the main looper for 1 s, so what one second's timers post is handled before the
        // next second fires. For example tick(5) after the watch joins makes five rounds, and the
        // call timer reads "00:05".
        for (int i = 0; i < seconds; i++) {
            AppRunner.waitFor(() -> ioBusy.get() == 0);
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    /** Lets the screens of this test go, so that events of later tests do not reach them. */
    public void close() {
        // EventBus.getDefault() is one bus for the whole process, so activities left registered
        // would receive events posted by later tests.
        for (Activity activity : opened) {
            if (EventBus.getDefault().isRegistered(activity)) {
                EventBus.getDefault().unregister(activity);
            }
        }
        // Gives Schedulers.computation() back its default, so the next fixture installs its own
        // clock.
        RxJavaPlugins.reset();
        ShadowMediaPlayer.setCreateListener(null);
        // shutdownNow interrupts tasks still running in the pool and refuses new ones.
        ioPool.shutdownNow();
        Constants.isVideoRunning = false;
        Constants.isVideoAnswer = false;
    }
}
