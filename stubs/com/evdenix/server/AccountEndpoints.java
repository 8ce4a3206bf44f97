/*
 * Part of the server stand-in (see WatchServer): the signed-in user's chat group and ad settings.
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class AccountEndpoints {

    static final int TOKEN_INVALID = 401;

    static Map<String, Object> refused() {
        return WatchServer.answer(TOKEN_INVALID, "登录已失效，请重新登录");
    }

    static void register(final WatchServer server) {
        final Store store = server.store;
        server.route("GET", "getway/accounts/related-chat-group", r -> {
            Map<String, Object> account = store.account(r);
            if (account == null) {
                return refused();
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("groupid", account.get("groupid"));
            return answer;
        });
        server.route("GET", "getway/chatGroups/{groupid}", r -> {
            if (store.account(r) == null) {
                return refused();
            }
            List<Map<String, Object>> members = new ArrayList<>();
            for (Map<String, Object> account : store.table("accounts").values()) {
                if (r.param("groupid").equals(account.get("groupid"))) {
                    Map<String, Object> member = new LinkedHashMap<>();
                    member.put("openid", account.get("openid"));
                    member.put("name", account.get("phone"));
                    members.add(member);
                }
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("members", members);
            return answer;
        });
        server.route("GET", "getway/accounts/ads", r -> store.account(r) == null ? refused() : WatchServer.ok());
    }
}
