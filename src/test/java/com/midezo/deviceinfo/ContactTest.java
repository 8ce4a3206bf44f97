/*
 * Drives the device-contact screens against the in-test server. Each test starts signed in with
 * one watch and one seeded contact. It then goes through the list, add and edit screens, and
 * checks both the toasts shown and the rows left in the server's "contacts" table. addContact
 * writes rows straight into that table, keyed by id. save fills the name and phone fields of
 * whichever screen is showing and taps the title bar's right button, which is how both add and
 * edit submit.
 */
package com.midezo.deviceinfo;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.evdenix.watch.AppRunner;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactTest {

    @Before
    public void signIn() {
        Watch.signIn(true);
        // Seeds contact "1" so the list starts with exactly one row, and so the edit step and the
        // duplicate-number check have a row to hit.
        addContact("1", "奶奶", "13700000001");
    }

    @Test
    public void contactIsAddedAndEditedFromTheList() {
        ActivityController<DeviceContactActivity> controller = Robolectric.buildActivity(DeviceContactActivity.class).setup();
        DeviceContactActivity list = controller.get();
        Watch.waitForRequest("GET getway/devices/contact/" + Watch.IMEI);
        assertEquals(1, ((ListView) list.findViewById(R.id.lv_device_contact)).getCount());

        Watch.tapRight(list);
        Activity add = AppRunner.follow(list);
        save(add, "爷爷", "13700000002");
        Watch.waitForRequest("POST getway/devices/contact/" + Watch.IMEI);
        AppRunner.waitFor(add::isFinishing);
        assertEquals("添加成功", Watch.toast());
        // The added contact is expected under id "2", the next after the seeded one, with
        // relationship image id "9".
        assertEquals("9", Watch.server.store.table("contacts").get("2").get("relationship_image_id"));

        // The list is expected to refresh on this pause/resume cycle, and the wait below holds
        // until the adapter has both rows.
        controller.pause().resume();
        ListView rows = list.findViewById(R.id.lv_device_contact);
        AppRunner.waitFor(() -> rows.getAdapter() != null && rows.getCount() == 2);
        // Row 0 is the seeded contact, as the name check on the edit screen confirms.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity edit = AppRunner.follow(list);
        assertEquals("奶奶", Watch.text(edit, R.id.et_name));
        save(edit, "外婆", "13700000003");
        Watch.waitForRequest("PATCH getway/devices/contact/" + Watch.IMEI);
        AppRunner.waitFor(edit::isFinishing);
        assertEquals("修改成功", Watch.toast());
        assertEquals("外婆", Watch.server.store.table("contacts").get("1").get("name"));
        assertEquals("13700000003", Watch.server.store.table("contacts").get("1").get("phone"));
    }

    @Test
    public void badInputAndServerRefusalsAreShown() {
        Intent extras = new Intent().putExtra("imei", Watch.IMEI);
        AddContactActivity add = Watch.open(AddContactActivity.class, extras);
        save(add, "", "13700000009");
        assertEquals("请输入联系人名称", Watch.toast());
        save(add, "舅舅", "12");
        assertEquals("请输入正确的手机号。", Watch.toast());

        // This number is the seeded contact's, so the server refuses the add as a duplicate.
        save(add, "舅舅", "13700000001");
        Watch.waitForRequest("POST getway/devices/contact/" + Watch.IMEI);
        AppRunner.waitFor(() -> "号码已存在，不能重复添加".equals(Watch.toast()));
        // Fills the table to 50 rows: ids 2 to 50, with phones 13600001002 to 13600001050. The
        // next add then hits the count limit, and the size check shows the refused add left the
        // table at 50.
        for (int i = 2; i <= 50; i++) {
            addContact(String.valueOf(i), "c" + i, "1360000" + (1000 + i));
        }
        save(add, "舅舅", "13700000010");
        AppRunner.waitFor(() -> "号码数量不能超过50个".equals(Watch.toast()));
        assertEquals(50, Watch.server.store.table("contacts").size());
    }

    /**
     * Writes a contact row directly into the server's store without going through the app; a
     * second call with the same id replaces the row.
     */
    private static void addContact(String id, String name, String phone) {
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("id", id);
        contact.put("imei", Watch.IMEI);
        contact.put("name", name);
        contact.put("phone", phone);
        contact.put("relationship_image_id", "9");
        contact.put("type", 1);
        Watch.server.store.table("contacts").put(id, contact);
    }

    /**
     * Both the add and edit screens use these field ids, so one helper submits either.
     */
    private static void save(Activity screen, String name, String phone) {
        ((EditText) screen.findViewById(R.id.et_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_phone_num)).setText(phone);
        Watch.tapRight(screen);
    }
}
