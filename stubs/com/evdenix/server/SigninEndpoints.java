/*
 * Part of the server stand-in (see WatchServer): sign-in. Accounts (phone and password, or WeChat),
 * SMS codes, the country list and the app's web pages.
 */
package com.evdenix.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class SigninEndpoints {

    static final int WRONG_LOGIN = 1001;
    static final int WRONG_CODE = 1002;
    static final int PHONE_TAKEN = 1003;

    /** The countries that getway/accounts/country lists: name and calling code. */
    static final Object[][] COUNTRIES = {
            {"中国", 86}, {"中国香港", 852}, {"中国澳门", 853}, {"中国台湾", 886},
            {"新加坡", 65}, {"马来西亚", 60}, {"美国", 1}, {"英国", 44}};

    /** The titles of the web pages that the app asks for by type. */
    static final Map<String, String> PAGES = new LinkedHashMap<>();

    static {
        PAGES.put("3", "用户协议");
        PAGES.put("4", "找不到二维码");
        PAGES.put("5", "隐私政策");
        PAGES.put("6", "使用提示");
    }

    private static final Random RANDOM = new Random();

    static void register(final WatchServer server) {
        final Store store = server.store;

        server.route("POST", "getway/accounts/login", r -> {
            Map<String, Object> account = byPhone(store, r.param("phone"));
            if (account == null || !r.param("password").equals(account.get("password"))) {
                return WatchServer.answer(WRONG_LOGIN, "账号或密码错误");
            }
            return signedIn(account);
        });

        // The SMS that the watch owner would get is kept in the table "sms" (phone -> code).
        server.route("GET", "getway/accounts/vericode", r -> {
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            Map<String, Object> sms = new LinkedHashMap<>();
            sms.put("phone", r.param("phone"));
            sms.put("code", code);
            store.table("sms").put(r.param("phone"), sms);
            return WatchServer.ok();
        });

        server.route("POST", "getway/accounts/register", r -> {
            Map<String, Object> sms = store.table("sms").get(r.param("phone"));
            if (sms == null || !sms.get("code").equals(r.param("vercode"))) {
                return WatchServer.answer(WRONG_CODE, "验证码错误");
            }
            if (byPhone(store, r.param("phone")) != null) {
                return WatchServer.answer(PHONE_TAKEN, "该手机号已注册");
            }
            store.table("sms").remove(r.param("phone"));
            Map<String, Object> account = store.addAccount(r.param("phone"), r.param("password"));
            account.put("country_code", r.param("country_code"));
            return signedIn(account);
        });

        server.route("GET", "getway/accounts/country", r -> {
            List<Map<String, Object>> countrys = new ArrayList<>();
            for (Object[] country : COUNTRIES) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("country", country[0]);
                row.put("country_code", country[1]);
                countrys.add(row);
            }
            Map<String, Object> answer = WatchServer.ok();
            answer.put("countrys", countrys);
            return answer;
        });

        // A WeChat user (type 2), known by its unionid, gets an account of its own on first sign-in.
        server.route("POST", "getway/accounts", r -> {
            if (!"2".equals(r.param("type")) || r.param("unionid") == null || r.param("unionid").isEmpty()) {
                return WatchServer.answer(400, "不支持的登录方式");
            }
            Map<String, Object> account = null;
            for (Map<String, Object> row : store.table("accounts").values()) {
                if (r.param("unionid").equals(row.get("unionid"))) {
                    account = row;
                }
            }
            if (account == null) {
                account = store.addAccount(null, null);
                account.put("groupid", "g" + account.get("openid"));
                account.put("unionid", r.param("unionid"));
            }
            account.put("name", r.param("name"));
            account.put("avator", r.param("avator"));
            account.put("sex", r.param("sex"));
            return signedIn(account);
        });

        server.route("GET", "getway/web/{type}", r -> {
            String title = PAGES.containsKey(r.param("type")) ? PAGES.get(r.param("type")) : "页面 " + r.param("type");
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                    + "<body><h1>" + title + "</h1></body></html>";
        });
    }

    private static Map<String, Object> byPhone(Store store, String phone) {
        for (Map<String, Object> account : store.table("accounts").values()) {
            if (phone != null && phone.equals(account.get("phone"))) {
                return account;
            }
        }
        return null;
    }

    private static Map<String, Object> signedIn(Map<String, Object> account) {
        Map<String, Object> answer = WatchServer.ok();
        answer.put("openid", account.get("openid"));
        answer.put("accesstoken", account.get("accesstoken"));
        return answer;
    }
}
