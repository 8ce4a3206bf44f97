/*
 * Part of the server stand-in (see WatchServer): the more-functions screen's endpoints. A watch's
 * settings live in its row of table "devices" (opSettingVolume, opRejectStrangeCall,
 * opLocationMode, opFlower), where the commands sent to devices/operation (DeviceSettingEndpoints) keep
 * them; what is sent to a watch is recorded in table "commands" (imei, op, value) for the watch to
 * take. The watch's friends are table "devfriends" (imei, id, name, avatar), the applications to
 * become its friend table "devfriendapplys" (imei, fromimei, fromuid, name, avatar, status:
 * 0 waiting, 1 added, 2 refused).
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MoreEndpoints {

    static final int NO_SUCH_DEVICE = 404;
    static final int DEFAULT_VOLUME = 3;
    static final int DEFAULT_LOCATION_MODE = 1;

    static void register(final WatchServer server) {
        final Store store = server.store;
        WatchServer.Handler settings = r -> {
            Map<String, Object> device = device(store, r);
            if (device == null) {
                return refusal(store, r);
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("imei", device.get("imei"));
            answer.put("opSettingVolume", setting(device, "opSettingVolume", DEFAULT_VOLUME));
            answer.put("opRejectStrangeCall", setting(device, "opRejectStrangeCall", 0));
            answer.put("opLocationMode", setting(device, "opLocationMode", DEFAULT_LOCATION_MODE));
            answer.put("opFlower", setting(device, "opFlower", 0));
            // the location card names the fields it asks for (battery, ...), comma separated
            if (r.param("fields") != null) {
                for (String field : r.param("fields").split(",")) {
                    answer.put(field, device.get(field));
                }
            }
            return answer;
        };
        server.route("GET", "devices/{vendor}/{imei}", settings);
        server.route("GET", "20000/devices/{imei}", settings);
        // The user no longer follows the watch. An admin hands the watch on to its first member;
        // the last one to leave it sends it back to its factory settings.
        server.route("DELETE", "getway/accounts/related-device", r -> {
            Map<String, Object> device = device(store, r);
            if (device == null) {
                return refusal(store, r);
            }
            String openid = r.param("openid");
            @SuppressWarnings("unchecked")
            List<String> members = device.get("members") instanceof Collection
                    ? new ArrayList<>((Collection<String>) device.get("members")) : new ArrayList<>();
            if (openid.equals(device.get("openid"))) {
                if (members.isEmpty()) {
                    store.table("devices").remove(r.param("imei"));
                    command(store, r.param("imei"), "opReset", 1);
                    return WatchServer.ok();
                }
                device.put("openid", members.remove(0));
            } else {
                members.remove(openid);
            }
            device.put("members", members);
            return WatchServer.ok();
        });
        server.route("GET", "devices/devfriend/{vendor}/{imei}", r -> {
            if (device(store, r) == null) {
                return refusal(store, r);
            }
            List<Map<String, Object>> friends = new ArrayList<>();
            for (Map<String, Object> friend : store.table("devfriends").values()) {
                if (r.param("imei").equals(friend.get("imei"))) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", friend.get("id"));
                    row.put("name", friend.get("name"));
                    row.put("avatar", friend.get("avatar"));
                    friends.add(row);
                }
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("friends", friends);
            return answer;
        });
        server.route("GET", "devices/devfriendapply/{vendor}/{imei}", r -> {
            if (device(store, r) == null) {
                return refusal(store, r);
            }
            List<Map<String, Object>> applys = new ArrayList<>();
            for (Map<String, Object> apply : store.table("devfriendapplys").values()) {
                if (r.param("imei").equals(apply.get("imei"))) {
                    applys.add(new LinkedHashMap<>(apply));
                }
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("applys", applys);
            return answer;
        });
        // The answer to an application: status 1 adds the applicant as the watch's friend, 0 refuses it.
        server.route("GET", "devices/devfriendaction/{vendor}/{imei}", r -> {
            if (device(store, r) == null) {
                return refusal(store, r);
            }
            Map<String, Object> apply = store.table("devfriendapplys").get(applyKey(r.param("imei"), r.param("fromimei")));
            if (apply == null) {
                return WatchServer.answer(NO_SUCH_DEVICE, "没有这条好友申请");
            }
            boolean add = "1".equals(r.param("status"));
            apply.put("status", add ? 1 : 2);
            if (add) {
                Map<String, Object> friend = new LinkedHashMap<>();
                friend.put("imei", r.param("imei"));
                friend.put("id", apply.get("fromimei"));
                friend.put("name", r.param("friendnike"));
                friend.put("avatar", apply.get("avatar"));
                store.table("devfriends").put(r.param("imei") + "/" + apply.get("fromimei"), friend);
            }
            command(store, r.param("imei"), "devfriendaction", add ? 1 : 0);
            return WatchServer.ok();
        });
    }

    /** The key of an application in table "devfriendapplys". */
    static String applyKey(String imei, String fromimei) {
        return imei + "/" + fromimei;
    }

    /** The watch that the request names, when the request's account follows it; else null. */
    private static Map<String, Object> device(Store store, WatchServer.Request r) {
        Map<String, Object> account = store.account(r);
        Map<String, Object> device = store.table("devices").get(r.param("imei"));
        return account != null && device != null && MainEndpoints.relates(device, (String) account.get("openid")) ? device : null;
    }

    private static Map<String, Object> refusal(Store store, WatchServer.Request r) {
        return store.account(r) == null ? AccountEndpoints.refused() : WatchServer.answer(NO_SUCH_DEVICE, "没有这块手表");
    }

    private static Object setting(Map<String, Object> device, String name, int byDefault) {
        Object value = device.get(name);
        return value == null ? byDefault : value;
    }

    private static void command(Store store, String imei, String op, int value) {
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("imei", imei);
        command.put("op", op);
        command.put("value", value);
        Map<String, Map<String, Object>> commands = store.table("commands");
        commands.put(String.valueOf(commands.size() + 1), command);
    }
}
