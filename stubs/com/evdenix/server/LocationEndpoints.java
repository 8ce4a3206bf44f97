/*
 * Part of the server stand-in (see WatchServer): where the watches are. The last place each watch
 * reported (table "locations", row by imei: lon, lat, address, type, timestamp in seconds), the places
 * of its track (table "locus", rows with imei and the same fields), its fences (table "rails", rows with
 * imei, id, name, lon, lat, radius, address, status, starttime, endedtime, week); its battery (field
 * "battery" of its row in table "devices") comes with the watch's settings (MoreEndpoints). Asking a watch to locate itself now is recorded in table
 * "commands" (imei, command "locate", openid).
 */
package com.evdenix.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class LocationEndpoints {

    /** The answer when the watch has nothing of what is asked. */
    static final int NOT_FOUND = 404;

    static void register(final WatchServer server) {
        final Store store = server.store;
        server.route("GET", "devices/location/last/{vendor}/{imei}", r -> {
            if (store.account(r) == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> last = store.table("locations").get(r.param("imei"));
            if (last == null) {
                return WatchServer.answer(NOT_FOUND, "手表还没有上报位置");
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.putAll(last);
            return answer;
        });
        server.route("POST", "devices/location/last/{vendor}/{imei}", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> command = new LinkedHashMap<>();
            command.put("imei", r.param("imei"));
            command.put("command", "locate");
            command.put("openid", account.get("openid"));
            Map<String, Map<String, Object>> commands = store.table("commands");
            commands.put(String.valueOf(commands.size() + 1), command);
            return WatchServer.ok();
        });
        server.route("GET", "devices/location/{vendor}/{imei}", r -> {
            if (store.account(r) == null) {
                return AccountEndpoints.refused();
            }
            String day = r.param("query");
            List<Map<String, Object>> locus = new ArrayList<>();
            for (Map<String, Object> place : store.table("locus").values()) {
                long seconds = ((Number) place.get("timestamp")).longValue();
                String placeDay = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(seconds * 1000));
                if (r.param("imei").equals(place.get("imei")) && placeDay.equals(day)) {
                    Map<String, Object> row = new LinkedHashMap<>(place);
                    row.remove("imei");
                    locus.add(row);
                }
            }
            locus.sort(Comparator.comparingLong(p -> ((Number) p.get("timestamp")).longValue()));
            int num = Integer.parseInt(r.param("num"));
            Map<String, Object> answer = WatchServer.ok();
            answer.put("locus", locus.size() > num ? locus.subList(0, num) : locus);
            return answer;
        });
        server.route("GET", "getway/devices/rail/{imei}", r -> {
            if (store.account(r) == null) {
                return AccountEndpoints.refused();
            }
            List<Map<String, Object>> rails = new ArrayList<>();
            for (Map<String, Object> rail : store.table("rails").values()) {
                if (r.param("imei").equals(rail.get("imei"))) {
                    Map<String, Object> row = new LinkedHashMap<>(rail);
                    row.remove("imei");
                    rails.add(row);
                }
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("rails", rails);
            return answer;
        });
    }
}
