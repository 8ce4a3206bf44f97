/*
 * Part of the server stand-in (see WatchServer): the main screen's endpoints. The user's watches
 * (table "devices", rows keyed by imei in the shape of the app's OwnedDevicesInfo: imei, name, phone,
 * vendor, avator, groupid, support_*..., with "openid" = the admin's account and "members" = the
 * other accounts' openids), the user's account, the newest version of the app (table "versions",
 * row "android": version_code, android_version, android_url, content, compulsory = 1 when updating
 * is compulsory) and the files it can download (table "files", row by name: "bytes").
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MainEndpoints {

    /** The answer of related-device when the user has no watch. */
    static final int NO_DEVICE = 2000;

    static void register(final WatchServer server) {
        final Store store = server.store;
        server.route("GET", "getway/accounts/related-device", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            List<Map<String, Object>> devices = new ArrayList<>();
            for (Map<String, Object> device : store.table("devices").values()) {
                if (relates(device, (String) account.get("openid"))) {
                    Map<String, Object> row = new LinkedHashMap<>(device);
                    row.remove("members");
                    devices.add(row);
                }
            }
            if (devices.isEmpty()) {
                return WatchServer.answer(NO_DEVICE, "没有关联的手表");
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("ownedDevices", devices);
            return answer;
        });
        server.route("GET", "getway/accounts/userinfo", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("openid", account.get("openid"));
            answer.put("phone", account.get("phone"));
            return answer;
        });
        server.route("POST", "getway/version", r -> {
            Map<String, Object> answer = WatchServer.ok();
            Map<String, Object> newest = store.table("versions").get("android");
            if (newest != null) {
                answer.putAll(newest);
            }
            return answer;
        });
        server.route("GET", "download/{name}", r -> {
            Map<String, Object> file = store.table("files").get(r.param("name"));
            return file == null ? WatchServer.answer(404, "no such file") : file.get("bytes");
        });
    }

    /** Whether the watch is the user's: the user is its admin or one of its members. */
    static boolean relates(Map<String, Object> device, String openid) {
        if (openid.equals(device.get("openid"))) {
            return true;
        }
        Object members = device.get("members");
        return members instanceof Collection && ((Collection<?>) members).contains(openid);
    }
}
