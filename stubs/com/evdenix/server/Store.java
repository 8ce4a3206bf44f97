/*
 * Part of the server stand-in (see WatchServer): its in-memory data, as tables of rows keyed by id.
 */
package com.evdenix.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class Store {

    private final Map<String, Map<String, Map<String, Object>>> tables = new LinkedHashMap<>();

    /** The rows of the named table by their key, made empty on first use. */
    public Map<String, Map<String, Object>> table(String name) {
        Map<String, Map<String, Object>> table = tables.get(name);
        if (table == null) {
            table = new LinkedHashMap<>();
            tables.put(name, table);
        }
        return table;
    }

    public void clear() {
        tables.clear();
    }

    /** Adds an account (table "accounts", keyed by openid) with its own token and chat group. */
    public Map<String, Object> addAccount(String phone, String password) {
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("openid", UUID.randomUUID().toString().replace("-", ""));
        account.put("accesstoken", UUID.randomUUID().toString().replace("-", ""));
        account.put("phone", phone);
        account.put("password", password);
        account.put("groupid", "g" + phone);
        table("accounts").put((String) account.get("openid"), account);
        return account;
    }

    /** The account that the request's openid and accesstoken name, or null when they don't match one. */
    public Map<String, Object> account(WatchServer.Request request) {
        Map<String, Object> account = table("accounts").get(request.param("openid"));
        return account != null && account.get("accesstoken").equals(request.param("accesstoken")) ? account : null;
    }
}
