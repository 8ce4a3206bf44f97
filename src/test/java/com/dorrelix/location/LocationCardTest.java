/*
 * Drives the home tab's location card end to end. Each test creates one signed-in user with one
 * watch on the server, optionally with a last known place, opens the main screen and picks that
 * watch. It then taps the card's buttons and checks on-screen text, toasts, started intents, or
 * rows the app wrote to the server. The static start is shared with TrackReplayTest, which needs
 * the same chosen watch without a place. Server answers are awaited with AppRunner.waitFor instead
 * of being assumed ready after idle.
 */
package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorrelix.SignedInApp;
import com.evdenix.watch.AppRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** The location card of the home tab, for the watch the user chose there. */
@RunWith(RobolectricTestRunner.class)
public class LocationCardTest {

    static final String IMEI = "860000000000001";
    static final String ADDRESS = "深圳市南山区科技园";
    /**
     * SEEN is in seconds since the epoch. The card's time text is checked against it multiplied by
     * 1000.
     */
    static final long SEEN = 1765850400L;
    private SignedInApp app;
    private Activity main;

    /** The user's watch on the server (with its last place when located), the app started and the watch chosen. */
    static Activity start(SignedInApp app, boolean located) {
        // A battery value of 80 is what the card later shows as "80%".
        app.watch(IMEI, "小明").put("battery", 80);
        if (located) {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("lon", 113.95);
            place.put("lat", 22.54);
            place.put("address", ADDRESS);
            place.put("type", "GPS");
            place.put("timestamp", SEEN);
            // Places are keyed by IMEI, so this is the only place the card can show for the watch.
            app.server.store.table("locations").put(IMEI, place);
        }
        Activity main = app.startMain();
        ViewGroup devices = main.findViewById(com.evdenix.watch.R.id.ll_home_devices);
        // The watch row appears only after the device list arrives. Clicking the first row chooses
        // the single watch added above.
        AppRunner.waitFor(() -> devices.getChildCount() > 0);
        devices.getChildAt(0).performClick();
        AppRunner.idle();
        return main;
    }

    private void start(boolean located) {
        app = new SignedInApp();
        main = start(app, located);
        if (located) {
            // Without a place there is no address to wait for, so that test waits for a toast
            // instead.
            AppRunner.waitFor(() -> AppRunner.texts(main).contains(ADDRESS) && AppRunner.texts(main).contains("80%"));
        }
    }

    private void tap(int id) {
        main.findViewById(id).performClick();
        AppRunner.idle();
    }

    @Test
    public void showsTheChosenWatchsPlaceTimeAndBattery() {
        start(true);
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_location_device)).getText().toString());
        assertTrue(AppRunner.texts(main).contains("GPS"));
        // The expected text is formatted in the default locale and time zone, so the check matches
        // the card wherever the tests run.
        assertTrue(AppRunner.texts(main).contains(
                new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(SEEN * 1000))));
    }

    @Test
    public void locatingNowAsksTheWatchAndShowsThePlaceItHas() {
        start(true);
        // The stored address is changed before tapping locate, so the new text can only come from
        // a fresh request.
        app.server.store.table("locations").get(IMEI).put("address", "深圳湾公园");
        main.findViewById(R.id.card_btn_location).performClick();
        // This is checked right after the click, before any idling, while the request is still
        // pending.
        assertTrue(AppRunner.texts(main).contains("正在定位…"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.pb_wait).getVisibility());

        AppRunner.waitFor(() -> AppRunner.texts(main).contains("深圳湾公园"));
        assertEquals(View.GONE, main.findViewById(R.id.pb_wait).getVisibility());
        // The commands table starts empty, so its first row is the command this tap sent.
        Map<String, Object> command = app.server.store.table("commands").values().iterator().next();
        assertEquals(IMEI, command.get("imei"));
        assertEquals("locate", command.get("command"));
        assertEquals(app.openid, command.get("openid"));
    }

    @Test
    public void aFailedAnswerShowsTheServersMessage() {
        start(false);
        // the card asks again whenever the home tab refreshes: any toast shown, not only the latest, counts
        AppRunner.waitFor(() -> ShadowToast.showedToast("手表还没有上报位置"));
        // With no place, the data area stays hidden.
        assertEquals(View.GONE, main.findViewById(R.id.rl_location_data).getVisibility());

        tap(R.id.ll_navi);
        // Navigation is refused right after the tap, with no waiting, when no place is known.
        assertTrue(ShadowToast.showedToast("还没有手表的位置"));
        tap(R.id.card_btn_history);
        AppRunner.waitFor(() -> ShadowToast.showedToast("今天还没有轨迹"));
    }

    @Test
    public void navigationHandsTheChildsPlaceToTheMapApp() {
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        // Registering a package under this name makes the map app look installed. Navigation then
        // hands it a route uri built from the stored lat and lon and the encoded address.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        start(true);
        tap(R.id.ll_navi);
        Intent navi = shadowOf(main).getNextStartedActivity();
        assertEquals("amapuri://route/plan/?dlat=22.54&dlon=113.95&dname=" + Uri.encode(ADDRESS) + "&dev=0&t=0", navi.getDataString());
    }

    @Test
    public void listsTheWatchsFences() {
        Map<String, Object> rail = new LinkedHashMap<>();
        rail.put("imei", IMEI);
        rail.put("id", "r1");
        rail.put("name", "学校");
        rail.put("radius", 200);
        rail.put("address", "学府路1号");
        start(true);
        tap(R.id.card_btn_radius);
        // The first tap finds no fence for the watch and shows a toast. The fence is stored only
        // afterwards, so the second tap must fetch again.
        AppRunner.waitFor(() -> ShadowToast.showedToast("还没有设置电子围栏"));

        app.server.store.table("rails").put("r1", rail);
        tap(R.id.card_btn_radius);
        // The fence's name, radius and address are joined into one line.
        AppRunner.waitFor(() -> AppRunner.texts(main).contains("学校（半径200米）学府路1号"));
    }

    @Test
    public void showsMyPlaceThenTheChildsAgain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location mine = new Location(LocationManager.GPS_PROVIDER);
        mine.setLatitude(22.53);
        mine.setLongitude(114.05);
        mine.setTime(System.currentTimeMillis());
        // This is the phone's last known GPS fix. The my-place button shows it with six decimals.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, mine);
        start(true);

        tap(R.id.iv_user_location);
        assertTrue(AppRunner.texts(main).contains("我的位置：22.530000, 114.050000"));
        // Showing my place replaces the child's address, which comes back after the child button
        // is tapped.
        assertFalse(AppRunner.texts(main).contains(ADDRESS));
        tap(R.id.iv_chuild_location);
        AppRunner.waitFor(() -> AppRunner.texts(main).contains(ADDRESS));
    }

    @Test
    public void zoomStopsAtItsBounds() {
        start(true);
        // Four steps up reach the top zoom level, where add is disabled. Twenty steps down pass
        // the lower bound, where only reduce is disabled.
        for (int i = 0; i < 4; i++) {
            tap(R.id.iv_location_grade_add);
        }
        assertFalse(main.findViewById(R.id.iv_location_grade_add).isEnabled());
        tap(R.id.iv_location_grade_reduction);
        assertTrue(main.findViewById(R.id.iv_location_grade_add).isEnabled());
        for (int i = 0; i < 20; i++) {
            tap(R.id.iv_location_grade_reduction);
        }
        assertFalse(main.findViewById(R.id.iv_location_grade_reduction).isEnabled());
        assertTrue(main.findViewById(R.id.iv_location_grade_add).isEnabled());
    }
}
