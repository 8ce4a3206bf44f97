/*
 * Follows the path from the history card to the replay screen. Five of today's points are stored
 * on the server, the history button must start DrawPathActivity with them, and the replay must
 * move forward over time and freeze after stop. The Choreographer is paused so frames advance only
 * when the main looper is idled for a set time. head draws the view onto a bitmap and reads the
 * last circle drawn.
 */
package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.View;

import com.dorrelix.SignedInApp;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.utils.Staits;
import com.evdenix.watch.AppRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The history card hands today's track to the replay screen, which draws it bit by bit until stopped. */
@RunWith(RobolectricTestRunner.class)
public class TrackReplayTest {

    private SignedInApp app;

    @After
    public void tearDown() {
        // The paused state is static in the shadow, so it is reset here to keep later tests
        // unaffected.
        ShadowChoreographer.setPaused(false);
    }

    /** Where the drawn track ends now (the dot at its head). */
    private static float head(View bezier) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(bezier.getWidth(), bezier.getHeight(), Bitmap.Config.ARGB_8888));
        bezier.draw(canvas);
        ShadowCanvas shadow = shadowOf(canvas);
        // The last circle drawn is taken as the moving dot, and its x shows how far along the
        // track it is.
        return shadow.getDrawnCircle(shadow.getCirclePaintHistoryCount() - 1).centerX;
    }

    @Test
    public void todaysTrackIsReplayedUntilStopped() {
        app = new SignedInApp();
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 5; i++) {
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("imei", LocationCardTest.IMEI);
            place.put("lon", 113.90 + i * 0.01);
            // Longitude rises by 0.01 per point while latitude alternates, so the track runs
            // steadily east and point x grows from first to last.
            place.put("lat", 22.50 + (i % 2) * 0.01);
            place.put("type", "GPS");
            // The points are one minute apart, and the last is one minute before now.
            place.put("timestamp", now - 60 * (5 - i));
            app.server.store.table("locus").put("p" + i, place);
        }
        // No place is stored, so start does not wait for an address.
        Activity main = LocationCardTest.start(app, false);
        main.findViewById(R.id.card_btn_history).performClick();
        AppRunner.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertNotNull(Staits.shootcut);
        ArrayList<Point> points = shadowOf(main).peekNextStartedActivity().getParcelableArrayListExtra("points");
        assertEquals(5, points.size());

        // The Choreographer is paused before the replay screen is created, so no frame runs until
        // the looper is idled below.
        ShadowChoreographer.setPaused(true);
        DrawPathActivity replay = (DrawPathActivity) AppRunner.follow(main);
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertTrue(AppRunner.texts(replay).contains(day + "的轨迹"));
        View bezier = replay.findViewById(R.id.bezier);
        // The first frame starts the replay, then it goes on as time passes.
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        float early = head(bezier);
        ShadowLooper.idleMainLooper(700, TimeUnit.MILLISECONDS);
        float later = head(bezier);
        // early must lie strictly between the first and last points' x and before later. This
        // shows the dot moved but had not reached the end.
        assertTrue(early + " then " + later, points.get(0).x < early && early < later && later < points.get(4).x);

        replay.findViewById(R.id.card_stop_history).performClick();
        // Three seconds after stop, the dot must not have moved at all.
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        assertEquals(later, head(bezier), 0f);
    }
}
