/*
 * Parses simple name=value parameters out of text, without URL decoding.
 */
package com.midezo.adddevice.utils;

public class StringUtils {

    /**
     * The value of a name=value parameter in a URL or query string ("...?imei=123&x=y" gives "123"
     * for "imei"), or null when the text has no such parameter.
     */
    public static String getValueByName(String url, String name) {
        if (url == null) {
            return null;
        }
        // Only the first '?' splits the text, and text without one is treated as the query itself.
        // For example, "imei=5" with name "imei" gives "5".
        String query = url.contains("?") ? url.substring(url.indexOf('?') + 1) : url;
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            // eq > 0 skips pairs with no '=' or with an empty name. The first match wins, and "a="
            // gives an empty string for "a".
            if (eq > 0 && pair.substring(0, eq).equals(name)) {
                return pair.substring(eq + 1);
            }
        }
        return null;
    }
}
