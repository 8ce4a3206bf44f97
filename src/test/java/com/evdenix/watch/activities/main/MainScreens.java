/*
 * Sets up one signed-in user for main screen tests. Field initializers run in order: server()
 * resets AppRunner and returns the server, the account is added to its store, and the account's
 * openid is read for building watches and MQTT topics. The constructor then starts the broker and
 * grants the phone and storage permissions. watch() seeds devices, start() and startMain() drive
 * the app, and count() reads the server's request log.
 */
package com.evdenix.watch.activities.main;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.Broker;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user with an account on the server stand-in, signed in through the app's own screens up to the
 * main screen.
 */
final class MainScreens {

    static final String PHONE = "13800000000";
    /**
     * Must stay the first instance field, because the fields below read the server's store.
     */
    final WatchServer server = AppRunner.server();
    final Map<String, Object> account = server.store.addAccount(PHONE, "secret");
    final String openid = (String) account.get("openid");

    MainScreens() {
        Broker.start();
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen opens, so the app's permission checks pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A watch on the server whose admin is the user (or, with admin false, someone else with the user as member). */
    Map<String, Object> watch(String imei, String name, boolean admin) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("imei", imei);
        row.put("name", name);
        row.put("vendor", 20000);
        row.put("openid", admin ? openid : "someone-else");
        // A new ArrayList because Arrays.asList is fixed-size; an admin's watch starts with no
        // members, while someone else's lists the user.
        row.put("members", new ArrayList<>(admin ? Arrays.asList() : Arrays.asList(openid)));
        server.store.table("devices").put(imei, row);
        return row;
    }

    /** Launches the app again (the user signed in before) and follows the splash screen to the screen it opens. */
    Activity start() {
        Activity splash = AppRunner.launch();
        // The splash opens its next screen only after a server answer, hence the wait.
        AppRunner.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return AppRunner.follow(splash);
    }

    /** Signs in as a new user does; the main screen once it has its watches from the server and MQTT is listening. */
    MainActivity startMain() {
        MainActivity main = (MainActivity) AppRunner.signIn(PHONE, "secret");
        // Ready once the user's MQTT topic has a subscriber and the device list has been fetched
        // at least once; settle() then gives that answer time to land.
        AppRunner.waitFor(() -> Broker.subscribed("users/" + openid) && count("GET getway/accounts/related-device") > 0);
        AppRunner.settle();
        return main;
    }

    long count(String request) {
        // Requests are logged from other threads, so the log is locked while it is streamed; only
        // exact matches are counted.
        synchronized (server.log) {
            return server.log.stream().filter(request::equals).count();
        }
    }
}
