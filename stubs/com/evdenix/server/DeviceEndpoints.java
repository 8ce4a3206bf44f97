/*
 * Part of the server stand-in (see WatchServer): the watches and their owners, and adding or binding
 * a watch.
 *
 * Table "devices", keyed by imei, holds one row per watch in the JSON shape of OwnedDevicesInfo
 * (imei, name, phone, avator, vendor, groupid, openid, support_video, support_step, support_photo,
 * support_find, support_costFlow, support_flower, support_schoolTimeTable, videoTime, waitDuration,
 * videoId) plus the watch's profile as DevicesValue reads it (sex, birthday, height, weight,
 * relationship, relationship_image), "openid" (the admin: the user who added it), "admin_phone",
 * "members" (the openids of the other users of the watch) and the settings the watch was last sent
 * (op... fields such as opLocationMode, opFlower).
 * Table "waiting_devices" keeps the watches added by their number until they confirm, keyed by
 * the adding user's openid and the watch's phone.
 * Table "bind_applies" keeps the applications to a watch's admin, table "invites" the invitations
 * to a chat group, table "files" the uploaded files (head pictures, recordings), served at download/{name}.
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class DeviceEndpoints {

    static final int NO_RIGHT = 403;

    static void register(final WatchServer server) {
        final Store store = server.store;

        // Who manages the watch, found by its imei or else by its phone number.
        server.route("POST", "getway/accounts/after", r -> {
            if (store.account(r) == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> device = find(store, r.param("imei"), r.param("phone"));
            Map<String, Object> answer = WatchServer.ok();
            if (device == null) {
                answer.put("binded_status", "0");
            } else {
                answer.put("binded_status", "1");
                answer.put("admin_phone", device.get("admin_phone"));
                answer.put("admin_openid", device.get("openid"));
            }
            return answer;
        });

        // An application to the admin of a managed watch; the admin decides later.
        server.route("POST", "getway/accounts/apply_bind", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            // Without imei (a watch found by its number), the application is kept against the admin it names.
            boolean byNumber = r.param("imei").isEmpty() && store.table("accounts").containsKey(r.param("admin_openid"));
            if (store.table("devices").get(r.param("imei")) == null && !byNumber) {
                return WatchServer.answer(404, "设备不存在");
            }
            Map<String, Object> apply = new LinkedHashMap<>();
            apply.put("imei", r.param("imei"));
            apply.put("openid", account.get("openid"));
            apply.put("admin_openid", r.param("admin_openid"));
            apply.put("phone", r.param("my_phone"));
            apply.put("relationship", r.param("relationship"));
            apply.put("relationship_image_id", r.param("relationship_image_id"));
            apply.put("status", "pending");
            store.table("bind_applies").put(account.get("openid") + "&" + r.param("imei"), apply);
            return WatchServer.ok();
        });

        // A new watch with its profile; the adding user becomes its admin.
        server.route("POST", "getway/accounts/related-device", r -> {
            Multipart parts = Multipart.read(r);
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            String imei = r.param("imei");
            if (store.table("devices").containsKey(imei)) {
                return WatchServer.answer(2001, "该设备已被绑定，请向管理员申请关注");
            }
            Map<String, Object> device = new LinkedHashMap<>();
            device.put("imei", imei);
            device.put("vendor", 1);
            device.put("groupid", account.get("groupid"));
            device.put("openid", account.get("openid"));
            device.put("admin_phone", r.param("my_phone"));
            device.put("members", new ArrayList<>());
            for (String support : new String[]{"support_video", "support_step", "support_photo", "support_find",
                    "support_costFlow", "support_flower", "support_schoolTimeTable"}) {
                device.put(support, 1);
            }
            device.put("videoTime", 0);
            device.put("waitDuration", 0);
            profile(store, device, r, parts);
            if (imei.isEmpty()) {
                // Added by the watch's number: it waits for the watch to confirm the SMS the app has it send.
                store.table("waiting_devices").put(account.get("openid") + "&" + device.get("phone"), device);
                return WatchServer.ok();
            }
            store.table("devices").put(imei, device);
            Map<String, Object> answer = WatchServer.ok();
            answer.put("imei", imei);
            return answer;
        });

        // A change of a watch's profile by one of its users.
        server.route("PATCH", "getway/devices/{imei}", r -> {
            Multipart parts = Multipart.read(r);
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> device = device(store, r.param("imei"), account);
            if (device == null) {
                return WatchServer.answer(NO_RIGHT, "无权修改该设备");
            }
            profile(store, device, r, parts);
            return WatchServer.ok();
        });

        // A token inviting someone into the user's chat group.
        server.route("GET", "getway/chatGroups/inviteToken/{groupid}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (!r.param("groupid").equals(account.get("groupid"))) {
                return WatchServer.answer(NO_RIGHT, "您不在该群组中");
            }
            String token = String.format("%06d", new Random().nextInt(1000000));
            Map<String, Object> invite = new LinkedHashMap<>();
            invite.put("groupid", account.get("groupid"));
            invite.put("openid", account.get("openid"));
            invite.put("package", r.param("package"));
            store.table("invites").put(token, invite);
            Map<String, Object> answer = WatchServer.ok();
            answer.put("inviteToken", token);
            return answer;
        });
    }

    /** The watch with this imei, or else (imei empty) the one with this phone number; null if none. */
    static Map<String, Object> find(Store store, String imei, String phone) {
        if (imei != null && !imei.isEmpty()) {
            return store.table("devices").get(imei);
        }
        for (Map<String, Object> device : store.table("devices").values()) {
            if (phone != null && !phone.isEmpty() && phone.equals(device.get("phone"))) {
                return device;
            }
        }
        return null;
    }

    /** The watch, when the account is its admin or one of its members; null otherwise. */
    static Map<String, Object> device(Store store, String imei, Map<String, Object> account) {
        Map<String, Object> device = store.table("devices").get(imei);
        if (device == null) {
            return null;
        }
        Object members = device.get("members");
        boolean user = account.get("openid").equals(device.get("openid"))
                || members instanceof List && ((List<?>) members).contains(account.get("openid"));
        return user ? device : null;
    }

    /** Keeps an uploaded file under a new name and gives the URL it is served at (MainEndpoints' download/). */
    static String keepFile(Store store, String prefix, byte[] bytes) {
        String name = prefix + "_" + (store.table("files").size() + 1);
        Map<String, Object> file = new LinkedHashMap<>();
        file.put("bytes", bytes);
        store.table("files").put(name, file);
        return "http://127.0.0.1:" + WatchServer.PORT + "/download/" + name;
    }

    private static void profile(Store store, Map<String, Object> device, WatchServer.Request r, Multipart parts) {
        for (String field : new String[]{"name", "sex", "birthday", "height", "weight", "phone", "relationship"}) {
            if (r.param(field) != null) {
                device.put(field, r.param(field));
            }
        }
        if (r.param("relationship_image_id") != null) {
            device.put("relationship_image", r.param("relationship_image_id"));
        }
        if (parts.files.containsKey("file")) {
            device.put("avator", keepFile(store, "head_" + device.get("imei"), parts.files.get("file")));
        }
    }
}
