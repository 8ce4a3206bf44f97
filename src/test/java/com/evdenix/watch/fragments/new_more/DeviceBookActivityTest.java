/*
 * Seeds the server with the watch's friends and pending friend applications, opens the device
 * address book from the more screen and answers applications through its dialog. Each answer sends
 * a devfriendaction command, 1 to add and 0 to refuse, and updates the application's stored
 * status; an added applicant also becomes a friend. When the server is offline, the list's refresh
 * still stops and a network toast shows.
 */
package com.evdenix.watch.fragments.new_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.evdenix.watch.AppRunner;
import com.evdenix.watch.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DeviceBookActivityTest extends MoreTestBase {

    /**
     * Applications are keyed IMEI/fromimei with status 0 as pending; fromuid is "u" plus fromimei,
     * so 862 gives "u862".
     */
    private void application(String fromimei, String name) {
        Map<String, Object> apply = new LinkedHashMap<>();
        apply.put("imei", IMEI);
        apply.put("fromimei", fromimei);
        apply.put("fromuid", "u" + fromimei);
        apply.put("name", name);
        apply.put("avatar", "");
        apply.put("status", 0);
        server.store.table("devfriendapplys").put(IMEI + "/" + fromimei, apply);
    }

    @Test
    public void theWatchsFriendsAndApplications_addedOrRefused() {
        Map<String, Object> friend = new LinkedHashMap<>();
        friend.put("imei", IMEI);
        friend.put("id", "861");
        friend.put("name", "小红");
        server.store.table("devfriends").put(IMEI + "/861", friend);
        application("862", "小刚");
        application("863", "小强");

        Activity more = openMore();
        tap(more, "设备通讯录");
        Activity book = AppRunner.follow(more);
        AppRunner.waitFor(() -> AppRunner.texts(book).containsAll(List.of("设备通讯录", "好友申请", "小红", "小刚", "小强")));

        tapAnswer(book, "小刚");
        assertTrue(AppRunner.texts(book).contains("是否添加小刚为好友？"));
        // In this dialog the negative button adds the friend and the positive one refuses.
        press(DialogAction.NEGATIVE);
        AppRunner.waitFor(() -> AppRunner.texts(book).contains("已添加"));
        // Status 1 marks the application as accepted, and the applicant is now stored as a friend
        // under IMEI/862.
        assertEquals(1, server.store.table("devfriendapplys").get(IMEI + "/862").get("status"));
        assertTrue(server.store.table("devfriends").containsKey(IMEI + "/862"));

        tapAnswer(book, "小强");
        press(DialogAction.POSITIVE);
        AppRunner.waitFor(() -> AppRunner.texts(book).contains("已拒绝"));
        assertFalse(server.store.table("devfriends").containsKey(IMEI + "/863"));
        // Commands are listed in answer order: add first, refuse second.
        assertEquals(List.of("devfriendaction=1", "devfriendaction=0"), commands());
    }

    @Test
    public void offline_theRefreshEndsAndSaysSo() {
        Activity more = openMore();
        tap(more, "设备通讯录");
        // Going offline after the tap but before follow creates the screen makes its first load
        // fail.
        server.offline = true;
        Activity book = AppRunner.follow(more);
        AppRunner.waitFor(() -> !((SmartRefreshLayout) book.findViewById(R.id.refreshLayout)).isRefreshing());
        AppRunner.waitFor(() -> "请检查您的网络设置".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * The add button is looked up in the name's direct parent, which is the applicant's row.
     */
    private static void tapAnswer(Activity book, String name) {
        ViewGroup row = (ViewGroup) find(book.getWindow().getDecorView(), name).getParent();
        row.findViewById(R.id.add).performClick();
        AppRunner.idle();
    }
}
