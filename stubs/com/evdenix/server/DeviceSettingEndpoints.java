/*
 * Part of the server stand-in (see WatchServer): the settings of a watch that its users change
 * from the app (timetable, commands, contacts, voice reminders). Every request must come from a
 * user of the watch (see DeviceEndpoints).
 *
 * Tables: "schedules" (keyed by imei: classTimesInfo, coursesInfoDict, morningBreakTime,
 * afternoonBreakTime), "commands" (what the watch was sent: imei, op, value, in order),
 * "contacts" and "voiceAlarms" (keyed by their id, each with its watch's imei).
 */
package com.evdenix.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class DeviceSettingEndpoints {

    static final int CONTACTS_FULL = 4010;
    static final int CONTACT_EXISTS = 600;
    static final int MAX_CONTACTS = 50;

    static void register(final WatchServer server) {
        final Store store = server.store;

        server.route("GET", "getway/schooltimetable/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            Map<String, Object> schedule = store.table("schedules").get(r.param("imei"));
            Map<String, Object> answer = WatchServer.ok();
            answer.put("classTimesInfo", schedule == null ? new LinkedHashMap<>() : schedule.get("classTimesInfo"));
            answer.put("coursesInfoDict", schedule == null ? new LinkedHashMap<>() : schedule.get("coursesInfoDict"));
            return answer;
        });

        // The whole timetable, as a JSON body that carries the credentials too.
        server.route("POST", "getway/schooltimetable/{imei}", r -> {
            Map<String, Object> body = new Gson().fromJson(new String(r.body, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, Object>>() { }.getType());
            if (body == null) {
                return WatchServer.answer(400, "课程表为空");
            }
            r.params.putIfAbsent("openid", String.valueOf(body.get("openid")));
            r.params.putIfAbsent("accesstoken", String.valueOf(body.get("accesstoken")));
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            Map<String, Object> schedule = new LinkedHashMap<>();
            for (String key : new String[]{"classTimesInfo", "coursesInfoDict", "morningBreakTime", "afternoonBreakTime"}) {
                schedule.put(key, body.get(key));
            }
            store.table("schedules").put(r.param("imei"), schedule);
            return WatchServer.ok();
        });

        // Commands for the watch: every op... field is kept on the watch's row and recorded.
        server.route("POST", "devices/operation/{vendor}/{imei}", r -> command(store, r));
        server.route("POST", "20000/devices/operation/{imei}", r -> command(store, r));

        server.route("GET", "getway/devices/contact/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("contacts", rowsOf(store, "contacts", r.param("imei")));
            return answer;
        });

        server.route("POST", "getway/devices/contact/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            String imei = r.param("imei");
            if (DeviceEndpoints.device(store, imei, account) == null) {
                return noRight();
            }
            List<Map<String, Object>> contacts = rowsOf(store, "contacts", imei);
            if (contacts.size() >= MAX_CONTACTS) {
                return WatchServer.answer(CONTACTS_FULL, "号码数量不能超过50个");
            }
            if (phoneTaken(contacts, r.param("phone"), null)) {
                return WatchServer.answer(CONTACT_EXISTS, "号码已存在");
            }
            Map<String, Object> contact = new LinkedHashMap<>();
            contact.put("id", String.valueOf(store.table("contacts").size() + 1));
            contact.put("imei", imei);
            contact.put("name", r.param("name"));
            contact.put("phone", r.param("phone"));
            contact.put("relationship_image_id", r.param("relationship_image_id"));
            contact.put("type", 1);
            store.table("contacts").put((String) contact.get("id"), contact);
            return WatchServer.ok();
        });

        server.route("PATCH", "getway/devices/contact/{imei}", r -> {
            Multipart.read(r);
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            String imei = r.param("imei");
            if (DeviceEndpoints.device(store, imei, account) == null) {
                return noRight();
            }
            Map<String, Object> contact = store.table("contacts").get(r.param("id"));
            if (contact == null || !imei.equals(contact.get("imei"))) {
                return WatchServer.answer(404, "联系人不存在");
            }
            if (phoneTaken(rowsOf(store, "contacts", imei), r.param("phone"), r.param("id"))) {
                return WatchServer.answer(CONTACT_EXISTS, "号码已存在");
            }
            contact.put("name", r.param("name"));
            contact.put("phone", r.param("phone"));
            contact.put("relationship_image_id", r.param("relationship_image_id"));
            contact.put("type", Integer.parseInt(r.param("type")));
            return WatchServer.ok();
        });

        server.route("GET", "devices/voiceAlarm/{vendor}/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("voiceAlarms", rowsOf(store, "voiceAlarms", r.param("imei")));
            return answer;
        });

        server.route("POST", "devices/voiceAlarm/{vendor}/{imei}", r -> {
            Multipart.read(r);
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            long id = store.table("voiceAlarms").size() + 1;
            Map<String, Object> alarm = new LinkedHashMap<>();
            alarm.put("id", id);
            alarm.put("imei", r.param("imei"));
            alarm.put("text", r.param("text"));
            alarm.put("week", r.param("week"));
            alarm.put("time", r.param("time"));
            alarm.put("status", Integer.parseInt(r.param("status")));
            alarm.put("duration", 0);
            store.table("voiceAlarms").put(String.valueOf(id), alarm);
            Map<String, Object> answer = WatchServer.ok();
            answer.put("id", id);
            return answer;
        });

        server.route("PATCH", "devices/voiceAlarm/{vendor}/{imei}", r -> {
            Multipart parts = Multipart.read(r);
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            if (DeviceEndpoints.device(store, r.param("imei"), account) == null) {
                return noRight();
            }
            Map<String, Object> alarm = store.table("voiceAlarms").get(r.param("id"));
            if (alarm == null || !r.param("imei").equals(alarm.get("imei"))) {
                return WatchServer.answer(404, "提醒不存在");
            }
            for (String field : new String[]{"text", "week", "time"}) {
                if (r.param(field) != null) {
                    alarm.put(field, r.param(field));
                }
            }
            if (r.param("status") != null) {
                alarm.put("status", Integer.parseInt(r.param("status")));
            }
            if (parts.files.containsKey("file")) {
                alarm.put("url", DeviceEndpoints.keepFile(store, "voice_" + alarm.get("id"), parts.files.get("file")));
                alarm.put("duration", r.param("duration") == null ? 0 : Integer.parseInt(r.param("duration")));
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("id", alarm.get("id"));
            return answer;
        });
    }

    private static Map<String, Object> noRight() {
        return WatchServer.answer(DeviceEndpoints.NO_RIGHT, "无权操作该设备");
    }

    private static Map<String, Object> command(Store store, WatchServer.Request r) {
        Map<String, Object> account = store.account(r);
        if (account == null) {
            return AccountEndpoints.refused();
        }
        Map<String, Object> device = DeviceEndpoints.device(store, r.param("imei"), account);
        if (device == null) {
            return noRight();
        }
        for (Map.Entry<String, String> param : r.params.entrySet()) {
            if (param.getKey().matches("op[A-Z].*")) {
                device.put(param.getKey(), param.getValue());
                Map<String, Object> command = new LinkedHashMap<>();
                command.put("imei", r.param("imei"));
                command.put("op", param.getKey());
                command.put("value", param.getValue());
                store.table("commands").put(String.valueOf(store.table("commands").size() + 1), command);
            }
        }
        return WatchServer.ok();
    }

    private static List<Map<String, Object>> rowsOf(Store store, String table, String imei) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : store.table(table).values()) {
            if (imei.equals(row.get("imei"))) {
                rows.add(row);
            }
        }
        return rows;
    }

    private static boolean phoneTaken(List<Map<String, Object>> contacts, String phone, String exceptId) {
        for (Map<String, Object> contact : contacts) {
            if (contact.get("phone").equals(phone) && !contact.get("id").equals(exceptId)) {
                return true;
            }
        }
        return false;
    }
}
