/*
 * Sets up one signed-in user for the app's tests. Building it creates an account on the server
 * that AppRunner provides, starts the Broker and grants the phone and storage permissions. Tests
 * then add watches with watch, reach the main screen with startMain, and read the server's request
 * log through count.
 */
package com.dorrelix;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.Broker;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A user with an account on the server stand-in, signed in through the app's own screens from its
 * launcher up to the main screen.
 */
public final class SignedInApp {

    public static final String PHONE = "13900000000";
    public final WatchServer server = AppRunner.server();
    /**
     * Field initializers run before the constructor body, so the account exists before
     * Broker.start.
     */
    public final Map<String, Object> account = server.store.addAccount(PHONE, "secret");
    public final String openid = (String) account.get("openid");

    public SignedInApp() {
        Broker.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** A watch of the user's on the server. */
    public Map<String, Object> watch(String imei, String name) {
        // The row is keyed by IMEI and owned by this account's openid. The returned map is the
        // stored row itself, so fields a caller adds afterwards are seen by the server.
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("imei", imei);
        row.put("name", name);
        row.put("vendor", 20000);
        row.put("openid", openid);
        row.put("members", new ArrayList<>());
        server.store.table("devices").put(imei, row);
        return row;
    }

    /** Launches the app and signs in through its screens up to the main screen. */
    public Activity startMain() {
        Activity main = AppRunner.signIn(PHONE, "secret");
        // The related-device request shows that the main screen has asked for the watches. settle
        // then runs before the screen is handed back.
        AppRunner.waitFor(() -> count("GET getway/accounts/related-device") > 0);
        AppRunner.settle();
        return main;
    }

    public long count(String request) {
        // The log's lock is held while it is streamed, so the count reads one consistent list.
        synchronized (server.log) {
            return server.log.stream().filter(request::equals).count();
        }
    }
}
