/*
 * Part of the server stand-in (see WatchServer): the user's own matters. Feedback is kept in table
 * "feedback" (openid, content, email); cancelling an account removes it from table "accounts". The
 * version check (getway/version) is served with the main screen's endpoints.
 */
package com.evdenix.server;

import java.util.LinkedHashMap;
import java.util.Map;

class MineEndpoints {

    static void register(final WatchServer server) {
        final Store store = server.store;
        server.route("POST", "getway/feedback", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("openid", account.get("openid"));
            feedback.put("content", r.param("content"));
            feedback.put("email", r.param("email"));
            Map<String, Map<String, Object>> table = store.table("feedback");
            table.put(String.valueOf(table.size() + 1), feedback);
            return WatchServer.ok();
        });
        server.route("POST", "getway/accounts/delete", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return AccountEndpoints.refused();
            }
            store.table("accounts").remove(account.get("openid"));
            return WatchServer.ok();
        });
    }
}
