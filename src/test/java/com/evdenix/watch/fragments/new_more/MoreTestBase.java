/*
 * Before each test, starts the server, adds an account with one watch that account owns, signs in
 * through the app's screens and waits until the data cache has a chosen device. Subclasses then
 * reach the screen with openMore, work views by their text with tap and find, answer material
 * dialogs with dialog and press, and read what the server was told with commands. Tests change and
 * read the watch map that was put in the server's devices table.
 */
package com.evdenix.watch.fragments.new_more;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.evdenix.server.WatchServer;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.activities.morefunction.MoreActivity;
import com.lk.baselibrary.MyApplication;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user signed in through the app's own screens, whose watch on the server the main screen has chosen.
 */
public abstract class MoreTestBase {

    /**
     * The IMEI of the watch every subclass works with; keys in the friend tables start with it.
     */
    protected static final String IMEI = "860000000000001";

    protected WatchServer server;
    protected Map<String, Object> account;
    protected Map<String, Object> watch;

    @Before
    public void signInWithAWatch() {
        server = AppRunner.server();
        // The account's openid goes on the watch as its owner.
        account = server.store.addAccount("13800000000", "secret");
        watch = new LinkedHashMap<>();
        watch.put("imei", IMEI);
        watch.put("name", "小明");
        watch.put("vendor", 1);
        watch.put("openid", account.get("openid"));
        // An empty members list means no one else follows the watch; tests that need a member
        // replace it.
        watch.put("members", new ArrayList<String>());
        server.store.table("devices").put(IMEI, watch);
        AppRunner.signIn("13800000000", "secret");
        // Tests start only after sign-in has chosen a device, so the watch is already in the data
        // cache.
        AppRunner.waitFor(() -> MyApplication.getAppComponent().getDataCache().getDevice() != null);
    }

    /** Opens the more-functions screen as the home tab does and waits for the watch's settings. */
    protected Activity openMore() {
        Activity more = AppRunner.open(new Intent(RuntimeEnvironment.getApplication(), MoreActivity.class));
        AppRunner.waitFor(() -> AppRunner.texts(more).contains("普通模式"));
        return more;
    }

    /** Taps the view that shows the text, as a finger on it would reach its clickable row. */
    protected static void tap(Activity activity, String text) {
        // A showing dialog is searched first, so a text present both in the dialog and behind it
        // hits the dialog; only if the dialog lacks it is the activity searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), text) : null;
        if (view == null) {
            view = find(activity.getWindow().getDecorView(), text);
        }
        // The text is often a label inside a clickable row, so the search climbs to the nearest
        // ancestor that has a click listener.
        while (view != null && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        assertTrue("nothing to tap for " + text, view != null);
        view.performClick();
        AppRunner.idle();
    }

    /**
     * Depth-first in child order; returns the first TextView whose whole text equals the given
     * one, or null. Partial matches do not count.
     */
    protected static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Requires the latest dialog to be a showing MaterialDialog.
     */
    protected static MaterialDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof MaterialDialog && dialog.isShowing());
        return (MaterialDialog) dialog;
    }

    protected static void press(DialogAction action) {
        dialog().getActionButton(action).performClick();
        AppRunner.idle();
    }

    /** The commands the server took for the watch, as "op=value". */
    protected List<String> commands() {
        List<String> list = new ArrayList<>();
        for (Map<String, Object> command : server.store.table("commands").values()) {
            list.add(command.get("op") + "=" + command.get("value"));
        }
        return list;
    }
}
