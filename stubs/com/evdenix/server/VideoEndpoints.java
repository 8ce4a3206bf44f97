/*
 * Part of the server stand-in (see WatchServer): video calls between the app and a watch. The calls
 * are the rows of table "video_calls", keyed by video id (which is also the call's channel): imei,
 * openid (the app user in the call), state ("calling" until hung up or its duration is reported,
 * then "ended"), duration and wait_duration (seconds, as reported). A call the watch makes is a row
 * put there by the watch's side. The watches are the rows of table "devices" (imei, "openid" = the
 * admin's account, "members" = the other accounts' openids); what the watch is told goes to table
 * "commands" (imei, op, value, openid).
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class VideoEndpoints {

    static final int REFUSED = 403;
    /** The engine's app id, and how long (seconds) a call waits for the watch and may last. */
    static final String APP_ID = "watch-video";
    static final int WAIT_TIME = 30;
    static final int LIMIT_TIME = 300;
    static final int VIDEO_WIDTH = 240;
    static final int VIDEO_HEIGHT = 240;

    static void register(final WatchServer server) {
        final Store store = server.store;
        server.route("GET", "getway/accounts/video/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            String openid = (String) account.get("openid");
            String imei = r.param("imei");
            if (!relates(store.table("devices").get(imei), openid)) {
                return WatchServer.answer(REFUSED, "您不是该手表的家庭成员，不能发起视频通话");
            }
            for (Map<String, Object> call : store.table("video_calls").values()) {
                if (imei.equals(call.get("imei")) && "calling".equals(call.get("state"))) {
                    return WatchServer.answer(REFUSED, "手表正在视频通话中，请稍后再拨");
                }
            }
            String videoId = UUID.randomUUID().toString().replace("-", "");
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("imei", imei);
            call.put("openid", openid);
            call.put("state", "calling");
            store.table("video_calls").put(videoId, call);
            command(store, imei, "video", videoId, openid);

            Map<String, Object> answer = WatchServer.ok();
            answer.put("appid", APP_ID);
            answer.put("channel_id", videoId);
            answer.put("token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("uid", 1 + store.table("video_calls").size());
            answer.put("video_id", videoId);
            answer.put("wait_time", WAIT_TIME);
            answer.put("limit_time", LIMIT_TIME);
            answer.put("dis_width", VIDEO_WIDTH);
            answer.put("dis_height", VIDEO_HEIGHT);
            return answer;
        });
        server.route("DELETE", "getway/accounts/video/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> call = call(store, r);
            if (call == null) {
                return WatchServer.answer(404, "通话不存在");
            }
            call.put("state", "ended");
            command(store, r.param("imei"), "video_hang_up", r.param("video_id"), (String) account.get("openid"));
            return WatchServer.ok();
        });
        server.route("POST", "getway/accounts/video/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> call = call(store, r);
            if (call == null) {
                return WatchServer.answer(404, "通话不存在");
            }
            call.put("state", "ended");
            call.put("duration", Integer.parseInt(r.param("duration")));
            call.put("wait_duration", Integer.parseInt(r.param("wait_duration")));
            return WatchServer.ok();
        });
        server.route("GET", "getway/devices/video_user_list/{imei}", r -> {
            if (store.account(r) == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> device = store.table("devices").get(r.param("imei"));
            if (device == null) {
                return WatchServer.answer(404, "没有这块手表");
            }
            List<Object> openids = new ArrayList<>();
            openids.add(device.get("openid"));
            if (device.get("members") instanceof Collection) {
                openids.addAll((Collection<?>) device.get("members"));
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (Object openid : openids) {
                Map<String, Object> member = store.table("accounts").get(openid);
                if (member != null) {
                    Map<String, Object> user = new LinkedHashMap<>();
                    user.put("openid", openid);
                    user.put("name", member.get("phone"));
                    users.add(user);
                }
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("users", users);
            return answer;
        });
    }

    /** The call the request names (video_id) on its watch (imei), or null. */
    private static Map<String, Object> call(Store store, WatchServer.Request r) {
        Map<String, Object> call = store.table("video_calls").get(r.param("video_id"));
        return call != null && r.param("imei").equals(call.get("imei")) ? call : null;
    }

    /** Whether the watch is the user's: the user is its admin or one of its members. */
    private static boolean relates(Map<String, Object> device, String openid) {
        if (device == null) {
            return false;
        }
        if (openid.equals(device.get("openid"))) {
            return true;
        }
        Object members = device.get("members");
        return members instanceof Collection && ((Collection<?>) members).contains(openid);
    }

    private static void command(Store store, String imei, String op, String value, String openid) {
        Map<String, Object> command = new LinkedHashMap<>();
        command.put("imei", imei);
        command.put("op", op);
        command.put("value", value);
        command.put("openid", openid);
        Map<String, Map<String, Object>> commands = store.table("commands");
        commands.put(String.valueOf(commands.size() + 1), command);
    }
}
