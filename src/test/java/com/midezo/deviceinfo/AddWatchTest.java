/*
 * Drives AddWatchActivity in its two modes: binding a new watch from the extras it is given, and
 * showing then editing a watch that is already bound. The shared Watch helper supplies the server,
 * signing in and UI steps. signIn(true) leaves a device row under Watch.IMEI, which the second
 * test edits in place. Results are checked in the server's devices table, in the intents the
 * screen starts, and, for edits, in a ChangeBindDeviceEvent caught by this test's own EventBus
 * subscriber.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.evdenix.watch.AppRunner;
import com.lk.baselibrary.bean.ChangeBindDeviceEvent;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.customview.TxDialog;
import com.midezo.deviceinfo.activity.equipment_data.AddWatchActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class AddWatchTest {

    private static final String NEW_IMEI = "860000000000009";
    /**
     * Set by onChange from the last ChangeBindDeviceEvent this test receives.
     */
    private boolean changed;

    @Test
    public void newWatchIsAddedWithTheChosenRelationThenTheMainScreenAndSmsOpen() {
        Watch.signIn(false);
        // With BIND_WATCH and these extras the screen binds a new watch; the second test opens it
        // with only an imei, to edit a watch instead.
        Intent extras = new Intent().putExtra("BIND_WATCH", true).putExtra("imei", NEW_IMEI)
                .putExtra("relation_id", 1).putExtra("name", "爸爸").putExtra("my_phone", "13800000000")
                .putExtra("phone", "13900000009").putExtra("relation_img_socurce", R.mipmap.icon_click_father_head_portrait);
        AddWatchActivity screen = Watch.open(AddWatchActivity.class, extras);
        // Without a name the add is refused on the screen, and nothing reaches the server's
        // devices table.
        Watch.tap(screen, R.id.ll_add_watch);
        assertEquals("请先输入名称", Watch.toast());
        assertTrue(Watch.server.store.table("devices").isEmpty());

        Watch.tap(screen, R.id.rl_watch_relation);
        // The relation picker is started for a result; the test opens it, picks row 1 and hands
        // its result back by hand.
        Intent forResult = shadowOf(screen).getNextStartedActivityForResult().intent;
        Activity relation = AppRunner.open(forResult);
        Watch.pickRelation(relation, 1);
        shadowOf(screen).receiveResult(forResult, Activity.RESULT_OK, shadowOf(relation).getResultIntent());
        assertEquals("妈妈", Watch.text(screen, R.id.relation_nick_tv));

        Watch.tap(screen, R.id.kv_watch_name);
        Watch.typeInDialog("小明");
        Watch.tap(screen, R.id.ll_add_watch);
        // Waits for the bind request and then for the screen to finish before reading the stored
        // row.
        Watch.waitForRequest("POST getway/accounts/related-device");
        Watch.waitUntilFinished(screen);
        Map<String, Object> watch = Watch.server.store.table("devices").get(NEW_IMEI);
        assertEquals("小明", watch.get("name"));
        assertEquals("妈妈", watch.get("relationship"));
        // The chosen relation is stored both by name and by picture number, which is "2" here.
        assertEquals("2", watch.get("relationship_image"));
        // The SMS intent is started before the main screen, so the order of these two reads
        // matters.
        Intent sms = shadowOf(screen).getNextStartedActivity();
        Intent main = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.evdenix.watch.activities.main.MainActivity", main.getComponent().getClassName());
        assertEquals("smsto:13900000009", sms.getDataString());
        // The SMS goes to the watch's number and carries a bind command made of that number and
        // the user's openid.
        assertEquals("#BIND#13900000009#" + Watch.account.get("openid"), sms.getStringExtra("sms_body"));
    }

    @Test
    public void profileIsEditedAndTheChangeAnnounced() {
        Watch.signIn(true);
        // Changing the server's row before the screen opens makes the screen's GET return these
        // values, and the save below updates this same map.
        Map<String, Object> row = Watch.server.store.table("devices").get(Watch.IMEI);
        row.put("sex", "boy");
        row.put("height", "120");
        row.put("weight", "25");
        row.put("relationship", "妈妈");
        row.put("relationship_image", "2");
        // Registered so that onChange sees the event the save posts; it is unregistered at the
        // end.
        EventBus.getDefault().register(this);
        AddWatchActivity screen = Watch.open(AddWatchActivity.class, new Intent().putExtra("imei", Watch.IMEI));
        Watch.waitForRequest("GET getway/accounts/related-device");
        KeyValueView height = screen.findViewById(R.id.kv_watch_height);
        // The fields fill only after the GET returns, so the test waits for the height to show
        // 120.
        AppRunner.waitFor(() -> "120".equals(height.getValue()));
        assertEquals("妈妈", Watch.text(screen, R.id.relation_nick_tv));

        Watch.tap(screen, R.id.ll_qrcode);
        // The tap starts a QR screen whose code image decodes back to the IMEI.
        ImageView code = AppRunner.follow(screen).findViewById(R.id.iv_show_code);
        assertEquals(Watch.IMEI, Watch.decode(((BitmapDrawable) code.getDrawable()).getBitmap()));

        // In edit mode the height row opens a number picker dialog; 130 is set on it directly and
        // then confirmed.
        Watch.tap(screen, R.id.ll_edit);
        Watch.tap(height);
        TxDialog dialog = (TxDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(com.lk.baselibrary.R.id.tx_np_value)).setValue(130);
        Watch.tap(dialog.findViewById(com.lk.baselibrary.R.id.tx_tv_sure));
        // Saving sends a PATCH for this IMEI, after which the row holds the new height as a string
        // and a name the test left alone.
        Watch.tap(screen, R.id.ll_save);
        Watch.waitForRequest("PATCH getway/devices/" + Watch.IMEI);
        Watch.waitUntilFinished(screen);
        assertEquals("130", row.get("height"));
        assertEquals("宝贝", row.get("name"));
        // The save posted a ChangeBindDeviceEvent whose isChange is true.
        assertTrue(changed);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onChange(ChangeBindDeviceEvent event) {
        changed = event.isChange();
    }
}
